package com.callevex.nativead.common.container;

import android.app.Activity;
import android.view.ViewGroup;

import com.ly.http.HttpUtils;

/**
 * The view of a native ad, built from its bean T. The tag marks this UI's image requests.
 */
public abstract class ContainerUI<T> {

    protected Activity activity;
    protected Object tag;
    protected ViewGroup rootView;

    public ContainerUI(Activity activity, Object tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public abstract void initView(T bean, UIListener uiListener);

    public ViewGroup getView() {
        return rootView;
    }

    public void cancelNetWork() {
        HttpUtils.getInstance().cancelTag(tag);
    }

    /** Takes rootView off the screen and empties it. */
    public void destroyView() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView.removeAllViews();
    }
}
