/* Stand-in for the vivo video ad's link to the host activity's lifecycle (see com.vivo.mobilead.manager.StubAds). */
package com.vivo.ad.video;

public class ActivityBridge {

    public boolean paused;
    public boolean backPressed;

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onBackPressed() {
        backPressed = true;
    }
}
