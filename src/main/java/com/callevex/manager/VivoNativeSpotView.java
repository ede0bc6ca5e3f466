package com.callevex.manager;

import android.app.Activity;

/**
 * The full-size native spot of VivoNatSdk.showSpotOld: a VivoNativeLoader under its older name.
 */
public class VivoNativeSpotView extends VivoNativeLoader {

    public VivoNativeSpotView(Activity activity, NativeCall nativeCall) {
        super(activity, nativeCall);
    }
}
