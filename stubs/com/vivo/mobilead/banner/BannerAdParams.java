/* Stand-in for the vivo ad SDK's banner parameters (see com.vivo.mobilead.manager.StubAds): the stand-in serves by kind, not by position id, and does not refresh. */
package com.vivo.mobilead.banner;

public class BannerAdParams {

    public static class Builder {

        public Builder(String posId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
