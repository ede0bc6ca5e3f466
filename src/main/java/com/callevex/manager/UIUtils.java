package com.callevex.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class UIUtils {

	/**
	 * Screen size is read once, on the first adaptation call, and kept for every later call.
	 */
	private static int mCurWidthPixels = 0;
	
	private static int mCurHeightPixels = 0;
    
    public static final int DEF_WIDTH = 1080;  //默认屏幕分辨率为1080*1920
    
    public static final int DEF_HEIGHT = 1920;
	
	/**
	 * 添加透明导航栏（较底下的导航按钮出现的部分）
	 */
	@SuppressLint("InlinedApi")
	public static void setTranslucentNavigation(Activity activity) {
	    Window win = activity.getWindow();
	    WindowManager.LayoutParams winParams = win.getAttributes();
	    final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
	    // OR keeps the window's existing flags.
	    winParams.flags |= bits;
	    win.setAttributes(winParams);
	}
	
	/**
	 * 隐藏底部导航栏
	 * @param context
	 */
	@SuppressLint("NewApi")
	public static void hideBottomUIMenu(Activity context) { 
        //隐藏底部系统栏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api 
        	View v = context.getWindow().getDecorView();
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        		v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        	}
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	//for new api versions.
        	View decorView = context.getWindow().getDecorView();
        	// Sticky immersive lets a swipe show the bars briefly before they hide again.
        	int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        					| View.SYSTEM_UI_FLAG_FULLSCREEN;
        	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      		    decorView.setSystemUiVisibility(uiOptions);
      	  }
        }
	}
	
	@SuppressLint("NewApi")
	public static void doScreenAdaptation(Context context, View view) {
		if (0 == mCurWidthPixels || 0 == mCurHeightPixels) {
			DisplayMetrics dm = new DisplayMetrics();
	        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
	        mCurWidthPixels = dm.widthPixels;
	        mCurHeightPixels = dm.heightPixels;
		}

		ViewGroup.LayoutParams params = view.getLayoutParams();
		int dw = params.width, dh = params.height;
		
		// WRAP_CONTENT and MATCH_PARENT are negative markers, and 0 is left alone, so only real
		// sizes get scaled.
		if (dw != ViewGroup.LayoutParams.WRAP_CONTENT &&
				dw != ViewGroup.LayoutParams.MATCH_PARENT &&
				dw != 0) {
			// Scales from the 1080-wide design size. On a 720-wide screen, 540 becomes 720 * 540 /
			// 1080 = 360. The 1.0f makes the sum float, and the cast drops the fraction.
			params.width = (int) (1.0f * mCurWidthPixels * dw / DEF_WIDTH);
		}
		if (dh != ViewGroup.LayoutParams.WRAP_CONTENT &&
				dh != ViewGroup.LayoutParams.MATCH_PARENT &&
				dh != 0) {
			// Equal design width and height copy the scaled width, so a square stays square when
			// the screen's ratio differs from 1080:1920.
			if (dw == dh) {
				params.height = params.width;
			} else {
				params.height = (int) (1.0f * mCurHeightPixels * dh / DEF_HEIGHT);
			}
		}
		/**
		 * 设置布局参数
		 */
		view.setLayoutParams(params);
		
		// 设置最小宽高
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// The minimum size getters exist only from API 16.
			view.setMinimumWidth(math(view.getMinimumWidth()));
			view.setMinimumHeight(math(view.getMinimumHeight()));
		}

		// 设置内边距
		view.setPadding(math(view.getPaddingLeft()),
				math(view.getPaddingTop()),
				math(view.getPaddingRight()),
				math(view.getPaddingBottom()));

		// 设置外边距
		if (params instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams rlparams = (RelativeLayout.LayoutParams) params;
			rlparams.leftMargin = math(rlparams.leftMargin);
			rlparams.rightMargin = math(rlparams.rightMargin);
			rlparams.topMargin = math(rlparams.topMargin);
			rlparams.bottomMargin = math(rlparams.bottomMargin);
			
			view.setLayoutParams(rlparams);
		}
		else if (params instanceof LinearLayout.LayoutParams) {
			LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) params;
			llparams.leftMargin = math(llparams.leftMargin);
			llparams.rightMargin = math(llparams.rightMargin);
			llparams.topMargin = math(llparams.topMargin);
			llparams.bottomMargin = math(llparams.bottomMargin);
			
			view.setLayoutParams(llparams);
		}
	}
	
	/**
	 * Padding, margins and minimum sizes all use the width ratio only. For example, 30 becomes 20
	 * on a 720-wide screen.
	 */
	private static int math(int val) {
		return (int) (1.0f * mCurWidthPixels * val / DEF_WIDTH);
	}

	//根据屏幕调整ViewGroup类型的布局大小
	public static void doLayoutScreenAdaptation(Context context, ViewGroup view) {
		if (0 == mCurWidthPixels || 0 == mCurHeightPixels) {
			DisplayMetrics dm = new DisplayMetrics();
	        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
	        mCurWidthPixels = dm.widthPixels;
	        mCurHeightPixels = dm.heightPixels;
		}
		
		// Each call rescales the current values, so running it twice on the same tree applies the
		// ratio twice. The group passed in is not scaled itself; only its children are.
		int count = view.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = view.getChildAt(i);
			doScreenAdaptation(context, v);
			
			if (v instanceof ViewGroup) {
				doLayoutScreenAdaptation(context, (ViewGroup)v);
			}
		}
	}
	
	/**
	 * 
	 * 图片缩放
	 */
	public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight){
		// 获得图片的宽高
		int width = bm.getWidth();
		int height = bm.getHeight();
		// 计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
		return newbm;
	}
	
	public static int getId(Context ctx, String type, String id) {
		// Returns 0 when no resource of that type and name exists in the app package.
		int rid = ctx.getResources().getIdentifier(id, type, ctx.getPackageName());
		return rid;
	}
	
	public static int getDrawableId(Context ctx, String id) {
		return getId(ctx, "drawable", id);
	}
	
	public static int getDimenId(Context ctx, String id) {
		return getId(ctx, "dimen", id);
	}
	
	public static int getStyleId(Context ctx, String id) {
		return getId(ctx, "style", id);
	}
	
	public static int getfindId(Context ctx, String id) {
		return getId(ctx, "id", id);
	}

	public static int getStringId(Context ctx, String id) {
		return getId(ctx, "string", id);
	}
	
	public static int getLayoutId(Context ctx, String id) {
		return getId(ctx, "layout", id);
	}
}
