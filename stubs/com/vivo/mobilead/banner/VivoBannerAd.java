/*
 * Stand-in for the vivo ad SDK's banner (see com.vivo.mobilead.manager.StubAds): its view shows the
 * served banner's text, and a tap on it is the ad's click.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.StubAds;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {

    private final TextView adView;
    private IAdListener listener;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener adListener) {
        listener = adListener;
        adView = new TextView(activity);
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        StubAds.post(() -> {
            if (listener == null) return;
            if (StubAds.banner == null) {
                listener.onAdFailed(new VivoAdError(StubAds.errorCode, "no banner"));
                return;
            }
            adView.setText(StubAds.banner);
            listener.onAdReady();
            listener.onAdShow();
        }, 0);
    }

    public View getAdView() {
        return adView;
    }

    public void setRefresh(int seconds) {
    }

    public void setShowClose(boolean show) {
    }

    public void destroy() {
        listener = null;
    }
}
