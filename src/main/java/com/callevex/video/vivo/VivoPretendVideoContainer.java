package com.callevex.video.vivo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.callevex.entry.AdIdModel;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.callevex.util.Utils;
import com.callevex.video.common.ToastUtils;
import com.callevex.video.common.VideoADListener;
import com.callevex.video.common.VideoContainerImpl;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.splash.d;
import com.vivo.mobilead.splash.e;

import java.util.ArrayList;
import java.util.List;

/**
 * vivo
 * 创建一个伪装的视频播放容器，必须在activity中运行。使用vivo的开屏广告。
 */
public class VivoPretendVideoContainer extends VideoContainerImpl {
	public Activity mActivity;
	VideoADListener videoADListener;
	private VivoSplashAd vivoSplashAd;

	public VivoPretendVideoContainer() {
		super();
	}

	@Override
	public void show() {
	}

	public static String TAG = "vivo-my-splash";

	//打印日志
	public static void log(String l) {
		Log.d(TAG, l);
	}

	@Override
	public void destroy() {
		if (vivoSplashAd != null) {
			try {
				ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
				List<View> list = getAllChildren(decor);
				for (View view : list) {
					if (view instanceof e) {
						((e) view).removeAllViews();
						decor.removeView(view);//删除
						log("删除...com.vivo.mobilead.splash.e.." + view);
					}
					if (view instanceof d) {
						((d) view).removeAllViews();
						decor.removeView(view);//删除
						log("删除..com.vivo.mobilead.splash.d..." + view);
					}
				}
			} catch (Exception e) {

			}
		}
		vivoSplashAd = null;//释放空间
	}

	private ArrayList<View> getAllChildren(View v) {
		if (!(v instanceof ViewGroup)) {
			ArrayList<View> viewArrayList = new ArrayList<View>();
			viewArrayList.add(v);
			return viewArrayList;
		}
		ArrayList<View> result = new ArrayList<View>();
		ViewGroup vp = (ViewGroup) v;
		for (int i = 0; i < vp.getChildCount(); i++) {
			View child = vp.getChildAt(i);
			// 记录父布局及子控件
			ArrayList<View> viewArrayList = new ArrayList<View>();
			viewArrayList.add(v);
			viewArrayList.addAll(getAllChildren(child));

			result.addAll(viewArrayList);
		}

		return result;
	}

	long currTime = 0;

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void loadVideoAD(final Activity activity, final VideoADListener vADListener) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				activity.requestPermissions(new String[]{
						Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 0);
				return;
			}
		}
		this.mActivity = activity;
		destroy();
		videoADListener = vADListener;
		AdIdModel ai = MySDK.getIdModel(PChannel.TAG_VIVO);
		String spsid = ai.getSpsid();
		SplashAdParams.Builder builder = new SplashAdParams.Builder(spsid);
		// 设置开屏广告方向
		builder.setSplashOrientation(1); // 1竖屏，2横屏
		//设置SDK开屏最低的请求广告超时毫秒
		builder.setFetchTimeout(3000);
		//设置APP名称，也可以不设置，使用默认值
		builder.setAppTitle(Utils.getString(activity, Utils.getStringId(activity, "app_name")));
		//设置APP的描述，也可以不设置，使用默认值
		builder.setAppDesc("点击广告可获取激励");
		log("loadVideoAD splash");
		vivoSplashAd = new VivoSplashAd(activity, new SplashAdListener() {
			@Override
			public void onNoAD(AdError adError) {
				log("Vivo开屏广告伪装视频加载失败" + adError.getErrorCode() + adError.getErrorMsg());
				if (videoADListener != null) videoADListener.onNoReward();
				destroy();
			}

			@Override
			public void onADPresent() {
				currTime = System.currentTimeMillis();
				ToastUtils.showToast(activity, "点击广告可获取奖励");
			}

			@Override
			public void onADClicked() {
				destroy();
				if (videoADListener != null) videoADListener.onReward();
				// The dismissal that follows a click grants nothing more.
				videoADListener = null;
			}

			@Override
			public void onADDismissed() {
				// 展示满3秒才给奖励
				destroy();
				if (System.currentTimeMillis() - currTime >= 3000) {
					if (videoADListener != null) videoADListener.onReward();
				} else {
					if (videoADListener != null) {
						videoADListener.onNoReward();
						ToastUtils.showToast(activity, "点击广告可获取奖励");
					}
				}
			}
		}, builder.build());
	}
}
