package com.callevex.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ly.common.utils.LogUtils;
import com.callevex.entry.AdIdModel;
import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.vivo.VivoNative2InterContainer;
import com.callevex.sdk.Configure;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoNatSdk implements ISdk
{
	Activity mAct;
	private AdIdModel ai;
    private static VivoNatSdk vivo;
	private VivoBannerAd bannerAd;
	public RelativeLayout bannerLayout;
	private VivoInterstitialAd iad;

	public static VivoNatSdk getInstance()
	{
		if (vivo == null)
		{
			vivo = new VivoNatSdk();
		}
		return vivo;
	}

	private VivoNatSdk()
	{
	}

	@Override
	public void init(Activity act)
	{
		this.mAct = act;
		ai = MySDK.getIdModel(PChannel.TAG_VIVO);

		VivoAdManager.getInstance().init(act, ai.getAppid());

		isAdCount = Configure.isOpen(mAct, "isAdCount");
		bannerLayout = new RelativeLayout(mAct);
		bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	}
	
	public void log(String s)
	{
		Log.d("Vivonat-my","xx="+s);
	}
	

	@Override
	public void showBanner(final ViewGroup viewGroup)
	{
		// Stamps the time of the latest show request into times, which every show method also
		// overwrites.
		times = System.currentTimeMillis();
		isAdCount = Configure.isOpen(mAct, "isAdCount");

		// The default codes are replaced only when the configured string splits into more than one
		// element; for example "x,y" gives two entries and replaces them, while a single value
		// with no comma leaves the defaults in place.
		String code = Configure.getConfigParams(mAct, "codes");
		String[] codess = code.split(",");
		if (codess.length > 1)
		{
			codes = codess;
		}

		RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.req);

		// A zero or negative configured limit falls back to 5, so a value of 0 yields
		// bannerMaxLoad 5 while 8 yields 8.
		int mxload = Configure.getInt(mAct, "bMaxLaod");
		if (mxload <= 0)
		{
			mxload = 5;
		}
		bannerMaxLoad = mxload;
		// The failure counter restarts on every show; the listener below increments it on each
		// failure and resets it on ready, close or click.
		bannerLoad = 0;

		AdIdModel ai = MySDK.getIdModel(PChannel.TAG_VIVO);

		// Any previous banner is destroyed before a new one is built, so this instance holds at
		// most one live banner object at a time.
		if (bannerAd != null)
		{
			bannerAd.destroy();
			bannerAd = null;
		}

		// Unlike init, this reads its own local id model to take the banner id.
		BannerAdParams.Builder builder = new BannerAdParams.Builder(ai.getBid());
		bannerAd = new VivoBannerAd(mAct, builder.build(), new IAdListener()
		{

			@Override
			public void onAdShow()
			{
				log("banner onAdShow");
				RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.show);
			}

			@Override
			public void onAdReady()
			{
				log("banner onAdReady");
				RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.ready);
				bannerLoad = 0;
			}

			@Override
			public void onAdFailed(VivoAdError err)
			{
				log("banner onAdFailed:" + err + "  "+bannerLoad);
				RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.fail);

				bannerLoad++;
				if (bannerLoad > bannerMaxLoad)
				{

				}
			}

			@Override
			public void onAdClosed()
			{
				log("banner onAdClose");
				bannerLoad = 0;
			}

			@Override
			public void onAdClick()
			{
				log("banner onAdClick");
				RecordAd.record(mAct, RecordAd.Type.Banner, RecordAd.Action.click);
				bannerLoad = 0;
			}
		});
		bannerAd.setRefresh(15);
		bannerAd.setShowClose(true);

		// When the SDK returns no view, nothing is attached and the containers keep whatever they
		// already held.
		View adView = bannerAd.getAdView();
		log("show banner");
		if (adView != null)
		{
			// Clearing viewGroup detaches bannerLayout if an earlier call put it there; if the
			// wrapper still has another parent, addView throws and the empty catch leaves the
			// banner unattached.
			bannerLayout.removeAllViews();
			viewGroup.removeAllViews();
			try
			{
				FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				params2.bottomMargin = 0;
				// Anchors the full-width wrapper at the bottom of the host, centered horizontally.
				params2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

				bannerLayout.addView(adView);
				viewGroup.addView(bannerLayout, params2);
			}
			catch (Exception e)
			{
			}
		}
	}

	@Override
	public void closeBanner(ViewGroup viewGroup)
	{
		// With no banner shown, only the clearing of both containers happens.
		if (bannerAd != null)
		{
			bannerAd.destroy();
			bannerAd = null;
		}
		bannerLayout.removeAllViews();
		viewGroup.removeAllViews();
	}

	
	@Override
	public void showSplash(final ViewGroup view)
	{
		// The splash runs as a separate activity started from the stored activity, not inside the
		// passed view.
		Intent intent=new Intent(mAct,VivoSplash.class);
		mAct.startActivity(intent);
	}
	
	

	@Override
	public void loadSpot(){}

	/**
	 * Chooses the spot style from config natt: with 1 it always uses the full container; with 2 it
	 * alternates, and because showSpotFull starts false the first call uses showSpotOld, sets the
	 * flag, and the next call uses the full container; any other value uses showSpotOld and sets
	 * the flag, so switching to 2 next starts with the full container.
	 */
	public void showSpot0(ViewGroup viewGroup)
	{
		this.viewGroup = viewGroup;
		times = System.currentTimeMillis();
		log("show spot_native");
		
		try{
			if(viewGroup.getChildCount() > 0){
				viewGroup.removeAllViews();
			}
		}catch(Exception e){}
		
		int nattype = Configure.getInt(mAct, "natt");

		if(nattype==1){
			// 纯互动全屏
			showSpotFull(viewGroup);
		}else if(nattype==2){
			// 互动全屏、纯全屏 各一次
			if(showSpotFull){
				showSpotFull(viewGroup);
				showSpotFull = false;
			}else{
				showSpotOld(viewGroup);
				showSpotFull = true;
			}
		}else{
			// 纯全屏
			showSpotOld(viewGroup);
			showSpotFull = true;
		}
	}
	/**
	 * Alternation flag toggled only by showSpot0.
	 */
	public boolean showSpotFull = false;
	/**
	 * Last group passed to a spot show; showSpotOld falls back on it when given null, and its
	 * failure callback always uses it.
	 */
	public ViewGroup viewGroup;
	
	public void showSpotFull0(final ViewGroup viewGroup){
		RecordAd.record(mAct, RecordAd.Type.SpotNat, RecordAd.Action.req);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Configure.getSwidth(mAct),Configure.getSheight(mAct));
		// Callback states map as 0 failure (record, then fall back to the other SDK wrapper's
		// spot), 1 shown, 2 clicked; showSpotOld uses the same mapping.
		viewGroup.addView(new VivoNativeLoader(mAct, new VivoNativeLoader.NativeCall()
			{
				@Override
				public void callback(int state)
				{
					if (state == 0)
					{
						RecordAd.record(mAct, RecordAd.Type.SpotNat, RecordAd.Action.fail);
						VivoSdk.getInstance().showSpot(viewGroup);
					}
					else if (state == 1)
					{
						RecordAd.record(mAct, RecordAd.Type.SpotNat, RecordAd.Action.show);
					}
					else if (state == 2)
					{
						RecordAd.record(mAct, RecordAd.Type.SpotNat, RecordAd.Action.click);
					}
				}
			}), params);
	}
	
	/**
	 * Public spot entry; it always takes the full-container path rather than the natt choice made
	 * by showSpot0.
	 */
	@Override
	public void showSpot(final ViewGroup viewGroup)
	{
		this.viewGroup = viewGroup;
		times = System.currentTimeMillis();
		log("show spot_native");
		
		// Previous ad views are cleared first, and any exception from this is swallowed so the
		// load still starts.
		try{
			if(viewGroup.getChildCount() > 0){
				viewGroup.removeAllViews();
			}
		}catch(Exception e){}
		
		// 纯互动全屏
		showSpotFull(viewGroup);
	}
	
	public void showSpotFull(final ViewGroup viewGroup)
	{
		RecordAd.record(mAct, RecordAd.Type.SpotNat, RecordAd.Action.req);
		
		// A new container is built per call and captured by the listener, so show() runs on the
		// instance that loaded; viewGroup is used only for the failure fallback.
		final VivoNative2InterContainer vivoNative2InterContainer = new VivoNative2InterContainer(mAct);
		vivoNative2InterContainer.loadNativeAD( mAct,1.0f , 1.0f, new ADLoadListener()
			{

				@Override
				public void onADLoadSuccess()
				{
					LogUtils.log("VivoNative2InterContaineronADLoadSuccess");
					vivoNative2InterContainer.show();
				}

				@Override
				public void onADLoadFail(String codeAndMsg)
				{
					LogUtils.log("error+++++++++++++++++++++",codeAndMsg);
					VivoSdk.getInstance().showSpot(viewGroup);
				}
			});
	}
	
	public void showSpotOld(ViewGroup viewGroup)
	{
		RecordAd.record(mAct, RecordAd.Type.SpotNat, RecordAd.Action.req);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Configure.getSwidth(mAct),Configure.getSheight(mAct));
		
		if(viewGroup == null){
			viewGroup = this.viewGroup;
		}
		viewGroup.addView(new VivoNativeSpotView(mAct, new VivoNativeSpotView.NativeCall()
			{
				@Override
				public void callback(int state)
				{
					if (state == 0)
					{
						RecordAd.record(mAct, RecordAd.Type.SpotNat, RecordAd.Action.fail);
						// Uses the stored field rather than the parameter, so the fallback targets
						// the most recently remembered group.
						VivoSdk.getInstance().showSpot(VivoNatSdk.this.viewGroup);
					}
					else if (state == 1)
					{
						RecordAd.record(mAct, RecordAd.Type.SpotNat, RecordAd.Action.show);
					}
					else if (state == 2)
					{
						RecordAd.record(mAct, RecordAd.Type.SpotNat, RecordAd.Action.click);
					}
				}
			}), params);
	}

	public boolean close;

	// 是否广告计数
	public boolean isAdCount = true;
	public int bannerLoad = 0, bannerMaxLoad = 0;
	public long btimes = 0,stimes,times;

	public Handler handler = new Handler();

	/**
	 * Default codes kept unless the codes config supplies more than one entry.
	 */
	public String[] codes = new String[]{"1005", "1013", "1003"};
	public boolean isReady = false;
	public int countLoad = 0;
	public int spotMaxLoad = 10;


	@Override
	public void onDestory()
	{
		// Only the banner is destroyed and the iad reference dropped; spot views stay in whatever
		// group they were added to.
		if (bannerAd != null)
		{
			bannerAd.destroy();
			bannerAd = null;
		}
		if (iad != null)
		{
			iad = null;
		}
	}

	/**
	 * Clears the view now, or 5000 ms later through a new Handler, which binds to the calling
	 * thread's Looper, so the delayed form must be called from a thread that has one.
	 */
	private void removeAd(final ViewGroup view, boolean isDelay)
	{
		log("removeAd splashad isDelay:" + isDelay);

		if (!isDelay)
		{
			view.removeAllViews();
		}
		else
		{
			new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						view.removeAllViews();
					}
				}, 5 * 1000);
		}
	}
}
