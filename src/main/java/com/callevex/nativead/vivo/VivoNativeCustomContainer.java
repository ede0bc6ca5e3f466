/*
 * Loads a native ad through the vivo SDK and shows it in a custom container UI. loadNativeAD first
 * checks storage and phone-state permissions on Android M and later. If either is missing, it
 * requests both and returns without loading. Otherwise it clears the previous container, builds
 * request params from the vivo native position id and starts the load. When ads arrive, one
 * response is chosen, wrapped in a VivoUIBean and rendered by VivoContainerNormalUI, whose
 * callbacks report success or failure to the caller's listener.
 */
package com.callevex.nativead.vivo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.ly.common.utils.LogUtils;
import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.common.container.ContainerNativeCustomImpl;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class VivoNativeCustomContainer extends ContainerNativeCustomImpl {
    /**
     * Set in onADLoaded before initView runs; the click and init callbacks read it afterwards.
     */
    NativeResponse nativeResponse;
    private VivoNativeAd vivoNativeAd;

    public VivoNativeCustomContainer() {
        super();
    }

    /**
     * The tag is kept by the parent and later handed to VivoContainerNormalUI.
     */
    public VivoNativeCustomContainer(Object tag) {
        super(tag);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void loadNativeAD(final Activity activity, final float y, final float scale, final ADLoadListener adLoadListener) {
        // On API 23 and later a missing permission triggers a request with code 0 and the load is
        // dropped; adLoadListener gets no callback, so the caller must load again after the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}
                        , 0);
                return;
            }
        }

        // Tears down any container from an earlier load before a new request replaces
        // vivoNativeAd.
        destroy();

        // The position id comes from the vivo channel entry of the SDK id model.
        String posID = MySDK.getIdModel(PChannel.TAG_VIVO).getNatid();

        NativeAdParams.Builder builder = new NativeAdParams.Builder(posID);

        NativeAdParams adParams = builder.build();
        vivoNativeAd = new VivoNativeAd(activity, adParams, new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> nativeResponses) {
                int adPatternType;
                // An empty response list shows nothing and is reported as a failure.
                if (nativeResponses.size() != 0) {
                    nativeResponse = nativeResponses.get(0);
                    // Prefer the first response of ad type 2, otherwise keep the first one
                    for (int i = 0; i < nativeResponses.size(); i++) {
                        adPatternType = nativeResponses.get(i).getAdType();
                        if (adPatternType == 2) {
                            nativeResponse = nativeResponses.get(i);
                            break;
                        }
                    }
                    if (nativeResponse != null) {
                        VivoUIBean uiBean = new VivoUIBean(nativeResponse.getIconUrl()
                                , nativeResponse.getTitle()
                                , nativeResponse.getImgUrl()
                                , nativeResponse.getAdLogo()
                                , nativeResponse.getDesc());
                        // Overwrites the inherited containerUI, which the exposure callback below
                        // reads.
                        containerUI = new VivoContainerNormalUI(activity, tag);
                        containerUI.initView(uiBean, new UIListener() {
                            @Override
                            public void onClosed() {
                                // Closing the ad disposes of this container through destroy.
                                destroy();
                            }

                            @Override
                            public void onClicked(View v) {
                                // Forwards the click to the chosen SDK response so the SDK
                                // receives the click.
                                nativeResponse.onClicked(v);
                            }

                            @Override
                            public void onViewInitSuccess() {
                                // The container is added and success reported first; only then is
                                // the exposure recorded on the view from containerUI.
                                addContainer(activity, y, scale);
                                callADLoadSuccess(activity, adLoadListener);
                                nativeResponse.onExposured(containerUI.getView());
                            }

                            @Override
                            public void onViewInitFailed(String error) {
                                LogUtils.log("原生广告加载失败", error);
                                if (adLoadListener != null) adLoadListener.onADLoadFail(error);
                            }
                        });
                    }
                } else if (adLoadListener != null) {
                    // Reached when the SDK returns an empty list.
                    adLoadListener.onADLoadFail("原生广告加载失败");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Code and message are joined with no separator, so code 40 with message "x" gives
                // "40x".
                LogUtils.log("原生广告加载失败", error.getErrorCode() + error.getErrorMsg());
                if (adLoadListener != null) adLoadListener.onADLoadFail(error.getErrorCode() + error.getErrorMsg());
            }
        });
        // Results arrive through the NativeAdListener above.
        vivoNativeAd.loadAd();
    }

    /**
     * Left empty: a 1280x720 template request loads nothing and never calls adLoadListener.
     */
    @Override
    public void loadNativeADTemplet1280x720(Activity activity, float y, ADLoadListener adLoadListener) {

    }
}
