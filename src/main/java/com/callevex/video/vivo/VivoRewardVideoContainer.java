/*
 * Loads and plays a vivo rewarded video ad for a host Activity and turns the vivo SDK callbacks
 * into the app's VideoADListener events. loadVideoAD must run first: it keeps the activity, checks
 * permissions, builds the ad request from the vivo award id and starts loading. The onAdLoad
 * callback stores the response and activity bridge that show and the lifecycle forwarders depend
 * on. Until a load succeeds, show and those forwarders do nothing.
 */
package com.callevex.video.vivo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.callevex.entry.AdIdModel;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.ly.common.utils.LogUtils;
import com.callevex.video.common.VideoADListener;
import com.callevex.video.common.VideoContainerImpl;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VivoRewardVideoContainer extends VideoContainerImpl {

    /**
     * vivo激励视频广告
     */
    VideoAdResponse videoAdResponse;

    @Override
    public void show() {
        if (videoAdResponse != null) {
            // Plays on the activity passed to the most recent loadVideoAD call.
            videoAdResponse.playVideoAD(activity);
        }
    }

    @Override
    public void destroy() {

    }

    private Activity activity;
    VivoVideoAd vivoVideoAd;
    ActivityBridge activityBridge;

    @SuppressLint("NewApi")
    @Override
    public void loadVideoAD(Activity activity, final VideoADListener videoADListener) {
        this.activity = activity;
        // android 6.0以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || activity.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                // If either permission is missing, both are requested with request code 0 and
                // loading stops here; no listener callback fires, so the caller must call
                // loadVideoAD again after the user answers.
                activity.requestPermissions(
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"},
                        0);
                return;
            }
        }
        destroy();
        // The placement id comes from the vivo channel's id model; it is the only setting put into
        // the request.
        final AdIdModel adIdModel = MySDK.getIdModel(PChannel.TAG_VIVO);
        final String posID = adIdModel.getAwardid();
        VideoAdParams.Builder builder = new VideoAdParams.Builder(posID);
        VideoAdParams videoAdParams = builder.build();
        vivoVideoAd = new VivoVideoAd(activity, videoAdParams, new VideoAdListener() {
            @Override
            public void onAdLoad(VideoAdResponse response) {
                LogUtils.log("onAdLoad", "response:" + response);
                videoAdResponse = response;
                // The bridge is set only after a successful load, which is why onResume, onPause
                // and onBackPressed check it for null.
                activityBridge = vivoVideoAd.getActivityBridge();
                videoADListener.onReady();
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.log("onAdFailed", s);
                // A failed load is reported as onNoReward; there is no separate error event.
                videoADListener.onNoReward();

            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoCompletion() {
                // The reward is given only when playback completes; closing the video early sends
                // nothing to the listener.
                videoADListener.onReward();
            }

            @Override
            public void onVideoClose(int i) {

            }

            @Override
            public void onVideoCloseAfterComplete() {

            }

            @Override
            public void onVideoError(String s) {
                // Playback errors are only logged and are not passed to the listener.
                LogUtils.log("onVideoError", s);
            }

            @Override
            public void onFrequency() {

            }

            @Override
            public void onNetError(String s) {

            }

            @Override
            public void onRequestLimit() {

            }
        });
        vivoVideoAd.loadAd();

    }

    /**
     * The host Activity is expected to call this from its own onResume so the ad's player follows
     * its lifecycle.
     */
    public void onResume() {
        LogUtils.log("onresume");
        if (activityBridge != null) {
            this.activityBridge.onResume();
        }
    }

    public void onPause() {
        LogUtils.log("onPause");
        if (activityBridge != null) {
            this.activityBridge.onPause();
        }
    }

    public void onBackPressed() {
        LogUtils.log("onBackPressed");
        if (activityBridge != null) {
            activityBridge.onBackPressed();
        }
    }
}
