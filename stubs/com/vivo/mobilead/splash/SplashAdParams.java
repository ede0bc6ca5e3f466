/* Stand-in for the vivo ad SDK's splash parameters (see com.vivo.mobilead.manager.StubAds): its splash view shows the app title. */
package com.vivo.mobilead.splash;

public class SplashAdParams {

    final String appTitle;

    SplashAdParams(String appTitle) {
        this.appTitle = appTitle;
    }

    public static class Builder {

        private String appTitle;

        public Builder(String posId) {
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String title) {
            appTitle = title;
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(appTitle);
        }
    }
}
