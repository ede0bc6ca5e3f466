/*
 * Tests the native interstitial card that VivoNatSdk.showSpot puts on the decor view, with
 * pictures from AdTest's server. The cases cover the card's content, the exposure, click and
 * RecordAd counts, the button label by ad type and app status, the icon replacing a missing
 * picture, and the fall back to VivoSdk's interstitial when no native ad is served.
 */
package com.callevex.nativead.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.manager.VivoNatSdk;
import com.callevex.manager.VivoSdk;
import com.callevex.sdk.AdTest;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.StubAds;

import org.junit.Before;
import org.junit.Test;

public class NativeInterTest extends AdTest {

    @Before
    public void initSdks() {
        // VivoSdk is set up as well, since the last test expects a Spot request after the native
        // spot fails.
        VivoSdk.getInstance().init(activity);
        VivoNatSdk.getInstance().init(activity);
    }

    /**
     * Shows the spot and waits, with downloads running, for the button with the given label.
     */
    private TextView showCard(String label) throws InterruptedException {
        VivoNatSdk.getInstance().showSpot(container);
        await(() -> find(decor(), TextView.class, label) != null);
        return find(decor(), TextView.class, label);
    }

    /** The picture, in the card's second row below the title bar. */
    private ImageView picture() {
        ViewGroup card = (ViewGroup) find(decor(), TextView.class, "Ad title").getParent().getParent();
        return find(card.getChildAt(1), ImageView.class, null);
    }

    @Test
    public void theCardShowsTheServedAdAndCloses() throws InterruptedException {
        NativeResponse response = serveNative("/interbg.png", 2, 0);
        // An ad of type 2 with app status 0 gets the label "立即安装".
        TextView button = showCard("立即安装");
        TextView title = find(decor(), TextView.class, "Ad title");
        assertNotNull(find(decor(), TextView.class, "Ad description"));
        // 64 is the width of interbg.png, so the served picture itself is shown.
        assertEquals(64, picture().getDrawable().getIntrinsicWidth());
        assertEquals(1, response.exposures);
        assertEquals(1, count(Type.SpotNat, Action.show));

        button.performClick();
        assertEquals(1, response.clicks);
        ((ViewGroup) title.getParent()).getChildAt(1).performClick();
        assertNull(find(decor(), TextView.class, "Ad title"));
        // Closing adds no click.
        assertEquals(1, response.clicks);
    }

    @Test
    public void theButtonSaysInstallOnlyForAnAppNotYetInstalled() throws InterruptedException {
        // Each pair is {adType, appStatus}, and both are expected to give the "查看详情" label.
        for (int[] typeAndStatus : new int[][]{{5, 1}, {1, 0}}) {
            // Clearing the queue makes the next show take this round's response.
            StubAds.natives.clear();
            serveNative("/interbg.png", typeAndStatus[0], typeAndStatus[1]);
            TextView button = showCard("查看详情");
            ((ViewGroup) button.getParent()).removeView(button);
        }
    }

    @Test
    public void aPictureThatFailsGivesWayToTheIcon() throws InterruptedException {
        serveNative("/missing.png", 2, 0);
        showCard("立即安装");
        // 48 is the width of close.png, the icon, which took the place of the missing picture.
        assertEquals(48, picture().getDrawable().getIntrinsicWidth());
    }

    @Test
    public void noNativeAdFallsBackToTheInterstitial() {
        // Nothing is served, so one failed native spot leads to one interstitial request, and that
        // request fails too.
        VivoNatSdk.getInstance().showSpot(container);
        idle();
        assertEquals(1, count(Type.SpotNat, Action.fail));
        assertEquals(1, count(Type.Spot, Action.req));
        assertEquals(1, count(Type.Spot, Action.fail));
    }
}
