/*
 * Loads one Vivo native ad and presents it as an interstitial overlay on the activity's decor
 * view. A load call checks runtime permissions, replaces any previous UI, and starts a Vivo native
 * ad request. The SDK listener picks one response, builds a VivoUIBean from it, and hands it to
 * the container UI, whose callbacks report success or failure, clicks and exposure. The activity,
 * UI, chosen response and ad object are shared fields, so show and close only work after a load
 * has created the UI.
 */
package com.callevex.nativead.vivo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ly.common.utils.LogUtils;
import com.callevex.manager.RecordAd;
import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.common.container.ContainerADAbs;
import com.callevex.nativead.common.container.ContainerUI;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.common.router.LyInvocationManager;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class VivoNative2InterContainer extends ContainerADAbs {
    public VivoNative2InterContainer() {
        super();
    }

    public VivoNative2InterContainer(Object tag) {
        super(tag);
    }

    /**
     * Stored by the load call and used later by show to reach the window's decor view.
     */
    private Activity activity;
    public ContainerUI containerUI;

    /**
     * The response chosen in onADLoaded; the UI listener forwards clicks and exposure to it.
     */
    NativeResponse nativeResponse;

    @Override
    public void show() {
        if (forceClose) return;
        if (containerUI != null) {
            try {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                // A View can have only one parent, so it is detached first; adding it while still
                // attached would throw IllegalStateException.
                if (containerUI.getView().getParent() != null)
                    ((ViewGroup) containerUI.getView().getParent()).removeView(containerUI.getView());
                decorView.addView(containerUI.getView());
                // The router notification and the show record run only after the view was attached
                // without an exception.
                LyInvocationManager.init(activity).onShowed(tag);
                LogUtils.log("VivoNative2InterContainershow");
                RecordAd.record(activity, RecordAd.Type.SpotNat, RecordAd.Action.show);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void close() {
        if (containerUI != null) {
            // Pending network work of the UI is cancelled before the view leaves the window.
            containerUI.cancelNetWork();
            if (containerUI.getView().getParent() != null)
                ((ViewGroup) containerUI.getView().getParent()).removeView(containerUI.getView());
        }
    }

    @Override
    public void destroy() {
        // Detaching comes first so destroyView never runs on a view still attached to the decor
        // view.
        close();
        if (containerUI != null) {
            containerUI.destroyView();
        }
    }

    @Override
    public void dealRenderFail() {

    }

    @Override
    public void loadNativeAD(Activity activity, float top, float bottom, ADLoadListener adLoadListener) {
        // The bottom value is not used; loading always goes through the 1280x720 template path.
        loadNativeADTemplet1280x720(activity, top, adLoadListener);
    }

    @Override
    public void loadNativeADTemplet1280x720(final Activity activity, float top, final ADLoadListener adLoadListener) {
        this.activity = activity;
        // On Android M and later both permissions must be granted; if either is missing, they are
        // requested with request code 0 and nothing loads, and adLoadListener gets no callback, so
        // the caller must load again after the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE},
                    0);
        } else {
            // Any earlier UI is detached and destroyed before a new one replaces it, so an old
            // overlay is never left in the window.
            destroy();
            containerUI = new VivoNative2InterUI(activity, tag);
            // The ad position id comes from the SDK's Vivo id model.
            String posID = MySDK.getIdModel(PChannel.TAG_VIVO).getNatid();
            NativeAdParams.Builder builder = new NativeAdParams.Builder(posID);
            vivoNativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeResponse> nativeResponses) {
                    // An empty list is reported as a failure, like no ad.
                    if (nativeResponses.size() == 0) {
                        RecordAd.record(activity, RecordAd.Type.SpotNat, RecordAd.Action.fail);
                        adLoadListener.onADLoadFail("Vivo原生广告加载失败");
                        return;
                    }
                    RecordAd.record(activity, RecordAd.Type.SpotNat, RecordAd.Action.ready);
                    // Example: responses with ad types [1, 2, 2] select index 1; types [1, 1] keep
                    // index 0.
                    nativeResponse = nativeResponses.get(0);
                    // Prefer the first response of ad type 2, otherwise keep the first one
                    for (int i = 0, count = nativeResponses.size(); i < count; i++) {
                        if (nativeResponses.get(i).getAdType() == 2) {
                            nativeResponse = nativeResponses.get(i);
                            break;
                        }
                    }
                    if (nativeResponse != null) {
                        VivoUIBean uiBean = new VivoUIBean(nativeResponse.getIconUrl(), nativeResponse.getTitle(),
                                nativeResponse.getImgUrl(), nativeResponse.getAdLogo(), nativeResponse.getDesc());
                        uiBean.setType(nativeResponse.getAdType());
                        uiBean.setAppStatus(nativeResponse.getAPPStatus());
                        // Success is reported only once the view is built, not when the SDK
                        // delivers the ad.
                        containerUI.initView(uiBean, new UIListener() {
                            @Override
                            public void onClosed() {
                                close();
                            }

                            @Override
                            public void onClicked(View view) {
                                nativeResponse.onClicked(view);
                            }

                            @Override
                            public void onViewInitSuccess() {
                                adLoadListener.onADLoadSuccess();
                                // Exposure is reported against the container view right after
                                // success is signalled.
                                nativeResponse.onExposured(containerUI.getView());
                            }

                            @Override
                            public void onViewInitFailed(String msg) {
                                adLoadListener.onADLoadFail("Vivo原生广告加载失败" + msg);
                                LogUtils.log("Vivo原生广告加载失败", msg);
                            }
                        });
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    RecordAd.record(activity, RecordAd.Type.SpotNat, RecordAd.Action.fail);
                    // The error code and message are joined without a separator into the failure
                    // text.
                    adLoadListener.onADLoadFail(adError.getErrorCode() + adError.getErrorMsg());
                    LogUtils.log("Vivo原生广告加载失败", adError.getErrorCode() + adError.getErrorMsg());
                }
            });
            // The request is recorded before loadAd, so each ready or fail record follows a req
            // record.
            RecordAd.record(activity, RecordAd.Type.SpotNat, RecordAd.Action.req);
            vivoNativeAd.loadAd();
        }

    }

    /**
     * Created anew on each permitted load; it holds the listener that fills containerUI.
     */
    private VivoNativeAd vivoNativeAd;

}
