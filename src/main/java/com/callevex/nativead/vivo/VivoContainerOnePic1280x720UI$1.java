package com.callevex.nativead.vivo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ly.http.HttpUtils;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.common.net.BitmapCacheCallbackImpl;

/**
 * Main image callback. It holds the image view, bean and listener so the icon fallback can reuse
 * them.
 */
public class VivoContainerOnePic1280x720UI$1 extends BitmapCacheCallbackImpl {

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 109982252676116477L;

    public final VivoContainerOnePic1280x720UI container;
    public final ImageView ivContent;
    public final VivoUIBean uiBean;
    public final UIListener uiListener;

    public VivoContainerOnePic1280x720UI$1(VivoContainerOnePic1280x720UI this$0, Context context, String url, int showWidth, int showHeight, ImageView iv_content, VivoUIBean uiBean, UIListener uiListener) {
        super(context, url, showWidth, showHeight);
        this.container = this$0;
        this.ivContent = iv_content;
        this.uiBean = uiBean;
        this.uiListener = uiListener;
    }

    @Override
    public void onLoding(long progress, long total) {

    }

    @Override
    public void onSuccess(Bitmap bitmap_iv) {
        if (bitmap_iv == null) {
            onFail("no image");
            return;
        }
        FrameLayout.LayoutParams lp_iv = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivContent.setImageBitmap(bitmap_iv);
        // CENTER_CROP fills the whole root view and crops any overflow.
        ivContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivContent.setLayoutParams(lp_iv);
        container.getRootViewGroup().addView(ivContent);
        container.addView(uiBean, uiListener);
    }

    @Override
    public void onFail(String errorMsg) {
        // 大图加载失败时改用图标
        HttpUtils.getInstance().get(uiBean.getIconUrl()).tag(container.getRequestTag()).enqueue(new VivoContainerOnePic1280x720UI$1$1(this, container.getHostActivity(), uiBean.getIconUrl(), 500, 500));
    }
}
