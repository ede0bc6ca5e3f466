/*
 * Checks that VivoNatSdk and VivoSdkVideo show their splash by starting the VivoSplash activity.
 * The activity hosts the stub splash view d and finishes when the splash times out, is clicked, or
 * is never served. The start helper takes the intent the test activity launched and builds
 * VivoSplash from it.
 */
package com.callevex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callevex.sdk.AdTest;
import com.vivo.mobilead.manager.StubAds;
import com.vivo.mobilead.splash.d;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VivoSplashTest extends AdTest {

    private VivoSplash start(ISdk sdk) {
        sdk.init(activity);
        sdk.showSplash(container);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VivoSplash.class.getName(), intent.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume, so the splash request
        // runs as it would on a device.
        return Robolectric.buildActivity(VivoSplash.class, intent).setup().get();
    }

    @Test
    public void theSplashActivityShowsTheSplashAndFinishesWhenItEnds() {
        StubAds.splash = true;
        // Both SDKs must give the same timeout behaviour.
        for (ISdk sdk : new ISdk[]{VivoNatSdk.getInstance(), VivoSdkVideo.getInstance()}) {
            VivoSplash splash = start(sdk);
            idle();
            assertNotNull(find(splash.getWindow().getDecorView(), d.class, null));
            assertFalse(splash.isFinishing());
            idleFor(5000);
            assertTrue(splash.isFinishing());
        }
        // The click path is checked with VivoNatSdk alone.
        VivoSplash splash = start(VivoNatSdk.getInstance());
        idle();
        find(splash.getWindow().getDecorView(), d.class, null).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoSplashTheActivityFinishesAtOnce() {
        // StubAds.reset leaves splash off, so nothing is served.
        VivoSplash splash = start(VivoSdkVideo.getInstance());
        idle();
        assertTrue(splash.isFinishing());
    }
}
