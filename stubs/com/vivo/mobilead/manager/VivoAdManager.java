/* Stand-in for the vivo ad SDK's entry point (see StubAds): it takes the app id and needs nothing else. */
package com.vivo.mobilead.manager;

import android.app.Activity;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId) {
    }
}
