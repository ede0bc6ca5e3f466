/*
 * Checks VivoSdk's splash on the activity's decor view. The splash arrives as the stub view d and
 * leaves after 5 s of looper time or on a click, with vivoSplashAd cleared both times. When
 * nothing is served, no view is left behind. When READ_PHONE_STATE is denied, the result is a
 * permission request and no splash.
 */
package com.callevex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.callevex.sdk.AdTest;
import com.vivo.mobilead.manager.StubAds;
import com.vivo.mobilead.splash.d;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VivoSdkSplashTest extends AdTest {

    private VivoSdk sdk;

    @Before
    public void initSdk() {
        sdk = VivoSdk.getInstance();
        sdk.init(activity);
        StubAds.splash = true;
    }

    @Test
    public void theSplashGoesOnTheDecorViewAndOffWhenDismissedOrClicked() {
        sdk.showSplash(container);
        idle();
        // A null text makes find return the first d under the decor view.
        d splash = find(decor(), d.class, null);
        // The splash carries a TextView showing the app_name string, "Callevex".
        assertNotNull(find(splash, TextView.class, "Callevex"));
        idleFor(5000);
        assertNull(find(decor(), d.class, null));
        assertNull(sdk.vivoSplashAd);

        // A second round of the same test checks the click path.
        sdk.showSplash(container);
        idle();
        find(decor(), d.class, null).performClick();
        assertNull(find(decor(), d.class, null));
        assertNull(sdk.vivoSplashAd);
    }

    @Test
    public void noSplashLeavesNothingBehind() {
        StubAds.splash = false;
        sdk.showSplash(container);
        idle();
        assertNull(find(decor(), d.class, null));
        assertNull(sdk.vivoSplashAd);
    }

    @Test
    public void withoutThePermissionsTheSplashOnlyAsksForThem() {
        // This takes back one of the permissions AdTest.setUpGame grants.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        sdk.showSplash(container);
        idle();
        // The last request lists READ_PHONE_STATE as its second entry.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        assertNull(find(decor(), d.class, null));
    }
}
