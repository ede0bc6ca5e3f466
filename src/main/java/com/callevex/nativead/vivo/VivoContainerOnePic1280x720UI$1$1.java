package com.callevex.nativead.vivo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callevex.nativead.common.net.BitmapCacheCallbackImpl;

/**
 * Icon fallback, requested only after the main image fails.
 */
public class VivoContainerOnePic1280x720UI$1$1 extends BitmapCacheCallbackImpl {

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 4934161175935242529L;

    public final VivoContainerOnePic1280x720UI$1 parent;

    public VivoContainerOnePic1280x720UI$1$1(VivoContainerOnePic1280x720UI$1 this$1, Context context, String url, int showWidth, int showHeight) {
        super(context, url, showWidth, showHeight);
        parent = this$1;
    }

    @Override
    public void onLoding(long progress, long total) {

    }

    @Override
    public void onSuccess(Bitmap bitmap_icon) {
        if (bitmap_icon == null) {
            parent.uiListener.onViewInitFailed("Vivo原生单图广告加载失败");
        } else {
            FrameLayout.LayoutParams lp_iv = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parent.ivContent.setImageBitmap(bitmap_icon);
            // CENTER_INSIDE shows the whole icon without cropping, scaling it down if needed.
            parent.ivContent.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            parent.ivContent.setLayoutParams(lp_iv);
            parent.container.getRootViewGroup().addView(parent.ivContent);
            parent.container.addView(parent.uiBean, parent.uiListener);
        }
    }

    @Override
    public void onFail(String errorMsg_icon) {
        // The request's error text is appended to the fixed failure message.
        parent.uiListener.onViewInitFailed("Vivo原生单图广告加载失败" + errorMsg_icon);
    }
}
