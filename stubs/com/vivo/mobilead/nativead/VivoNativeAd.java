/* Stand-in for the vivo ad SDK's native ad request (see com.vivo.mobilead.manager.StubAds). */
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.mobilead.manager.StubAds;

import java.util.ArrayList;

public class VivoNativeAd {

    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StubAds.post(() -> {
            if (StubAds.natives.isEmpty() && !StubAds.emptyNatives) {
                listener.onNoAD(new AdError(StubAds.errorCode, "no native ad"));
            } else {
                listener.onADLoaded(new ArrayList<>(StubAds.natives));
            }
        }, 0);
    }
}
