/*
 * Drives VivoSdkVideo's spot video against StubAds, which serves or fails the video according to
 * its video flag. Each case reads the counters RecordAd stores, through AdTest.count. The cases
 * are preload then show, show while still loading, show alone, and a failed load.
 */
package com.callevex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.sdk.AdTest;
import com.vivo.mobilead.manager.StubAds;

import org.junit.Before;
import org.junit.Test;

public class VideoSpotTest extends AdTest {

    private VivoSdkVideo sdk;

    @Before
    public void initSdk() {
        sdk = VivoSdkVideo.getInstance();
        sdk.init(activity);
        // Videos are served from the start of each test, and the failure test turns this off
        // before its show.
        StubAds.video = true;
    }

    @Test
    public void aPreloadedVideoPlaysOnShowSpot() {
        sdk.loadSpot();
        // Runs the queued main-looper work so the stubbed load reports back.
        idle();
        assertEquals(1, count(Type.SpotVideo, Action.ready));
        assertEquals(0, count(Type.SpotVideo, Action.show));
        sdk.showSpot(container);
        assertEquals(1, count(Type.SpotVideo, Action.show));
        // After a show, the loaded video no longer counts as ready.
        assertFalse(sdk.isReady);
    }

    @Test
    public void aVideoStillLoadingPlaysWhenItArrives() {
        sdk.loadSpot();
        sdk.showSpot(container);
        // The load has not answered yet, so the show is held until idle() runs.
        assertEquals(0, count(Type.SpotVideo, Action.show));
        idle();
        assertEquals(1, count(Type.SpotVideo, Action.show));
        // Once the held show is played, the pending-show flag is cleared.
        assertFalse(sdk.isLoadShow);
    }

    @Test
    public void showSpotAloneLoadsTheVideoAndPlaysIt() {
        sdk.showSpot(container);
        idle();
        assertEquals(1, count(Type.SpotVideo, Action.req));
        assertEquals(1, count(Type.SpotVideo, Action.show));
    }

    @Test
    public void aFailedVideoIsCountedAndNotPlayed() {
        StubAds.video = false;
        sdk.showSpot(container);
        idle();
        assertEquals(1, count(Type.SpotVideo, Action.fail));
        assertEquals(0, count(Type.SpotVideo, Action.show));
    }
}
