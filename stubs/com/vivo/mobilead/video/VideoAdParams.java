/* Stand-in for the vivo ad SDK's video ad parameters (see com.vivo.mobilead.manager.StubAds): the stand-in serves by kind, not by position id. */
package com.vivo.mobilead.video;

public class VideoAdParams {

    public static class Builder {

        public Builder(String posId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
