package com.callevex.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.vivo.VivoUIBean;
import com.callevex.sdk.Configure;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

/**
 * Loads a vivo native ad and shows it full size through a FullScreenUI. NativeCall hears 0 when no
 * ad comes or its view fails, 1 when it shows and 2 on a click.
 */
public class VivoNativeLoader extends RelativeLayout implements NativeAdListener {

    public interface NativeCall {
        void callback(int state);
    }

    private final Activity activity;
    private final NativeCall nativeCall;
    private NativeResponse nativeResponse;

    public VivoNativeLoader(Activity activity, NativeCall nativeCall) {
        super(activity);
        this.activity = activity;
        this.nativeCall = nativeCall;
        String posID = MySDK.getIdModel(PChannel.TAG_VIVO).getNatid();
        new VivoNativeAd(activity, new NativeAdParams.Builder(posID).build(), this).loadAd();
    }

    public static void log(String msg) {
        Log.d("VivoNativeLoader", msg);
    }

    private void call(int state) {
        if (nativeCall != null) nativeCall.callback(state);
    }

    @Override
    public void onADLoaded(List<NativeResponse> nativeResponses) {
        if (nativeResponses.isEmpty()) {
            call(0);
            return;
        }
        // Prefer the first response of ad type 2, otherwise keep the first one
        nativeResponse = nativeResponses.get(0);
        for (NativeResponse response : nativeResponses) {
            if (response.getAdType() == 2) {
                nativeResponse = response;
                break;
            }
        }
        VivoUIBean uiBean = new VivoUIBean(nativeResponse.getIconUrl(), nativeResponse.getTitle(),
                nativeResponse.getImgUrl(), nativeResponse.getAdLogo(), nativeResponse.getDesc());
        uiBean.setType(nativeResponse.getAdType());
        uiBean.setAppStatus(nativeResponse.getAPPStatus());
        final FullScreenUI fullScreenUI = new FullScreenUI(activity, this);
        fullScreenUI.initView(uiBean, new UIListener() {

            @Override
            public void onClosed() {
                /**
                 * remove the fullScreen view
                 */
                removeAllViews();
            }

            @Override
            public void onClicked(View tagView) {
                log("tagView:" + tagView.getTag() + "  fc:"
                        + Configure.isOpen(activity, "fullclick"));

                // Without "fullclick", only taps on views tagged "contentView" or "openView" are
                // passed on, with callback(2) before onClicked. With it, every tap is passed on, and
                // onClicked comes first.
                if (!Configure.isOpen(activity, "fullclick")) {
                    if ("contentView".equals(tagView.getTag()) || "openView".equals(tagView.getTag())) {
                        call(2);
                        nativeResponse.onClicked(tagView);
                    }
                }
                else {
                    /**
                     * full click both listener
                     */
                    nativeResponse.onClicked(tagView);
                    call(2);
                }
            }

            @Override
            public void onViewInitSuccess() {
                // The root view is attached, filling the loader, before exposure is reported.
                addView(fullScreenUI.getRootView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                nativeResponse.onExposured(fullScreenUI.getRootView());
            }

            @Override
            public void onViewInitFailed(String msg) {
                log("onViewInitFailed msg:" + msg);

                call(0);
            }
        });
    }

    @Override
    public void onNoAD(AdError adError) {
        log("onNoAD " + adError);
        call(0);
    }

    /** The UI listener adds the UI's view once it is built: the ad shows. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        call(1);
    }
}
