package com.callevex.nativead.common.container;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ly.common.utils.ScreenUtils;

/**
 * A container whose containerUI's view goes onto the activity's decor view.
 */
public abstract class ContainerNativeCustomImpl extends ContainerADAbs {

    protected ContainerUI containerUI;
    private Activity activity;

    public ContainerNativeCustomImpl() {
        super();
    }

    public ContainerNativeCustomImpl(Object tag) {
        super(tag);
    }

    /**
     * Puts the view across the screen, its top at y of the screen height, scaled by scale about its
     * top centre.
     */
    protected void addContainer(Activity activity, float y, float scale) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        lp.topMargin = (int) (y * ScreenUtils.getScreenHeight(activity));
        View view = containerUI.getView();
        view.setPivotX(ScreenUtils.getScreenWidth(activity) / 2f);
        view.setPivotY(0);
        view.setScaleX(scale);
        view.setScaleY(scale);
        addContainer(activity, lp);
    }

    protected final void addContainer(Activity activity, FrameLayout.LayoutParams lp) {
        this.activity = activity;
        containerUI.getView().setLayoutParams(lp);
        show();
    }

    protected void callADLoadSuccess(Activity activity, ADLoadListener adLoadListener) {
        if (adLoadListener != null) adLoadListener.onADLoadSuccess();
    }

    @Override
    public void show() {
        if (forceClose || containerUI == null || activity == null) return;
        View view = containerUI.getView();
        if (view.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view);
        }
    }

    @Override
    public void close() {
        if (containerUI != null) {
            containerUI.cancelNetWork();
            View view = containerUI.getView();
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void destroy() {
        close();
        if (containerUI != null) {
            containerUI.destroyView();
        }
    }

    @Override
    public void dealRenderFail() {
    }
}
