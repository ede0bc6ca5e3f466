package com.callevex.video.common;

import android.app.Activity;

/**
 * A video container: loads a video ad for an activity, then shows it.
 */
public abstract class VideoContainerImpl {

    public VideoContainerImpl() {
    }

    public abstract void show();

    public abstract void destroy();

    public abstract void loadVideoAD(Activity activity, VideoADListener videoADListener);
}
