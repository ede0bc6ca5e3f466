/*
 * Covers VivoSdk's interstitial spot against StubAds: a show that loads first, a preloaded spot
 * shown once, retries after failures, and the "codes" setting. StubAds.reset in AdTest leaves
 * interstitials failing unless a test sets the flag. The counters are read through AdTest.count.
 */
package com.callevex.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.sdk.AdTest;
import com.vivo.mobilead.manager.StubAds;

import org.junit.Before;
import org.junit.Test;

public class VivoSdkSpotTest extends AdTest {

    private VivoSdk sdk;

    @Before
    public void initSdk() {
        sdk = VivoSdk.getInstance();
        sdk.init(activity);
    }

    @Test
    public void aSpotNotYetLoadedIsLoadedAndShownWhenReady() {
        StubAds.interstitial = true;
        sdk.showSpot(container);
        idle();
        assertEquals(1, count(Type.Spot, Action.ready));
        assertEquals(1, count(Type.Spot, Action.show));
        assertFalse(sdk.isReady);
    }

    @Test
    public void aPreloadedSpotIsShownAtOnceAndOnlyOnce() {
        StubAds.interstitial = true;
        sdk.loadSpot();
        idle();
        assertTrue(sdk.isReady);
        assertEquals(0, count(Type.Spot, Action.show));

        sdk.showSpot(container);
        idle();
        assertEquals(1, count(Type.Spot, Action.show));
        // Within 3 s of a show request, loadSpot loads nothing.
        sdk.loadSpot();
        idle();
        // The ready count is still 1, so the second loadSpot started no new load.
        assertEquals(1, count(Type.Spot, Action.ready));
    }

    @Test
    public void onlyAFailureWhoseCodeIsListedIsTriedAgainASecondLater() {
        // Interstitials are not served here, so the stub fails with its default code. One second
        // later a retry fails again and brings the count to 2, so the default code is among the
        // listed ones.
        sdk.showSpot(container);
        idle();
        assertEquals(1, count(Type.Spot, Action.fail));
        idleFor(1000);
        assertEquals(2, count(Type.Spot, Action.fail));

        // 40218 is not among the defaults "1005,1013,1003", so in 3000 ms only the one new failure
        // is counted (3 in all).
        StubAds.errorCode = "40218";
        sdk.stimes = 0;
        sdk.showSpot(container);
        idleFor(3000);
        assertEquals(3, count(Type.Spot, Action.fail));
    }

    @Test
    public void theCodesSettingReplacesTheDefaultsOnlyWithTwoOrMoreEntries() {
        set("codes", "40218");
        sdk.showBanner(container);
        assertArrayEquals(new String[]{"1005", "1013", "1003"}, sdk.codes);

        set("codes", "40218,40219");
        sdk.showBanner(container);
        assertArrayEquals(new String[]{"40218", "40219"}, sdk.codes);
    }
}
