/*
 * Builds a white, vertically stacked ad card inside rootView from a VivoUIBean: a header row with
 * the description and a close button, a main picture loaded over HTTP, and a footer row with the
 * logo and title. initView adds the header at once and then requests the image URL. If that
 * request returns no bitmap, it falls back to the icon URL, and whichever bitmap arrives is
 * appended before addView attaches the footer. The listener receives every outcome: onClosed,
 * onClicked, onViewInitSuccess once the footer is in place, or onViewInitFailed when a request
 * fails or both downloads give nothing.
 */
package com.callevex.nativead.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.common.utils.BitmapUtils;
import com.ly.common.utils.ScreenUtils;
import com.ly.common.view.CloseImageView;
import com.ly.http.HttpUtils;
import com.callevex.nativead.common.container.ContainerUI;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.common.net.BitmapCacheCallbackImpl;

public class VivoContainerNormalUI extends ContainerUI<VivoUIBean> {


    /**
     * The constructor only prepares the empty rootView container; rootView and activity are
     * inherited fields, and children are added later by initView and addView.
     */
    public VivoContainerNormalUI(Activity activity, final Object tag) {
        super(activity, tag);

        rootView = new LinearLayout(activity);
        rootView.setBackgroundColor(Color.WHITE);
        ((LinearLayout) rootView).setOrientation(LinearLayout.VERTICAL);
        // The 20dp left and right padding is subtracted from the screen width to size the header
        // row and the picture, so changing it changes those widths too.
        rootView.setPadding(ScreenUtils.dp2px(activity, 20), ScreenUtils.dp2px(activity,10),
                ScreenUtils.dp2px(activity, 20),ScreenUtils.dp2px(activity,10));

    }

    @Override
    public void initView(VivoUIBean vivoUIBean, final UIListener uiListener) {
        // With a null listener nothing is built and no request is made, so rootView stays empty.
        if (uiListener != null) {
            int widthScreen = ScreenUtils.getScreenWidth(activity);

            LinearLayout linearLayout_top = new LinearLayout(activity);
            linearLayout_top.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout_top.setPadding(0, 0, 0, ScreenUtils.dp2px(activity,5));
            // For example, on a 1080 px wide screen where the padding resolves to 60 px per side,
            // the header row is 1080 - 60 - 60 = 960 px wide.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    widthScreen - rootView.getPaddingLeft() - rootView.getPaddingRight(),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            linearLayout_top.setLayoutParams(layoutParams);
            TextView tv_desc = new TextView(activity);
            tv_desc.setTextColor(0xff454545);
            tv_desc.setTextSize(16);
            tv_desc.setText(vivoUIBean.getDesc());
            // A zero width with weight 1 lets the description take all the space left after the
            // 26dp close button.
            LinearLayout.LayoutParams lp_tv_title = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lp_tv_title.gravity = Gravity.CENTER_VERTICAL;
            tv_desc.setLayoutParams(lp_tv_title);
            linearLayout_top.addView(tv_desc);
            CloseImageView closeImageView = new CloseImageView(activity, 0xffeeeeee, 4);
            closeImageView.setPadding(ScreenUtils.dp2px(activity, 10),
                    ScreenUtils.dp2px(activity, 10), 0, ScreenUtils.dp2px(activity, 10));
            closeImageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils
                    .dp2px(activity, 26), ScreenUtils.dp2px(activity, 36)));
            // Because this child has its own click listener, taps on it go to onClosed and not to
            // the card-wide onClicked set in addView.
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (uiListener != null) uiListener.onClosed();
                }
            });
            linearLayout_top.addView(closeImageView);
            rootView.addView(linearLayout_top);

            final ImageView iv_content = new ImageView(activity);
            // These params are replaced in both success branches before the view is attached, so
            // they do not decide its final size.
            iv_content.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (widthScreen * 0.8),
                    (int) (widthScreen * 0.8 * 3.6 / 5)));

            // The request carries the constructor's tag, so it is grouped under the same tag as
            // the icon request below.
            HttpUtils.getInstance().get(vivoUIBean.getImgUrl())
                    .tag(tag)
                    .enqueue(new BitmapCacheCallbackImpl(activity, vivoUIBean.getImgUrl(), 800, 800) {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            final int width_iv = widthScreen - rootView.getPaddingLeft() - rootView.getPaddingRight();
                            if (bitmap != null) {

                                // The height keeps the bitmap's aspect ratio at the full inner
                                // width: an 800x400 bitmap at width 960 gets 960 * 0.5 = 480 px.
                                LinearLayout.LayoutParams
                                        lp_iv = new LinearLayout.LayoutParams(width_iv,
                                        (int) (width_iv * (bitmap.getHeight() * 1f / bitmap.getWidth())));
                                iv_content.setImageBitmap(bitmap);
                                iv_content.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                iv_content.setLayoutParams(lp_iv);
                                // The picture is appended here, after the header and before
                                // addView runs, so it sits between the two rows.
                                rootView.addView(iv_content);
                                addView(vivoUIBean, uiListener);
                            } else {
                                // 加载图标
                                HttpUtils.getInstance().get(vivoUIBean.getIconUrl())
                                        .tag(tag)
                                        .enqueue(new BitmapCacheCallbackImpl(activity, vivoUIBean.getIconUrl(),
                                                500, 500) {
                                            @Override
                                            public void onSuccess(final Bitmap bitmap_icon) {
                                                // A missing icon ends the build with a failure, and
                                                // neither the footer nor onViewInitSuccess follows.
                                                if (bitmap_icon == null) {
                                                    uiListener.onViewInitFailed("Vivo原生自定义广告加载失败");
                                                    return;
                                                }
                                                Bitmap bitmap = null;
                                                int heightBitmap = bitmap_icon.getHeight();
                                                // With width_iv 960, heightIV is 960 * 720 / 1280 =
                                                // 540.
                                                int heightIV = (int) (width_iv * 720 * 1f / 1280);
                                                // The factor is always the larger height divided by
                                                // the smaller, so it is at least 1: a 200 px icon
                                                // gives 540 / 200 = 2.7, and a 1080 px icon gives
                                                // 1080 / 540 = 2.0.
                                                float compress = heightBitmap > heightIV ?
                                                        heightBitmap * 1f / heightIV : heightIV * 1f / heightBitmap;
                                                bitmap = BitmapUtils.scaleBitmap(bitmap_icon, compress);
                                                LinearLayout.LayoutParams
                                                        lp_iv = new LinearLayout.LayoutParams(width_iv,
                                                        (int) (width_iv * (bitmap.getHeight() * 1f / bitmap.getWidth())
                                                                * 720 * 1f / 1280));
                                                iv_content.setImageBitmap(bitmap);
                                                // CENTER_INSIDE shows the whole icon inside the box,
                                                // whereas the main-image branch uses CENTER_CROP to
                                                // fill it.
                                                iv_content.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                                iv_content.setLayoutParams(lp_iv);
                                                rootView.addView(iv_content);
                                                addView(vivoUIBean, uiListener);
                                            }

                                            @Override
                                            public void onLoding(long total, long current) {
                                            }

                                            @Override
                                            public void onFail(String s) {
                                                // A failed icon request reports the prefixed message
                                                // plus the failure text, and no footer is added.
                                                uiListener.onViewInitFailed("Vivo原生自定义广告加载失败" + s);
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onLoding(long total, long current) {
                        }

                        @Override
                        public void onFail(String failMsg) {
                            // A failed image request reports failure directly and does not try the
                            // icon URL; only a successful request with a null bitmap leads to the
                            // fallback.
                            uiListener.onViewInitFailed("Vivo原生自定义广告加载失败" + failMsg);
                        }
                    });

        }
    }


    /**
     * This method appends the footer to the end of rootView, so it must run after the picture is
     * added; it is called only from the two success branches.
     */
    final void addView(final VivoUIBean vivoUIBean, final UIListener uiListener) {
        LinearLayout linearLayout_bottom = new LinearLayout(activity);
        linearLayout_bottom.setPadding(0, ScreenUtils.dp2px(activity, 10), 0, 0);
        linearLayout_bottom.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams_bottom = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLayout_bottom.setLayoutParams(layoutParams_bottom);
        ImageView iv_logo = new ImageView(activity);
        // The logo's width wraps the bitmap and its height matches the footer row; the 10dp right
        // padding separates it from the title.
        LinearLayout.LayoutParams lp_iv_logo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        iv_logo.setLayoutParams(lp_iv_logo);
        iv_logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv_logo.setPadding(0, 0, ScreenUtils.dp2px(activity, 10), 0);
        iv_logo.setImageBitmap(vivoUIBean.getLogo());
        linearLayout_bottom.addView(iv_logo);

        TextView tv_title = new TextView(activity);
        tv_title.setTextColor(0xff454545);
        tv_title.setTextSize(14);
        tv_title.setMaxLines(1);
        tv_title.setGravity(Gravity.CENTER_VERTICAL);
        tv_title.setText(vivoUIBean.getTitle());
        // A zero width with weight 1 lets the single-line title fill the rest of the row.
        LinearLayout.LayoutParams lp_tv_title = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);

        tv_title.setLayoutParams(lp_tv_title);
        linearLayout_bottom.addView(tv_title);
        rootView.addView(linearLayout_bottom);
        // The card only becomes clickable once it is complete, and taps on the close button still
        // go to its own listener.
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (uiListener != null) uiListener.onClicked(v);
            }
        });
        // Success is reported last, after the header, picture and footer are all attached.
        if (uiListener != null) uiListener.onViewInitSuccess();
    }
}
