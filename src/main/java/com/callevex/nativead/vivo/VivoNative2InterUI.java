/*
 * Builds a dimmed full-screen overlay that shows a native ad as a card. The card has a title row
 * with a close button, an image, a one-line description and a small ad label, and an action button
 * sits below it. The constructor sets up the root layer. initView then builds the header and the
 * button and starts an image download. When the main image loads, or the icon loads after the main
 * image fails, the callback inserts the picture, appends the button, reports success to the
 * UIListener and calls addView to finish the card. Pixel and text sizes are scaled against a 360dp
 * design width through dpAdapt and spAdapt.
 */
package com.callevex.nativead.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.common.utils.ScreenUtils;
import com.ly.http.HttpUtils;
import com.callevex.nativead.common.container.ContainerUI;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.common.net.BitmapCacheCallbackImpl;
import com.callevex.util.Utils;

@SuppressWarnings("All")
public class VivoNative2InterUI extends ContainerUI<VivoUIBean> {

    /**
     * Card container that is sized from width_bg and height_bg; both download callbacks and
     * addView append children to it in order.
     */
    LinearLayout linearLayout_bg;

    VivoUIBean vivoUIBean;

    private UIListener uiListener;

    /**
     * Fixed pixel height of the card, derived from width_bg in initView; the header and
     * description rows each take 16.4% of it.
     */
    private int height_bg;

    int width_bg;

    public VivoNative2InterUI(Activity activity, Object tag) {
        super(activity, tag);
        // The root is a vertical LinearLayout, so children added later (the action button) stack
        // below the card; later code casts rootView back to LinearLayout.
        rootView = new LinearLayout(activity);
        ((LinearLayout) rootView).setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Leaves the bottom tenth of the screen uncovered, e.g. 234 px on a 2340 px tall screen.
        layoutParams.bottomMargin = (int) (screenHeight() * 0.1f);
        rootView.setLayoutParams(layoutParams);
        // Black at alpha 0x99, a translucent dim over the content behind.
        rootView.setBackgroundColor(0x99000000);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the overlay, so nothing underneath
                // receives taps while it is shown.
                return true;
            }
        });
        ((LinearLayout) rootView).setGravity(Gravity.CENTER);
    }


    @Override
    public void initView(VivoUIBean uiBean, UIListener uiListener) {
        this.vivoUIBean = uiBean;
        this.uiListener = uiListener;
        linearLayout_bg = new LinearLayout(activity);
        linearLayout_bg.setBackgroundResource(Utils.getDrawableId(activity, "vivo_module_interbg"));
        linearLayout_bg.setOrientation(LinearLayout.VERTICAL);
        // Example on a 1080x2340 screen at density 3: dpAdapt(20) is 60 px, so width_bg is 1020
        // and height_bg is (int)(0.85763294 * 1020) = 874.
        width_bg = screenWidth() - dpAdapt(20);
        height_bg = (int) (0.85763294f * width_bg);
        LinearLayout.LayoutParams lp_bg = new LinearLayout.LayoutParams(width_bg, height_bg);
        lp_bg.setMargins(0, dpAdapt(100), 0, 0);
        rootView.addView(linearLayout_bg, lp_bg);
        RelativeLayout ll_top = new RelativeLayout(activity);
        // The header row is 0.164 of the card height, so 143 px in the example above.
        ll_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.164f * height_bg)));
        TextView tv_title = new TextView(activity);
        tv_title.setText(vivoUIBean.getTitle());
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(spAdapt(22));
        tv_title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp_title = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp_title.addRule(RelativeLayout.CENTER_IN_PARENT);
        ll_top.addView(tv_title, lp_title);
        ImageView iv_close = new ImageView(activity);
        iv_close.setImageResource(Utils.getDrawableId(activity, "vivo_module_close"));
        iv_close.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon takes its own clicks, so tapping it reports onClosed and does not
                // trigger the card's click listener.
                uiListener.onClosed();
            }
        });
        RelativeLayout.LayoutParams lp_close = new RelativeLayout.LayoutParams(dpAdapt(24), dpAdapt(24));
        lp_close.addRule(RelativeLayout.CENTER_VERTICAL);
        lp_close.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp_close.setMargins(0, 0, dpAdapt(10), 0);
        ll_top.addView(iv_close, lp_close);
        linearLayout_bg.addView(ll_top);

        // iv_content and tv_go are created before the request so the callbacks below can capture
        // them, and so the click listeners can pass iv_content to onClicked.
        ImageView iv_content = new ImageView(activity);
        TextView tv_go = new TextView(activity);
        tv_go.setBackgroundResource(Utils.getDrawableId(activity, "vivo_module_btn_click"));
        // The button is half the screen width and is added to rootView rather than to the card, so
        // it sits below the card.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (screenWidth() * 0.5f), LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, dpAdapt(30), 0, 0);
        tv_go.setLayoutParams(lp);
        tv_go.setGravity(Gravity.CENTER);
        tv_go.setTextColor(Color.WHITE);
        tv_go.setTextSize(spAdapt(18f));
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiListener.onClicked(iv_content);
            }
        });

        // For types 2, 5 and 6 the label depends on app status: status 0 gets the first label and
        // any other status the second. All other types always get the second label.
        if (uiBean.getType() == 2 || uiBean.getType() == 6 || uiBean.getType() == 5) {
            tv_go.setText(uiBean.getAppStatus() == 0 ? "立即安装" : "查看详情");
        } else {
            tv_go.setText("查看详情");
        }

        // Tapping anywhere on the card reports the same click as the button, except on the close
        // icon.
        linearLayout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiListener.onClicked(iv_content);
            }
        });

        // The request is tagged with the container's tag and decoded to at most 800x800 through
        // the bitmap cache callback.
        HttpUtils.getInstance().get(vivoUIBean.getImgUrl())
                .tag(tag)
                .enqueue(new BitmapCacheCallbackImpl(activity, uiBean.getImgUrl(), 800, 800) {

                    @Override
                    public void onSuccess(final Bitmap bitmap_iv) {
                        // Zero height with weight 1 makes the image fill whatever card height the
                        // header, description row and ad label leave over.
                        LinearLayout.LayoutParams lp_iv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                        lp_iv.weight = 1f;
                        iv_content.setImageBitmap(bitmap_iv);
                        iv_content.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv_content.setLayoutParams(lp_iv);
                        linearLayout_bg.addView(iv_content);
                        rootView.addView(tv_go);
                        // Success is reported before addView appends the description and label, so
                        // at that moment the card holds only the header and image.
                        uiListener.onViewInitSuccess();
                        // Must run after the image is added so the description and ad label land
                        // below it in the card.
                        addView();
                    }

                    @Override
                    public void onLoding(long total, long current) {

                    }

                    // Falls back to the icon, fetched at 500x500.
                    @Override
                    public void onFail(String error) {
                        // Fall back to the icon when the main image fails to load
                        HttpUtils.getInstance().get(vivoUIBean.getIconUrl())
                                .tag(tag)
                                .enqueue(new BitmapCacheCallbackImpl(activity, uiBean.getIconUrl(), 500, 500) {
                                    @Override
                                    public void onSuccess(Bitmap response) {
                                        FrameLayout frameLayout = new FrameLayout(activity);
                                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                                        lp.weight = 1f;
                                        // The icon is a centered square two fifths of the card
                                        // width, e.g. 408 px for a 1020 px card, inside a weighted
                                        // FrameLayout that takes the same space the main image
                                        // would.
                                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (width_bg * 2f / 5), (int) (width_bg * 2f / 5));
                                        layoutParams.gravity = Gravity.CENTER;
                                        iv_content.setImageBitmap(response);
                                        iv_content.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        iv_content.setLayoutParams(layoutParams);
                                        frameLayout.addView(iv_content);
                                        linearLayout_bg.addView(frameLayout, lp);
                                        rootView.addView(tv_go);
                                        uiListener.onViewInitSuccess();
                                        addView();
                                    }

                                    @Override
                                    public void onLoding(long total, long current) {

                                    }

                                    @Override
                                    public void onFail(String error) {
                                        // If the icon also fails, only the failure is reported;
                                        // onViewInitSuccess and addView are not called.
                                        uiListener.onViewInitFailed("Oppo原生广告加载失败" + error);
                                    }
                                });
                    }
                });
    }

    /**
     * Appends the description row and the ad label to the card; it is called only from the
     * download success paths, after the image.
     */
    final void addView() {
        TextView tv_desc = new TextView(activity);
        tv_desc.setText(vivoUIBean.getDesc());
        tv_desc.setTextSize(spAdapt(16));
        tv_desc.setGravity(Gravity.CENTER);
        tv_desc.setTextColor(Color.BLACK);
        tv_desc.setSingleLine();
        // Same height as the header row; setSingleLine keeps long descriptions to one line.
        LinearLayout.LayoutParams lp_desc = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (0.164f * height_bg));
        linearLayout_bg.addView(tv_desc, lp_desc);
        TextView tv_logo = new TextView(activity);
        tv_logo.setText("广告");
        tv_logo.setTextSize(spAdapt(12));
        tv_logo.setGravity(Gravity.CENTER);
        tv_logo.setTextColor(0x66454545);
        tv_logo.setPadding(dpAdapt(4), dpAdapt(4), dpAdapt(4), dpAdapt(4));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Within the vertical card, this gravity pins the label to the left edge.
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        linearLayout_bg.addView(tv_logo, lp);
    }


    /**
     * 设计图宽
     */
    private static final float DESIGN_WIDTH = 360f;

    /**
     * dp转像素适配
     *
     * @param dp dp数值
     * @return 像素数值
     */
    public int dpAdapt(float dp) {
        // Scales a design dp value to pixels for this screen, using the 360dp design width.
        return dpAdapt(activity, dp, DESIGN_WIDTH);
    }

    /**
     * sp尺寸适配
     *
     * @param sp sp数值
     * @return 适配后的sp数值
     */
    public int spAdapt(float sp) {
        // Returns a scaled sp number for setTextSize, not pixels.
        return spAdapt(activity, sp, DESIGN_WIDTH);
    }

    /**
     * 获得屏幕宽度
     *
     * @return 像素
     */
    public int screenWidth() {
        // Screen size in pixels from ScreenUtils, used for the card width, button width and bottom
        // margin.
        return ScreenUtils.getScreenWidth(activity);
    }

    /**
     * 获得屏幕高度
     *
     * @return 像素
     */
    public int screenHeight() {
        return ScreenUtils.getScreenHeight(activity);
    }

    /**
     * dp尺寸适配
     *
     * @param activity 安卓界面
     * @param dp       dp数量
     * @param baseW    基准屏幕宽度
     * @return 适配尺寸
     */
    public static int dpAdapt(Activity activity, float dp, float baseW) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        float density = dm.density;
        float heightDP = height / density;
        float widthDP = width / density;
        // Uses the shorter side in dp, so landscape scales by height, e.g. 2340x1080 at density 3
        // gives 360dp rather than 780dp.
        if (widthDP > heightDP) {
            widthDP = heightDP;
        }
        // Scales linearly with the short side: 20dp on a 411dp-wide device gives 20 * 411 / 360 =
        // 22.83dp.
        float pt = dp * widthDP / baseW;
        // Converts to pixels and rounds half up: 22.83 * 2.625 + 0.5 truncates to 60.
        return (int) (pt * density + 0.5f);
    }

    /**
     * sp尺寸适配
     *
     * @param activity 安卓界面
     * @param sp       sp数量
     * @param baseW    基准屏幕宽度
     * @return 适配尺寸
     */
    public static int spAdapt(Activity activity, float sp, float baseW) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        float density = dm.density;
        float heightDP = height / density;
        float widthDP = width / density;
        if (widthDP > heightDP) {
            widthDP = heightDP;
        }
        // Same short-side scaling as dpAdapt.
        float pt = sp * widthDP / baseW;
        // Rounds without applying density, because the result is passed to TextView.setTextSize,
        // which interprets it as sp. For example, 22 on a 411dp device gives 25.
        return (int) (pt + 0.5f);
    }

}
