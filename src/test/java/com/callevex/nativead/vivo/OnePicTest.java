/*
 * Tests VivoNativeCustomOnePic1280x720Container. It shows the served picture centred on the decor
 * view at 0.8 of the screen width in 1280:720 proportions, with a close button and a label. The
 * icon replaces a picture that is missing or not an image. "vivo: no 1280x720 ad" is reported when
 * there is no ad or neither image loads. load() returns the close button's parent, or null when no
 * close button was added.
 */
package com.callevex.nativead.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevex.sdk.AdTest;
import com.ly.common.view.CloseImageView;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.StubAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;

public class OnePicTest extends AdTest {

    private FrameLayout load() throws InterruptedException {
        // 0.8f is the width fraction behind the 256 x 144 size checked below.
        new VivoNativeCustomOnePic1280x720Container("pic").loadNativeAD(activity, 0.8f, 0, loadListener);
        await(() -> !heard.isEmpty());
        return find(decor(), CloseImageView.class, null) == null ? null
                : (FrameLayout) find(decor(), CloseImageView.class, null).getParent();
    }

    @Test
    public void thePictureShowsCentredAt1280x720WithCloseAndAdLabel() throws InterruptedException {
        NativeResponse response = serveNative("/interbg.png", 2, 0);
        FrameLayout view = load();
        assertEquals("[success]", heard.toString());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // 0.8 × 320 = 256 across, and 256 × 720/1280 = 144 high.
        assertEquals(256, lp.width);
        assertEquals(144, lp.height);
        assertEquals(Gravity.CENTER, lp.gravity);
        assertEquals(ImageView.ScaleType.CENTER_CROP, ((ImageView) view.getChildAt(0)).getScaleType());
        // The label text is "广告".
        assertNotNull(find(view, TextView.class, "广告"));
        assertEquals(1, response.exposures);

        view.performClick();
        assertEquals(1, response.clicks);
        find(view, CloseImageView.class, null).performClick();
        assertNull(view.getParent());
    }

    @Test
    public void theIconStandsInForAPictureThatFailsOrIsNoImage() throws InterruptedException {
        serveNative("/missing.png", 2, 0);
        FrameLayout view = load();
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, ((ImageView) view.getChildAt(0)).getScaleType());

        // The first view is removed so the second load's find reaches the new one, and heard is
        // cleared so the wait stops on the new report.
        decor().removeView(view);
        heard.clear();
        StubAds.natives.clear();
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        serveNative("/junk", 2, 0);
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, ((ImageView) load().getChildAt(0)).getScaleType());
    }

    @Test
    public void noAdOrNoIconEndsInTheFailureReport() throws InterruptedException {
        load();
        assertEquals("[vivo: no 1280x720 ad]", heard.toString());

        heard.clear();
        // The stub's emptyNatives flag also ends in the same failure text.
        StubAds.emptyNatives = true;
        load();
        assertEquals("[vivo: no 1280x720 ad]", heard.toString());

        heard.clear();
        // Both the picture and the icon point at a missing file, so no view is added and load()
        // returns null.
        NativeResponse response = new NativeResponse("t", "d", url("/missing.png"), url("/missing.png"), 2, 0, null);
        StubAds.natives.add(response);
        assertNull(load());
        assertEquals("[vivo: no 1280x720 ad]", heard.toString());
    }
}
