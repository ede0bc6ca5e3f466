/* Stand-in for the vivo ad SDK's native ad parameters (see com.vivo.mobilead.manager.StubAds): the stand-in serves by kind, not by position id. */
package com.vivo.mobilead.nativead;

public class NativeAdParams {

    public static class Builder {

        public Builder(String posId) {
        }

        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
