package com.callevex.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevex.nativead.common.container.ContainerUI;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.common.net.BitmapCacheCallbackImpl;
import com.callevex.nativead.vivo.VivoUIBean;
import com.callevex.util.Utils;
import com.ly.common.utils.ScreenUtils;
import com.ly.common.view.CloseImageView;
import com.ly.http.HttpUtils;

/**
 * The full-screen native ad of VivoNativeLoader: the picture (tagged "contentView"), the title, the
 * open or install button (tagged "openView"), the ad label and a close button. Every tap on it is
 * reported; the listener picks the ones that count.
 */
public class FullScreenUI extends ContainerUI<VivoUIBean> {

    public FullScreenUI(Activity activity, Object tag) {
        super(activity, tag);
        rootView = new FrameLayout(activity);
        rootView.setBackgroundColor(0xcc000000);
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public void initView(final VivoUIBean uiBean, final UIListener uiListener) {
        final ImageView contentView = new ImageView(activity);
        contentView.setTag("contentView");
        HttpUtils.getInstance().get(uiBean.getImgUrl())
                .tag(tag)
                .enqueue(new BitmapCacheCallbackImpl(activity, uiBean.getImgUrl(),
                        ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity)) {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap == null) {
                            uiListener.onViewInitFailed("Vivo原生全屏广告图片无效");
                            return;
                        }
                        contentView.setImageBitmap(bitmap);
                        contentView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        addView(contentView, uiBean, uiListener);
                    }

                    @Override
                    public void onLoding(long total, long current) {
                    }

                    @Override
                    public void onFail(String failMsg) {
                        uiListener.onViewInitFailed("Vivo原生全屏广告加载失败" + failMsg);
                    }
                });
    }

    final void addView(ImageView contentView, VivoUIBean uiBean, final UIListener uiListener) {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiListener.onClicked(v);
            }
        };
        rootView.setOnClickListener(onClick);
        contentView.setOnClickListener(onClick);
        rootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int margin = ScreenUtils.dp2px(activity, 16);
        TextView tv_title = new TextView(activity);
        tv_title.setText(uiBean.getTitle());
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(18);
        tv_title.setPadding(margin, margin, margin, margin);
        rootView.addView(tv_title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

        TextView openView = new TextView(activity);
        openView.setTag("openView");
        // Apps not yet installed (status 0) of types 2, 5 and 6 are installed; the rest are opened.
        int type = uiBean.getType();
        boolean app = type == 2 || type == 5 || type == 6;
        openView.setText(app && uiBean.getAppStatus() == 0 ? "立即安装" : "查看详情");
        openView.setTextColor(Color.WHITE);
        openView.setTextSize(18);
        openView.setGravity(Gravity.CENTER);
        openView.setBackgroundResource(Utils.getDrawableId(activity, "vivo_module_btn_click"));
        openView.setOnClickListener(onClick);
        FrameLayout.LayoutParams lp_open = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(activity) / 2,
                ScreenUtils.dp2px(activity, 48), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp_open.bottomMargin = ScreenUtils.dp2px(activity, 48);
        rootView.addView(openView, lp_open);

        TextView tv_logo = new TextView(activity);
        tv_logo.setText("广告");
        tv_logo.setTextColor(0xffeeeeee);
        tv_logo.setTextSize(10);
        tv_logo.setPadding(margin, margin, margin, margin);
        rootView.addView(tv_logo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));

        CloseImageView closeImageView = new CloseImageView(activity, Color.WHITE, 4);
        closeImageView.setPadding(margin, margin, margin, margin);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiListener.onClosed();
            }
        });
        int closeSize = ScreenUtils.dp2px(activity, 56);
        rootView.addView(closeImageView, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.RIGHT));
        uiListener.onViewInitSuccess();
    }
}
