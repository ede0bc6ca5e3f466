/* Stand-in for the vivo ad SDK's video (see com.vivo.mobilead.manager.StubAds). */
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.manager.StubAds;

public class VivoVideoAd {

    private final VideoAdListener listener;
    private final ActivityBridge activityBridge = new ActivityBridge();

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StubAds.post(() -> {
            if (StubAds.video) {
                listener.onAdLoad(new VideoAdResponse(listener));
            } else {
                listener.onAdFailed(StubAds.errorCode);
            }
        }, 0);
    }

    public ActivityBridge getActivityBridge() {
        return activityBridge;
    }
}
