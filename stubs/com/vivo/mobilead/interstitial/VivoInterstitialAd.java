/* Stand-in for the vivo ad SDK's interstitial (see com.vivo.mobilead.manager.StubAds): it has no view of its own. */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.StubAds;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {

    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StubAds.post(() -> {
            if (StubAds.interstitial) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(new VivoAdError(StubAds.errorCode, "no interstitial"));
            }
        }, 0);
    }

    public void showAd() {
        StubAds.post(listener::onAdShow, 0);
    }
}
