/*
 * Tests two video containers through VideoADListener calls recorded in heard. The reward video
 * reports ready, relays pause, resume and back to activityBridge, and rewards a completed show.
 * The pretend video presents a splash with a toast and rewards 3 s of viewing or a click, but not
 * leaving early. Both report noReward when nothing is served.
 */
package com.callevex.video.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callevex.sdk.AdTest;
import com.callevex.video.common.VideoADListener;
import com.vivo.mobilead.manager.StubAds;
import com.vivo.mobilead.splash.d;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VideoContainersTest extends AdTest {

    private final VideoADListener listener = new VideoADListener() {
        @Override
        public void onReady() {
            heard.add("ready");
        }

        @Override
        public void onReward() {
            heard.add("reward");
        }

        @Override
        public void onNoReward() {
            heard.add("noReward");
        }
    };

    @Test
    public void aRewardVideoIsReadyPlaysAndRewardsItsCompletion() {
        StubAds.video = true;
        VivoRewardVideoContainer video = new VivoRewardVideoContainer();
        // Pausing before any load must not throw.
        video.onPause();
        video.loadVideoAD(activity, listener);
        idle();
        assertEquals("[ready]", heard.toString());

        video.onPause();
        assertTrue(video.activityBridge.paused);
        video.onResume();
        assertFalse(video.activityBridge.paused);
        video.onBackPressed();
        assertTrue(video.activityBridge.backPressed);

        // The stubbed video plays through once the Looper idles, which gives the reward.
        video.show();
        idle();
        assertEquals("[ready, reward]", heard.toString());
    }

    private VivoPretendVideoContainer presentSplash() {
        StubAds.splash = true;
        VivoPretendVideoContainer video = new VivoPretendVideoContainer();
        video.loadVideoAD(activity, listener);
        idle();
        // The toast text is "点击广告可获取奖励".
        assertEquals("点击广告可获取奖励", ShadowToast.getTextOfLatestToast());
        return video;
    }

    private d splash() {
        return find(decor(), d.class, null);
    }

    @Test
    public void aSplashShownThreeSecondsOrClickedIsRewarded() {
        // Its 5 s run on the Looper's clock but the reward reads the wall clock: start that 3 s back.
        presentSplash().currTime -= 3000;
        // The splash ends after 5 s on the Looper clock, by then 3 s past the moved-back start on
        // the wall clock, so it is rewarded.
        idleFor(5000);
        assertNull(splash());

        presentSplash();
        splash().performClick();
        assertNull(splash());
        assertEquals("[reward, reward]", heard.toString());
    }

    @Test
    public void aSplashLeftSoonerOrNoAdIsNotRewarded() {
        presentSplash();
        // Child 1 of the splash closes it without a reward, which gives the first noReward.
        splash().getChildAt(1).performClick();
        assertNull(splash());

        // With splash off, and video left off by StubAds.reset, both containers report noReward.
        StubAds.splash = false;
        new VivoPretendVideoContainer().loadVideoAD(activity, listener);
        new VivoRewardVideoContainer().loadVideoAD(activity, listener);
        idle();
        assertEquals("[noReward, noReward, noReward]", heard.toString());
    }
}
