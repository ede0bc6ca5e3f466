package com.callevex.manager;

import android.view.View;
import android.widget.RelativeLayout;

import com.callevex.nativead.common.container.UIListener;
import com.callevex.sdk.Configure;

public class VivoNativeLoader$1 implements UIListener {
	
	public static final long serialVersionUID = -3946973595218544428L;

	public final VivoNativeLoader loader;

	public final FullScreenUI fullScreenUI;

	/**
	 * 
	 * @param loader the loader hosting the full screen view
	 * @param fullScreenUI the full screen UI
	 */
	public VivoNativeLoader$1(VivoNativeLoader loader, FullScreenUI fullScreenUI) {
		this.loader = loader;
		this.fullScreenUI = fullScreenUI;
	}

	@Override
	public void onClosed() {
		/**
		 * remove the fullScreen view
		 */
		loader.removeAllViews();
	}

	@Override
	public void onClicked(View tagView) {
		VivoNativeLoader.log("tagView:" + tagView.getTag() + "  fc:"
				+ Configure.isOpen(VivoNativeLoader.access$000(loader), "fullclick"));
		
		// Without "fullclick", only taps on views tagged "contentView" or "openView" are passed
		// on, with callback(2) before onClicked. With it, every tap is passed on, and onClicked
		// comes first.
		if (!Configure.isOpen(VivoNativeLoader.access$000(loader), "fullclick")) {
			if ("contentView".equals(tagView.getTag()) || "openView".equals(tagView.getTag())) {
				if (null != VivoNativeLoader.access$100(loader)) {
					VivoNativeLoader.access$100(loader).callback(2);
				}
				VivoNativeLoader.access$200(loader).onClicked(tagView);
			}
		}
		else {
			/**
			 * full click both listener
			 */
			VivoNativeLoader.access$200(loader).onClicked(tagView);
			if (null != VivoNativeLoader.access$100(loader)) {
				VivoNativeLoader.access$100(loader).callback(2);
			}
		}
	}

	@Override
	public void onViewInitSuccess() {
		// The root view is attached, filling the loader, before exposure is reported.
		loader.addView(fullScreenUI.getRootView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		VivoNativeLoader.access$200(loader).onExposured(fullScreenUI.getRootView());
	}

	@Override
	public void onViewInitFailed(String msg) {
		VivoNativeLoader.log("onViewInitFailed msg:" + msg);
		
		if (null != VivoNativeLoader.access$100(loader)) {
			VivoNativeLoader.access$100(loader).callback(0);
		}
	}
}
