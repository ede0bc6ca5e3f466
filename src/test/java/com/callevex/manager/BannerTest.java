package com.callevex.manager;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.sdk.AdTest;
import com.vivo.mobilead.manager.StubAds;

import org.junit.Test;

public class BannerTest extends AdTest {

    @Test
    public void eachSdkShowsTheServedBannerAloneAtTheBottomAndCloses() {
        ISdk[] sdks = {VivoSdk.getInstance(), VivoNatSdk.getInstance(), VivoSdkVideo.getInstance()};
        StubAds.banner = "Play the ad game";
        for (int i = 0; i < sdks.length; i++) {
            sdks[i].init(activity);
            sdks[i].showBanner(container);
            sdks[i].showBanner(container);
            idle();
            assertEquals(1, container.getChildCount());
            RelativeLayout bannerLayout = (RelativeLayout) container.getChildAt(0);
            assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    ((FrameLayout.LayoutParams) bannerLayout.getLayoutParams()).gravity);
            assertEquals(1, bannerLayout.getChildCount());
            TextView banner = (TextView) bannerLayout.getChildAt(0);
            assertEquals("Play the ad game", banner.getText().toString());
            banner.performClick();
            // Only the second banner answers: the first was destroyed before its answer came.
            assertEquals(2 * (i + 1), count(Type.Banner, Action.req));
            assertEquals(i + 1, count(Type.Banner, Action.ready));
            assertEquals(i + 1, count(Type.Banner, Action.show));
            assertEquals(i + 1, count(Type.Banner, Action.click));

            sdks[i].closeBanner(container);
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void anUnfilledBannerIsCountedAsFailed() {
        VivoSdk sdk = VivoSdk.getInstance();
        sdk.init(activity);
        sdk.showBanner(container);
        idle();
        assertEquals(1, count(Type.Banner, Action.fail));
        assertEquals(1, sdk.bannerLoad);
        assertEquals(0, count(Type.Banner, Action.show));
    }
}
