/* Stand-in for a loaded vivo video ad (see com.vivo.mobilead.manager.StubAds): playing it runs start, completion and close. */
package com.vivo.ad.video;

import android.app.Activity;

import com.vivo.mobilead.manager.StubAds;

public class VideoAdResponse {

    private final VideoAdListener listener;

    public VideoAdResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    public void playVideoAD(Activity activity) {
        StubAds.post(() -> {
            listener.onVideoStart();
            listener.onVideoCompletion();
            listener.onVideoCloseAfterComplete();
        }, 0);
    }
}
