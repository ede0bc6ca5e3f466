/*
 * Checks UIUtils against Robolectric's display: scaling a view tree's sizes, margins and padding
 * from design numbers to the screen, resizing a bitmap, and finding resource ids by name.
 */
package com.callevex.manager;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.callevex.sdk.AdTest;

import org.junit.Test;

public class UIUtilsTest extends AdTest {

    @Test
    public void layoutsAreScaledFromTheDesignToTheScreen() {
        // The screen here is 320 x 470.
        LinearLayout root = new LinearLayout(activity);
        RelativeLayout group = new RelativeLayout(activity);
        // The expected values are these design numbers times 320/1080 across (540 → 160, 108 → 32,
        // 27 → 8) and times 470/1920 for the group's height (960 → 235).
        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(540, 960);
        groupParams.leftMargin = 108;
        root.addView(group, groupParams);
        View square = new View(activity);
        square.setPadding(27, 0, 0, 0);
        group.addView(square, new RelativeLayout.LayoutParams(216, 216));
        View wide = new View(activity);
        group.addView(wide, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        UIUtils.doLayoutScreenAdaptation(activity, root);

        assertEquals(160, groupParams.width);
        assertEquals(235, groupParams.height);
        assertEquals(32, groupParams.leftMargin);
        assertEquals(64, square.getLayoutParams().width);
        // The square keeps equal sides, 216 → 64 both ways, rather than taking the group's height
        // ratio.
        assertEquals(64, square.getLayoutParams().height);
        assertEquals(8, square.getPaddingLeft());
        // The MATCH_PARENT constant and the zero height come through unchanged.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, wide.getLayoutParams().width);
        assertEquals(0, wide.getLayoutParams().height);
    }

    @Test
    public void zoomImgScalesABitmap() {
        // A blank 64x55 bitmap is asked for exactly twice its size.
        Bitmap zoomed = UIUtils.zoomImg(Bitmap.createBitmap(64, 55, Bitmap.Config.ARGB_8888), 128, 110);
        assertEquals(128, zoomed.getWidth());
        assertEquals(110, zoomed.getHeight());
    }

    @Test
    public void resourcesAreFoundByName() {
        assertEquals("Callevex", activity.getString(UIUtils.getStringId(activity, "app_name")));
        // The close drawable has a 48-pixel intrinsic width, like the close.png the AdTest server
        // hands out.
        assertEquals(48, activity.getDrawable(UIUtils.getDrawableId(activity, "vivo_module_close")).getIntrinsicWidth());
        // A name that exists only as a drawable gives 0 from the layout lookup.
        assertEquals(0, UIUtils.getLayoutId(activity, "vivo_module_close"));
    }
}
