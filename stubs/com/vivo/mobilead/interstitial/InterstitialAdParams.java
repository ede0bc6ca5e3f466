/* Stand-in for the vivo ad SDK's interstitial ad parameters (see com.vivo.mobilead.manager.StubAds): the stand-in serves by kind, not by position id. */
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {

    public static class Builder {

        public Builder(String posId) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
