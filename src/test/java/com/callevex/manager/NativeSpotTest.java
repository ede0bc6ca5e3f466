package com.callevex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.sdk.AdTest;
import com.ly.common.view.CloseImageView;
import com.vivo.ad.nativead.NativeResponse;

import org.junit.Before;
import org.junit.Test;

public class NativeSpotTest extends AdTest {

    private VivoNatSdk sdk;

    @Before
    public void initSdks() {
        VivoSdk.getInstance().init(activity);
        sdk = VivoNatSdk.getInstance();
        sdk.init(activity);
    }

    /** Whether showSpot0 chose the plain full-size view rather than the interactive card. */
    private boolean showsPlainView() {
        sdk.showSpot0(container);
        return container.getChildCount() == 1 && container.getChildAt(0) instanceof VivoNativeSpotView;
    }

    @Test
    public void theNattSettingChoosesTheNativeSpot() {
        set("natt", "2");
        assertTrue(showsPlainView());
        assertFalse(showsPlainView());
        assertTrue(showsPlainView());
        set("natt", "1");
        assertFalse(showsPlainView());
        assertFalse(showsPlainView());
        set("natt", "0");
        assertTrue(showsPlainView());
        set("natt", "2");
        assertFalse(showsPlainView());
    }

    private VivoNativeLoader showFull(boolean old) throws InterruptedException {
        if (old) {
            sdk.showSpotOld(container);
        } else {
            sdk.showSpotFull0(container);
        }
        VivoNativeLoader loader = (VivoNativeLoader) container.getChildAt(0);
        await(() -> loader.getChildCount() == 1);
        return loader;
    }

    @Test
    public void withoutFullclickOnlyThePictureAndTheOpenButtonAreClicks() throws InterruptedException {
        NativeResponse response = serveNative("/interbg.png", 2, 0);
        VivoNativeLoader loader = showFull(true);
        assertEquals(1, count(Type.SpotNat, Action.show));
        assertEquals(1, response.exposures);

        loader.getChildAt(0).performClick();
        assertEquals(0, response.clicks);
        loader.findViewWithTag("contentView").performClick();
        loader.findViewWithTag("openView").performClick();
        assertEquals(2, response.clicks);
        assertEquals(2, count(Type.SpotNat, Action.click));

        find(loader, CloseImageView.class, null).performClick();
        assertEquals(0, loader.getChildCount());
    }

    @Test
    public void withFullclickEveryTapIsAClick() throws InterruptedException {
        set("fullclick", "1");
        NativeResponse response = serveNative("/interbg.png", 1, 0);
        VivoNativeLoader loader = showFull(false);
        loader.getChildAt(0).performClick();
        assertEquals(1, response.clicks);
        assertEquals(1, count(Type.SpotNat, Action.click));
    }

    @Test
    public void noNativeAdOrAFailedPictureFallsBackToTheInterstitial() throws InterruptedException {
        sdk.showSpotFull0(container);
        idle();
        assertEquals(1, count(Type.SpotNat, Action.fail));
        assertEquals(1, count(Type.Spot, Action.req));

        serveNative("/missing.png", 2, 0);
        sdk.showSpotOld(container);
        await(() -> count(Type.SpotNat, Action.fail) == 2);
        assertEquals(0, count(Type.SpotNat, Action.show));
        assertEquals(2, count(Type.Spot, Action.req));
    }
}
