/* Stand-in for another of the vivo ad SDK's splash view classes; the stand-in never shows one. */
package com.vivo.mobilead.splash;

import android.content.Context;
import android.widget.FrameLayout;

public class b extends FrameLayout {

    public b(Context context) {
        super(context);
    }
}
