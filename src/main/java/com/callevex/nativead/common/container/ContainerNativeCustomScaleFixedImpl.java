package com.callevex.nativead.common.container;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ly.common.utils.ScreenUtils;

/**
 * A container whose view keeps the fixed 1280:720 ratio, centred on the screen.
 */
public abstract class ContainerNativeCustomScaleFixedImpl extends ContainerNativeCustomImpl {

    public ContainerNativeCustomScaleFixedImpl() {
        super();
    }

    public ContainerNativeCustomScaleFixedImpl(Object tag) {
        super(tag);
    }

    /** Puts the view centred on the screen, initWidth of the screen width wide. */
    protected void addContainer(Activity activity, float initWidth) {
        int width = (int) (initWidth * ScreenUtils.getScreenWidth(activity));
        addContainer(activity, new FrameLayout.LayoutParams(width, width * 720 / 1280, Gravity.CENTER));
    }

    /**
     * Where the network has no 1280x720 ad or its view fails: no other ad source is held, so the
     * failure goes to the listener.
     */
    protected void loadLy1280x720(String channel, Activity activity, Object tag, float initWidth,
                                  ADLoadListener adLoadListener) {
        if (adLoadListener != null) adLoadListener.onADLoadFail(channel + ": no 1280x720 ad");
    }
}
