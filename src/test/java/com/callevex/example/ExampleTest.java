package com.callevex.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.sdk.AdTest;
import com.vivo.mobilead.manager.StubAds;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Starts the example with a banner and an interstitial served. */
public class ExampleTest extends AdTest {

    @Test
    public void theGameShowsABannerAndASpot() {
        StubAds.banner = "Example banner";
        StubAds.interstitial = true;
        ExampleActivity game = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        activity = game;
        idle();
        assertNotNull(find(game.adFrame, TextView.class, "Example banner"));
        assertEquals(1, count(Type.Banner, Action.show));
        assertEquals(1, count(Type.Spot, Action.show));
    }
}
