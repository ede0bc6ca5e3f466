/*
 * Tests VivoNativeCustomContainer's card, built from a NativeResponse that StubAds serves, with
 * pictures fetched from AdTest's local HTTP server. The cases cover where the card sits and how it
 * is scaled, the picture's scale type, the exposure and click counts on the response, and closing.
 * They also check that the icon replaces an undecodable picture and that a card destroyed before
 * its picture arrives never shows.
 */
package com.callevex.nativead.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevex.sdk.AdTest;
import com.ly.common.view.CloseImageView;
import com.vivo.ad.nativead.NativeResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;

public class NativeCustomTest extends AdTest {

    private ViewGroup loadCard() throws InterruptedException {
        // 0.1f of the 470-pixel screen height gives the 47-pixel top margin checked below, and
        // 0.8f is the card's scale.
        new VivoNativeCustomContainer("card").loadNativeAD(activity, 0.1f, 0.8f, loadListener);
        // The picture download runs off the main thread, so this waits for the listener rather
        // than idling once.
        await(() -> !heard.isEmpty());
        // The title's grandparent is the card itself.
        return (ViewGroup) find(decor(), TextView.class, "Ad title").getParent().getParent();
    }

    @Test
    public void theCardShowsTheServedAdWhereAskedAndCloses() throws InterruptedException {
        NativeResponse response = serveNative("/interbg.png", 2, 0);
        ViewGroup card = loadCard();
        assertEquals("[success]", heard.toString());
        assertEquals(decor(), card.getParent());
        assertEquals(47, ((FrameLayout.LayoutParams) card.getLayoutParams()).topMargin);
        assertEquals(0.8f, card.getScaleX(), 0.001f);
        assertNotNull(find(card, TextView.class, "Ad description"));
        // Child 1 of the card is the picture.
        ImageView picture = (ImageView) card.getChildAt(1);
        assertEquals(ImageView.ScaleType.CENTER_CROP, picture.getScaleType());
        assertEquals(1, response.exposures);

        card.performClick();
        assertEquals(1, response.clicks);
        find(card, CloseImageView.class, null).performClick();
        assertNull(card.getParent());
        // Closing left the click count at 1, so the close button does not count as an ad click.
        assertEquals(1, response.clicks);
    }

    @Test
    public void theIconStandsInForAPictureThatIsNoImage() throws InterruptedException {
        // With invalid image data disallowed, Robolectric's decoder gives null for bytes that are
        // not an image, so "/junk" fails to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        serveNative("/junk", 2, 0);
        ImageView picture = (ImageView) loadCard().getChildAt(1);
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, picture.getScaleType());
        // A positive height shows the icon was drawn in place of the picture.
        assertTrue(picture.getDrawable().getIntrinsicHeight() > 0);
    }

    @Test
    public void aCardDestroyedBeforeItsPictureArrivesNeverShows() throws InterruptedException {
        serveNative("/interbg.png", 2, 0);
        VivoNativeCustomContainer card = new VivoNativeCustomContainer("card");
        card.loadNativeAD(activity, 0.1f, 0.8f, loadListener);
        idle();
        // The card is destroyed after the request starts but before the download can finish.
        card.destroy();
        // The sleep gives the download time to end, and the idle that follows delivers any
        // callback it posted.
        Thread.sleep(300);
        idle();
        assertTrue(heard.isEmpty());
        assertNull(find(decor(), TextView.class, "Ad title"));
    }
}
