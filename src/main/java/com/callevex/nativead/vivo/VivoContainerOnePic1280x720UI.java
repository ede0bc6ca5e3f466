/*
 * Builds a full-screen, single-image native ad view for the VIVO source inside a dimmed overlay.
 * initView requests the ad's large image asynchronously. When it arrives, the image fills the root
 * frame with center-crop scaling. A null bitmap or a failed request triggers a second request for
 * the icon URL, which is shown center-inside. Only after one image is added does addView layer a
 * close button and an ad mark on top and report success; otherwise the listener gets
 * onViewInitFailed.
 */
package com.callevex.nativead.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.common.utils.ScreenUtils;
import com.ly.common.view.CloseImageView;
import com.ly.http.HttpUtils;
import com.callevex.nativead.common.container.ContainerUI;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.common.net.BitmapCacheCallbackImpl;

/**
 * VIVO原生UI 1280x720 单图UI
 */
public class VivoContainerOnePic1280x720UI extends ContainerUI<VivoUIBean> {

    /**
     * The root is created here so it exists before initView adds children. 0x66000000 is black at
     * alpha 0x66 (102 of 255, about 40%), which dims whatever lies behind the ad.
     */
    public VivoContainerOnePic1280x720UI(Activity activity, Object tag) {
        super(activity, tag);
        rootView = new FrameLayout(activity);
        rootView.setBackgroundColor(0x66000000);
    }

    @Override
    public void initView(final VivoUIBean uiBean, final UIListener uiListener) {
        // One ImageView serves both the main-image path and the icon path. It is added to the root
        // only in whichever success branch runs, so it is placed once.
        final ImageView iv_content = new ImageView(activity);

        HttpUtils.getInstance().get(uiBean.getImgUrl()).tag(tag).enqueue(new BitmapCacheCallbackImpl(activity, uiBean.getImgUrl(), 800, 800) {

            @Override
            public void onLoding(long progress, long total) {

            }

            @Override
            public void onSuccess(Bitmap bitmap_iv) {
                // A null bitmap is routed through onFail so it gets the same icon fallback as a
                // network error.
                if (bitmap_iv == null) {
                    onFail("no image");
                    return;
                }
                FrameLayout.LayoutParams lp_iv = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                iv_content.setImageBitmap(bitmap_iv);
                // CENTER_CROP fills the frame and trims any overflow, which suits the large
                // picture.
                iv_content.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv_content.setLayoutParams(lp_iv);
                rootView.addView(iv_content);
                addView(uiBean, uiListener);
            }

            // Fallback path: the icon is requested instead. Either outcome here ends the chain:
            // success builds the view, and failure reports onViewInitFailed with the icon's error
            // text appended.
            @Override
            public void onFail(String errorMsg) {
                // 大图加载失败时改用图标
                HttpUtils.getInstance().get(uiBean.getIconUrl()).tag(tag).enqueue(new BitmapCacheCallbackImpl(activity, uiBean.getIconUrl(), 500, 500) {

                    @Override
                    public void onLoding(long progress, long total) {

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap_icon) {
                        if (bitmap_icon == null) {
                            uiListener.onViewInitFailed("Vivo原生单图广告加载失败");
                        } else {
                            FrameLayout.LayoutParams lp_iv = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            iv_content.setImageBitmap(bitmap_icon);
                            // CENTER_INSIDE keeps the small icon whole and unstretched rather than
                            // cropping it.
                            iv_content.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            iv_content.setLayoutParams(lp_iv);
                            rootView.addView(iv_content);
                            addView(uiBean, uiListener);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg_icon) {
                        uiListener.onViewInitFailed("Vivo原生单图广告加载失败" + errorMsg_icon);
                    }
                });
            }
        });
    }

    /**
     * Runs only after the content image is in the root. FrameLayout draws later children on top,
     * so the close button and ad mark added here sit above the image. The click and success
     * callbacks check uiListener for null.
     */
    final void addView(VivoUIBean uiBean, final UIListener uiListener) {
        // 关闭按钮
        CloseImageView closeImageView = new CloseImageView(activity, Color.WHITE, 4);
        closeImageView.setBackgroundColor(0x11000000);
        closeImageView.setPadding(ScreenUtils.dp2px(activity, 5), ScreenUtils.dp2px(activity, 5), ScreenUtils.dp2px(activity, 5), ScreenUtils.dp2px(activity, 5));
        // A 20dp square with 5dp padding on each side leaves a 10dp area for the button's drawn
        // content.
        FrameLayout.LayoutParams lp_close = new FrameLayout.LayoutParams(ScreenUtils.dp2px(activity, 20), ScreenUtils.dp2px(activity, 20));
        lp_close.gravity = Gravity.RIGHT | Gravity.TOP;
        closeImageView.setLayoutParams(lp_close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiListener.onClosed();
            }
        });
        rootView.addView(closeImageView);


        // 广告标识容器
        ImageView iv_logo = new ImageView(activity);
        FrameLayout.LayoutParams lp_iv_logo = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_iv_logo.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        iv_logo.setLayoutParams(lp_iv_logo);
        // A supplied logo bitmap is pinned bottom-right at its own size. Without one, a 24x18dp
        // "广告" text label is placed bottom-left instead.
        if (uiBean.getLogo() != null) {
            iv_logo.setImageBitmap(uiBean.getLogo());
            // 广告标识
            rootView.addView(iv_logo);
        } else {
            TextView adlogoView = new TextView(activity);
            adlogoView.setGravity(Gravity.CENTER);
            adlogoView.setTextSize(10);
            adlogoView.setText("广告");
            adlogoView.setTextColor(0xffeeeeee);
            adlogoView.setBackgroundColor(0x11000000);
            adlogoView.setPadding(ScreenUtils.dp2px(activity, 2), ScreenUtils.dp2px(activity, 1), ScreenUtils.dp2px(activity, 2), ScreenUtils.dp2px(activity, 2));
            FrameLayout.LayoutParams lp_logo = new FrameLayout.LayoutParams(ScreenUtils.dp2px(activity, 24), ScreenUtils.dp2px(activity, 18));
            lp_logo.gravity = Gravity.LEFT | Gravity.BOTTOM;
            adlogoView.setLayoutParams(lp_logo);

            rootView.addView(adlogoView);
        }

        // The close button has its own click listener, so it handles its own clicks. Other clicks
        // on the overlay report onClicked with the root view.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiListener != null) {
                    uiListener.onClicked(v);
                }
            }
        });

        // Success is reported last, after every child view and click listener is in place.
        if (uiListener != null) {
            uiListener.onViewInitSuccess();
        }
    }
}
