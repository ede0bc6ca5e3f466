/* Stand-in for the vivo ad SDK's video listener (see com.vivo.mobilead.manager.StubAds). */
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad(VideoAdResponse response);

    void onAdFailed(String error);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String error);

    void onFrequency();

    void onNetError(String error);

    void onRequestLimit();
}
