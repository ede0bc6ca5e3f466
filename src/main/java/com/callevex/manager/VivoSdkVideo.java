/*
 * Wraps the vivo ad SDK's banner and spot video ads behind ISdk as one lazily created instance.
 * init must run first, because it stores the activity, initializes VivoAdManager with the vivo app
 * id and builds the banner container that the other methods use. showBanner builds a fresh
 * VivoBannerAd on each call and puts it bottom-centred in the given ViewGroup, and closeBanner or
 * onDestory tears it down. For video, loadSpot creates one VivoVideoAd and requests loads.
 * showSpot plays a ready response, or asks for a load and sets isLoadShow so onAdLoad plays it on
 * arrival. The shared times field is set by showBanner and showSpot, and loadSpot skips loading
 * within three seconds of it.
 */
package com.callevex.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.callevex.entry.AdIdModel;
import com.callevex.sdk.Configure;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

/**
 * Vivo sdk
 */

public class VivoSdkVideo implements ISdk {

    private static VivoSdkVideo vivo;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the private
     * constructor keeps other code from making more.
     */
    public static VivoSdkVideo getInstance() {
        if (vivo == null) {
            vivo = new VivoSdkVideo();
        }
        return vivo;
    }

    /**
     * Built once by loadSpot and reused for later loads; onDestory nulls it so the next loadSpot
     * builds a new one.
     */
    private VivoVideoAd vivoVideoAd;

    /**
     * Set by init and used as the context for every ad call, so init has to come before them.
     */
    Activity mAct;

    private AdIdModel ai;

    private VivoSdkVideo() {
    }

    @Override
    public void init(Activity act) {
        // The activity is stored before the SDK init and the layout creation, because both of
        // those steps use it.
        mAct = act;
        ai = MySDK.getIdModel(PChannel.TAG_VIVO);
        VivoAdManager.getInstance().init(act, ai.getAppid());
        // closeBanner and showBanner use this container without a null check, so they also depend
        // on init having run.
        bannerLayout = new RelativeLayout(mAct);
        bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void log(String s) {
        Log.d("Vivo-my", s);
    }

    private VivoBannerAd bannerAd;

    //Banner ad
    public RelativeLayout bannerLayout;
    /**
     * Millisecond timestamp of the last showBanner or showSpot call, which loadSpot checks before
     * it loads.
     */
    public long times = 0;
    /**
     * Counts banner failures since the last ready, close, click or showBanner call.
     */
    public int bannerLoad = 0;
    public int bannerMaxLoad = 0;
    public boolean close;

    @Override
    public void showBanner(final ViewGroup viewGroup) {
        times = System.currentTimeMillis();
        RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.req);
        // A missing or non-positive value falls back to 5: a stored 0 gives 5, and a stored 8
        // gives 8.
        int mxload = Configure.getInt(mAct, "bMaxLaod");
        if (mxload <= 0) {
            mxload = 5;
        }
        bannerMaxLoad = mxload;
        bannerLoad = 0;
        final AdIdModel ai = MySDK.getIdModel(PChannel.TAG_VIVO);
        // The previous banner is destroyed first, so each call leaves one live VivoBannerAd.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        int refreshInterval = 15;
        BannerAdParams.Builder builder = new BannerAdParams.Builder(ai.getBid());
        builder.setRefreshIntervalSeconds(refreshInterval);
        bannerAd = new VivoBannerAd(mAct, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                log("banner onAdShow");
                RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.show);
            }

            @Override
            public void onAdReady() {
                log("banner onAdReady");
                RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.ready);
                bannerLoad = 0;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                log("banner onAdFailed:" + vivoAdError+"  "+bannerLoad);
                RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.fail);
                bannerLoad++;
                if (bannerLoad > bannerMaxLoad) {
                }
            }

            @Override
            public void onAdClosed() {
                log("banner onAdClose");
                bannerLoad = 0;
            }

            @Override
            public void onAdClick() {
                log("banner onAdClick");
                RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.click);
                bannerLoad = 0;
            }
        });
        bannerAd.setRefresh(15);
        bannerAd.setShowClose(true);
        // When the view is null, neither container is cleared and nothing is added.
        View adView = bannerAd.getAdView();
        log("show banner");
        if (adView != null) {
            // viewGroup still holds bannerLayout from the previous call, and Android throws if a
            // view that already has a parent is added again.
            bannerLayout.removeAllViews();
            viewGroup.removeAllViews();
            try {
                // These are FrameLayout params, so the bottom and centre gravity takes effect when
                // viewGroup is a FrameLayout.
                FrameLayout.LayoutParams params2 =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.bottomMargin = 0;
                params2.gravity = Gravity.CENTER_HORIZONTAL;
                params2.gravity |= Gravity.BOTTOM;
                bannerLayout.addView(adView);
                viewGroup.addView(bannerLayout, params2);
            } catch (Exception e) {
                log(e.getMessage());
            }
        }
    }

    @Override
    public void closeBanner(ViewGroup viewGroup) {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        // Every child of viewGroup is removed, not only the banner.
        bannerLayout.removeAllViews();
        viewGroup.removeAllViews();
    }


    @Override
    public void showSplash(ViewGroup view) {
        // The view argument is ignored; the splash runs in its own activity.
        Intent intent = new Intent(mAct, VivoSplash.class);
        mAct.startActivity(intent);
    }

    @Override
    public void onDestory() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        // Clearing the reference makes the next loadSpot build a fresh VivoVideoAd and listener.
        if (vivoVideoAd != null) {
            vivoVideoAd = null;
        }
    }

    //Spot video ad
    VideoAdResponse videoAdResponse;
    /**
     * True from onAdLoad until the response is played or a load fails.
     */
    public boolean isReady = false;
    /**
     * Set by showSpot when nothing is ready, so that onAdLoad plays the next loaded ad at once.
     */
    public boolean isLoadShow = false;
    public int countLoad=0;
    public int spotMaxLoad=10;

    @Override
    public void loadSpot() {
        countLoad=0;
        // The listener is attached only here, so the callbacks below serve every later loadAd on
        // this object.
        if(vivoVideoAd==null) {
            final AdIdModel ai = MySDK.getIdModel(PChannel.TAG_VIVO);
            String posID = ai.getAwardid();
            VideoAdParams.Builder builder = new VideoAdParams.Builder(posID);
            vivoVideoAd = new VivoVideoAd(mAct, builder.build(), new VideoAdListener() {
                @Override
                public void onAdLoad(VideoAdResponse response) {
                    videoAdResponse = response;
                    isReady = true;
                    RecordAd.record(mAct, RecordAd.Type.SpotVideo, RecordAd.Action.ready);
                    // Play right away if a show was requested while loading
                    if (isLoadShow) {
                        RecordAd.record(mAct, RecordAd.Type.SpotVideo, RecordAd.Action.show);
                        response.playVideoAD(mAct);
                        // Both flags are cleared after playing, so the next showSpot requests a
                        // new load rather than replaying this response.
                        isReady = false;
                        isLoadShow = false;
                    }
                }

                @Override
                public void onVideoError(String error) {

                }

                @Override
                public void onAdFailed(String error) {
                    RecordAd.record(mAct, RecordAd.Type.SpotVideo, RecordAd.Action.fail);
                    // isLoadShow is left as it was, so a pending show request still plays on the
                    // next successful load.
                    isReady = false;
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoCompletion() {
                }

                @Override
                public void onVideoClose(int position) {
                }

                @Override
                public void onVideoCloseAfterComplete() {
                }

                @Override
                public void onFrequency() {
                }

                @Override
                public void onNetError(String error) {
                }

                @Override
                public void onRequestLimit() {
                }

            });
        }
        // Loads only when nothing is ready and more than 3000 ms have passed since times: if times
        // is 10000, a call at 12000 skips loading and a call at 13500 loads.
        if (!isReady && (System.currentTimeMillis() - times) > 3 * 1000) {
            log("loadAd spot");
            RecordAd.record(mAct, RecordAd.Type.SpotVideo, RecordAd.Action.req);
            // A plain preload must not auto-play, so the flag is cleared here.
            isLoadShow = false;
            vivoVideoAd.loadAd();
        }
    }

    public long btimes = 0;
    public long stimes = 0;

    @Override
    public void showSpot(final ViewGroup viewGroup) {
        log("show spot isReady:" + isReady);
        if (videoAdResponse == null || !isReady) {
            loadSpot();
            // Set after loadSpot, because loadSpot clears the flag whenever it starts a load.
            isLoadShow = true;
        } else {
            // Cleared before playing, so a repeated showSpot goes through loadSpot instead of
            // replaying the same response.
            isReady = false;
            RecordAd.record(mAct, RecordAd.Type.SpotVideo, RecordAd.Action.show);
            videoAdResponse.playVideoAD(mAct);
        }
        // This also resets the 3-second window that loadSpot checks, after loadSpot has read it.
        times = System.currentTimeMillis();
    }


}
