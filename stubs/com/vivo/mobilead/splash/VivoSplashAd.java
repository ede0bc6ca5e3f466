/* Stand-in for the vivo ad SDK's splash (see com.vivo.mobilead.manager.StubAds): a fill adds its view d to the decor view. */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.StubAds;

public class VivoSplashAd {

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        StubAds.post(() -> {
            if (!StubAds.splash) {
                listener.onNoAD(new AdError(StubAds.errorCode, "no splash"));
                return;
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(new d(activity, params.appTitle, listener));
            listener.onADPresent();
        }, 0);
    }
}
