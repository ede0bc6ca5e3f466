/*
 * Loads one Vivo native ad for a fixed 1280x720 single-picture slot and shows it through a
 * Vivo-specific container UI. If the ad is missing, the list is empty or the view fails to build,
 * it falls back to loadLy1280x720 with the same arguments. loadNativeAD hands off to
 * loadNativeADTemplet1280x720, which checks permissions, resets state, builds containerUI and
 * starts the request. The load callbacks then pick a response, build the view, add the container,
 * report success and report the exposure. The fields are written during a load and read later by
 * these callbacks.
 */
package com.callevex.nativead.vivo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.ly.common.utils.LogUtils;
import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.common.container.ContainerNativeCustomScaleFixedImpl;
import com.callevex.nativead.common.container.ContainerUI;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class VivoNativeCustomOnePic1280x720Container extends ContainerNativeCustomScaleFixedImpl {
    /**
     * Replaced by a new loader on every load that passes the permission check.
     */
    private VivoNativeAd vivoNativeAd;
    /**
     * Set in onADLoaded and read later by the exposure and click callbacks, so it must stay
     * assigned while the view is shown.
     */
    NativeResponse nativeResponse;

    public VivoNativeCustomOnePic1280x720Container() {
        super();
    }

    public VivoNativeCustomOnePic1280x720Container(Object tag) {
        super(tag);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void loadNativeADTemplet1280x720(final Activity activity, final float initWidth,
                                            final ADLoadListener adLoadListener) {
        // Without storage and phone-state permissions, only request them and skip loading
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED)) {
            // Uses request code 0, and adLoadListener is not called on this path, so the caller
            // gets no load result.
            activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE"}, 0);
            return;
        }
        // Runs the parent's destroy before containerUI is replaced, so each load starts from a
        // reset container.
        destroy();
        containerUI = new VivoContainerOnePic1280x720UI(activity, tag);

        // The position id for this slot comes from the Vivo id model and is the only parameter set
        // on the builder.
        String posID = MySDK.getIdModel(PChannel.TAG_VIVO).getNatid_pic_1280x720();
        NativeAdParams.Builder builder = new NativeAdParams.Builder(posID);
        vivoNativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.log("Vivo原生广告加载失败", adError.getErrorCode() + adError.getErrorMsg());
                // The caller's listener receives the outcome of the fallback load instead of this
                // error.
                loadLy1280x720(PChannel.TAG_VIVO, activity, tag, initWidth, adLoadListener);
            }

            @Override
            public void onADLoaded(List<NativeResponse> list) {
                int size = list.size();
                // An empty list takes the same fallback as no ad.
                if (size == 0) {
                    loadLy1280x720(PChannel.TAG_VIVO, activity, tag, initWidth, adLoadListener);
                    return;
                }
                // The first element is the default, and the loop below may replace it. For
                // example, types [1,2,2] select index 1, while [1,1] keep index 0.
                nativeResponse = list.get(0);

                // Prefer an ad of type 2 if the list contains one
                for (int i = 0; i < size; i++) {
                    if (list.get(i).getAdType() == 2) {
                        nativeResponse = list.get(i);
                        break;
                    }
                }
                // If the selected entry is null, nothing further happens and adLoadListener is
                // never called.
                if (nativeResponse != null) {
                    VivoUIBean uiBean = new VivoUIBean(nativeResponse.getIconUrl(),
                            nativeResponse.getTitle(), nativeResponse.getImgUrl(),
                            nativeResponse.getAdLogo(), nativeResponse.getDesc());
                    containerUI.initView(uiBean, new UIListener() {

                        @Override
                        public void onViewInitSuccess() {
                            // The container is added and success is reported before the exposure
                            // is sent, so the view from containerUI.getView() is in place by then.
                            addContainer(activity, initWidth);
                            callADLoadSuccess(activity, adLoadListener);
                            nativeResponse.onExposured(containerUI.getView());
                        }

                        @Override
                        public void onClosed() {
                            close();
                        }

                        @Override
                        public void onViewInitFailed(String msg) {
                            LogUtils.log("Vivo原生广告加载失败", msg);
                            loadLy1280x720(PChannel.TAG_VIVO, activity, tag, initWidth,
                                    adLoadListener);
                        }

                        @Override
                        public void onClicked(View clickView) {
                            // Forwards the clicked view to the response so the click is reported
                            // through the SDK.
                            nativeResponse.onClicked(clickView);
                        }
                    });
                }
            }
        });
        // Only starts the request; every result arrives later through the listener above.
        vivoNativeAd.loadAd();
    }

    @Override
    public void loadNativeAD(Activity activity, float initWidth, float h,
                             ADLoadListener adLoadListener) {
        // The height argument h is ignored, and only the width reaches the 1280x720 loader.
        loadNativeADTemplet1280x720(activity, initWidth, adLoadListener);
    }
}
