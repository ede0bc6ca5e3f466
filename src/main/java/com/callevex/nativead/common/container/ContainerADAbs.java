package com.callevex.nativead.common.container;

import android.app.Activity;

/**
 * A native ad container: loads an ad with the given tag, then shows, closes or destroys its view.
 */
public abstract class ContainerADAbs {

    protected Object tag;
    protected boolean forceClose;

    public ContainerADAbs() {
    }

    public ContainerADAbs(Object tag) {
        this.tag = tag;
    }

    public abstract void show();

    public abstract void close();

    public abstract void destroy();

    public abstract void dealRenderFail();

    public abstract void loadNativeAD(Activity activity, float y, float scale, ADLoadListener adLoadListener);

    public abstract void loadNativeADTemplet1280x720(Activity activity, float y, ADLoadListener adLoadListener);
}
