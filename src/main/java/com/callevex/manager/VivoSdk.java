/*
 * Wraps the vivo ad SDK behind ISdk as a lazily created singleton that shows a bottom banner, a
 * splash ad and an interstitial (spot) ad for one Activity. init must run before any other call:
 * it stores the Activity and id model, starts VivoAdManager and builds the shared banner
 * container. Banner and spot show requests both stamp times, and loadSpot waits on that stamp
 * before preloading. Interstitial loading is steered by isReady and isLoadShow, and failed loads
 * are retried on the handler through spotRun. Ad events are reported through RecordAd.
 */
package com.callevex.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.callevex.entry.AdIdModel;
import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.sdk.Configure;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.callevex.util.Utils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import java.util.ArrayList;
import java.util.List;

public class VivoSdk implements ISdk {

	Activity mAct;
	/**
	 * Created on the first getInstance call and kept for the process; the private constructor
	 * leaves every field at its default until init runs.
	 */
	private static VivoSdk vivo;
	VivoBannerAd bannerAd;
	VivoInterstitialAd iad;

	/**
	 * Set in init and read by loadSpot for the interstitial position id; showBanner and showSpot
	 * use their own lookups instead.
	 */
	AdIdModel ai;
	public boolean isAdCount = true;
	public int bannerLoad = 0;
	/**
	 * Upper bound for banner retries, read from the "bMaxLaod" config key in showBanner, with 5
	 * used when the value is zero or negative.
	 */
	public int bannerMaxLoad = 0;
	public long btimes = 0;

	public VivoSplashAd vivoSplashAd;
	public RelativeLayout bannerLayout;
	public boolean close;


	public static VivoSdk getInstance() {
		if (vivo == null) {
			vivo = new VivoSdk();

		}

		return vivo;
	}

	private VivoSdk() {

	}

	@Override
	public void init(Activity act) {
		// mAct, ai and bannerLayout are all dereferenced later without null checks, so the other
		// methods depend on this call.
		mAct = act;

		ai = MySDK.getIdModel(PChannel.TAG_VIVO);
		VivoAdManager.getInstance().init(act, ai.getAppid());
		isAdCount = Configure.isOpen(mAct, "isAdCount");
		bannerLayout = new RelativeLayout(mAct);
		// A single container is reused across banner shows, so it must be emptied before each new
		// ad view is added.
		bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);

	}

	public void log(String msg) {
		Log.d("Vivo-my", msg);
	}

	/**
	 * A non-group view yields a one-item list holding itself. For a group, each child adds the
	 * group followed by that child's flattened list, so a group with leaf children a and b yields
	 * [g, a, g, b] and a group with no children yields an empty list.
	 */
	final ArrayList<View> getAllChildren(View v) {

		if (!(v instanceof ViewGroup)) {
			ArrayList<View> viewArrayList = new ArrayList<View>();
			viewArrayList.add(v);
			return viewArrayList;
		}

		ArrayList<View> result = new ArrayList<View>();

		ViewGroup vg = (ViewGroup) v;
		for (int i = 0; i < vg.getChildCount(); i++) {

			View child = vg.getChildAt(i);

			ArrayList<View> viewArrayList = new ArrayList<View>();
			viewArrayList.add(v);
			viewArrayList.addAll(getAllChildren(child));

			result.addAll(viewArrayList);
		}
		return result;
	}

	@Override
	public void showBanner(ViewGroup viewGroup) {

		// Shared with showSpot; loadSpot skips preloading until 3000 ms have passed since this
		// stamp.
		times = System.currentTimeMillis();
		isAdCount = Configure.isOpen(mAct, "isAdCount");
		String cstr = Configure.getConfigParams(mAct, "codes");
		String[] codess = cstr.split(",");
		// The default error codes are replaced only when the config string splits into two or more
		// parts: "1005,2000" replaces them, while a lone "1005" keeps the defaults.
		if (codess.length > 1) {
			codes = codess;
		}

		RecordAd.record(mAct, Type.Banner, Action.req);
		int mxload = Configure.getInt(mAct, "bMaxLaod");
		if (mxload <= 0) {
			mxload = 5;
		}
		bannerMaxLoad = mxload;

		bannerLoad = 0;
		AdIdModel ai = MySDK.getIdModel(PChannel.TAG_VIVO);
		// Any earlier banner is destroyed before the new one is built, so at most one VivoBannerAd
		// is held.
		if (bannerAd != null) {
			bannerAd.destroy();
			bannerAd = null;
		}

		BannerAdParams.Builder builder = new BannerAdParams.Builder(ai.getBid());

		bannerAd = new VivoBannerAd(mAct, builder.build(), new IAdListener() {
			@Override
			public void onAdShow() {
				log("banner onAdShow");
				RecordAd.record(mAct, Type.Banner, Action.show);
				List<View> views = getAllChildren(bannerAd.getAdView());
				for (View et : views) {
					if (et instanceof Button) {
						log("banner onAdShow: button");
					}
				}

			}

			@Override
			public void onAdReady() {
				log("banner onAdReady");
				RecordAd.record(mAct, Type.Banner, Action.ready);
				// A successful load resets the failure counter that onAdFailed compares against
				// bannerMaxLoad.
				bannerLoad = 0;
			}

			@Override
			public void onAdFailed(VivoAdError err) {
				log("banner onAdFailed:" + err + "  " + bannerLoad);

				RecordAd.record(mAct, Type.Banner, Action.fail);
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
				RecordAd.record(mAct, Type.Banner, Action.click);
				bannerLoad = 0;
			}
		});
		// 设置广告刷新时间
		bannerAd.setRefresh(15);
		// 设置横幅广告是否可以点击关闭
		bannerAd.setShowClose(true);
		// 获取生成的广告视图
		View adView = bannerAd.getAdView();

		log("show banner");

		if (adView != null) {
			// Both the shared container and the target are cleared, so a banner shown twice does
			// not stack.
			bannerLayout.removeAllViews();
			viewGroup.removeAllViews();
			try {

				FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params2.bottomMargin = 0;
				params2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

				bannerLayout.addView(adView);
				// If bannerLayout is still attached to a different parent from an earlier call,
				// addView throws IllegalStateException; the catch only logs it and the banner is
				// not shown.
				viewGroup.addView(bannerLayout, params2);
			} catch (Exception e) {
				log(e.getMessage());
			}

		}

	}

	final void ayncLoadSpot(long delay) {
		// Runs spotRun on the handler after the delay; onAdFailed calls it with 1000 ms.
		handler.postDelayed(spotRun, delay);
	}

	@Override
	public void closeBanner(ViewGroup viewGroup) {

		if (bannerAd != null) {
			bannerAd.destroy();
			bannerAd = null;
		}

		// Runs after the ad is destroyed, and relies on init having created bannerLayout.
		bannerLayout.removeAllViews();
		viewGroup.removeAllViews();
	}

	@Override
	public void showSplash(final ViewGroup view) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// On Android 6.0 and later, if either permission is missing, both are requested with
			// request code 0 and no splash is shown on this call.
			if (mAct.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED ||
					mAct.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				mAct.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_PHONE_STATE}, 0);
				return;
			}
		}


		// Clears any splash still on screen before a new VivoSplashAd replaces the field.
		destroySplash();

		AdIdModel ai = MySDK.getIdModel(PChannel.TAG_VIVO);

		String posID = ai.getSpsid();

		SplashAdParams.Builder builder = new SplashAdParams.Builder(posID);

		builder.setSplashOrientation(1);
		// The SDK fetch timeout in milliseconds.
		builder.setFetchTimeout(3000);
		builder.setAppTitle(Utils.getString(mAct, Utils.getStringId(mAct, "app_name")));
		builder.setAppDesc("经典趣味休闲小游戏!");
		log("loadVideoAD splash");
		vivoSplashAd = new VivoSplashAd(mAct, new SplashAdListener() {

			@Override
			public void onADDismissed() {
				destroySplash();

			}

			@Override
			public void onNoAD(AdError adError) {
				log("Vivo开屏广告伪装视频加载失败" + adError.getErrorCode() + adError.getErrorMsg());
				destroySplash();
			}

			@Override
			public void onADPresent() {

			}

			@Override
			public void onADClicked() {
				destroySplash();
			}
		}, builder.build());


	}

	private void removeAd(final ViewGroup view, boolean isDelay) {

		log("removeAd splashad isDelay:" + isDelay);

		if (!isDelay) {
			view.removeAllViews();
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					view.removeAllViews();
				}
			}, 5000);
		}

	}

	/**
	 * Walks the whole decor view tree and empties each view that is an instance of one of three
	 * classes in the vivo splash package, then removes it from the decor view. Exceptions are
	 * swallowed, and the field is cleared either way so a later showSplash starts fresh.
	 */
	public void destroySplash() {
		if (vivoSplashAd != null) {
			try {
				ViewGroup viewGroup = (ViewGroup) mAct.getWindow().getDecorView();
				List<View> list = getAllChildren(viewGroup);
				for (View view : list) {
					if (view instanceof com.vivo.mobilead.splash.e) {
						((com.vivo.mobilead.splash.e) view).removeAllViews();
						viewGroup.removeView(view);
						log("删除...com.vivo.mobilead.splash.e.." + view);
					}
					if (view instanceof com.vivo.mobilead.splash.d) {
						((com.vivo.mobilead.splash.d) view).removeAllViews();
						viewGroup.removeView(view);
						log("删除..com.vivo.mobilead.splash.d..." + view);
					}
					if (view instanceof com.vivo.mobilead.splash.b) {
						((com.vivo.mobilead.splash.b) view).removeAllViews();
						viewGroup.removeView(view);
						log("删除..com.vivo.mobilead.splash.b..." + view);
					}
				}
			} catch (Exception e) {
			}
		}
		vivoSplashAd = null;
	}

	@Override
	public void loadSpot() {

		// Each loadSpot call starts a new retry cycle for onAdFailed.
		countLoad = 0;
		// The interstitial and its listener are built once and reused; onDestory clears the field
		// so a later call builds it again.
		if(iad== null){

			InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(ai.getSpoid());
			iad = new VivoInterstitialAd(mAct,builder.build(),new IAdListener(){
				@Override
				public void onAdShow() {

					isReady = false;
					RecordAd.record(mAct, Type.Spot, Action.show);
					log("spot-onAdShow");

				}

				@Override
				public void onAdReady() {
					isReady = true;
					countLoad = 0;
					RecordAd.record(mAct, Type.Spot, Action.ready);
					// isLoadShow marks a load that was requested by showSpot, so the ad is shown
					// as soon as it is ready instead of being kept as a preload.
					if (isLoadShow) {

						iad.showAd();
						isLoadShow = false;
					}
					log("spot-onAdReady");
				}

				@Override
				public void onAdFailed(VivoAdError err) {
					log("spot-onAdFailed:" + err + "  " + countLoad + "  id:" + ai.getSpoid());
					RecordAd.record(mAct, Type.Spot, Action.fail);
					// Retries go on only while countLoad stays at or below spotMaxLoad, and only
					// for error codes listed in codes. The 800 ms check on stimes keeps fast
					// repeated failures to one scheduled reload.
					countLoad++;
					if (countLoad <= spotMaxLoad) {
						for (String code : codes) {
							if (code.equals(err.getErrorCode())) {
								if (System.currentTimeMillis() - stimes > 800) {
									stimes = System.currentTimeMillis();
									ayncLoadSpot(1000);
								}

								break;
							}
						}
						isReady = false;
					}
				}

				@Override
				public void onAdClosed() {
					// Preloads the next interstitial once the current one closes, with isLoadShow
					// cleared so it waits for showSpot.
					RecordAd.record(mAct, Type.Spot, Action.req);
					isLoadShow = false;
					iad.load();
				}

				@Override
				public void onAdClick() {
					RecordAd.record(mAct, Type.Spot, Action.click);
				}
			});

		}

		// 距上次展示请求超过3秒才加载广告
		if (!isReady && System.currentTimeMillis() - times > 3000) {
			log("loadAd spot");
			RecordAd.record(mAct, Type.Spot, Action.req);
			isLoadShow = false;
			iad.load();
		}
	}

	@Override
	public void showSpot(ViewGroup viewGroup) {

		// Stamped before the loadSpot call below, so that call's 3000 ms guard blocks a second
		// load and only the load in the else branch runs.
		times = System.currentTimeMillis();
		log("show spot isReady:" + isReady);
		RecordAd.record(mAct, Type.Spot, Action.req);
		// On the first call, loadSpot builds iad; otherwise iad.showAd or iad.load below would hit
		// a null.
		if (iad == null) {
			isLoadShow = true;
			loadSpot();

		}
		if (isReady) {
			iad.showAd();

		} else {
			// The retry limit comes from the "sMaxLaod" config key, with 5 used when the value is
			// zero or negative.
			int mxload = Configure.getInt(mAct, "sMaxLaod");
			if (mxload <= 0) {
				mxload = 5;
			}
			spotMaxLoad = mxload;

			countLoad = 0;
			isLoadShow = true;
			iad.load();
		}

	}

	/**
	 * Created when the singleton is constructed, so it posts to the Looper of the thread that
	 * first calls getInstance.
	 */
	public Handler handler = new Handler();

	public Runnable spotRun = new Runnable() {
		@Override
		public void run() {
			// The null check covers a retry that is still pending after onDestory has cleared iad.
			if (iad != null) {
				isLoadShow = false;
				iad.load();
				RecordAd.record(mAct, Type.Spot, Action.req);
				log("spot fail loadAD");
			}


		}

	};

	/**
	 * Error codes that make onAdFailed schedule a retry; showBanner may replace them from config.
	 */
	public String[] codes = { "1005", "1013", "1003" };
	public boolean isReady = false;
	public boolean isLoadShow = false;
	public int countLoad  = 0;
	public int spotMaxLoad = 10;
	/**
	 * Time of the last scheduled spot retry, used for the 800 ms spacing.
	 */
	public long stimes = 0;
	/**
	 * Time of the last banner or spot show request, read by loadSpot.
	 */
	public long times = 0;

	@Override
	public void onDestory() {

		if (bannerAd != null) {
			bannerAd.destroy();
			bannerAd = null;
			handler.removeCallbacks(spotRun);
		}

		if (iad != null) {
			// Dropping the reference makes the next loadSpot or showSpot build a new interstitial
			// and listener.
			iad = null;
		}

	}

}
