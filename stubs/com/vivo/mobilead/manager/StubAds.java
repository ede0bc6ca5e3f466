/*
 * Stand-in for the vivo ad network, not the vivo SDK itself: the one place that says what the
 * stand-in serves. It serves only what a test or a run hands it here; handed nothing, every
 * request answers no ad with errorCode. Answers are posted to the main Looper, never given from
 * inside the call that asked.
 */
package com.vivo.mobilead.manager;

import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.nativead.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public final class StubAds {

    /** Text of the served banner; null serves none. */
    public static String banner;
    public static boolean interstitial;
    public static boolean splash;
    public static boolean video;
    public static final List<NativeResponse> natives = new ArrayList<>();
    /** With natives empty, a native request is answered with an empty list instead of no ad. */
    public static boolean emptyNatives;
    /** The code of every "no ad" answer. */
    public static String errorCode = "1005";

    private StubAds() {
    }

    public static void reset() {
        banner = null;
        interstitial = splash = video = emptyNatives = false;
        natives.clear();
        errorCode = "1005";
    }

    public static void post(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
