/*
 * Stand-in for the vivo ad SDK's splash view (see com.vivo.mobilead.manager.StubAds): it shows the
 * app title; a tap on it is the ad's click, then its dismissal; its skip label or 5 seconds dismiss it.
 * It answers once.
 */
package com.vivo.mobilead.splash;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.StubAds;

public class d extends FrameLayout {

    private SplashAdListener listener;

    public d(Context context, String appTitle, SplashAdListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(0xff203040);
        TextView title = new TextView(context);
        title.setText(appTitle);
        title.setTextColor(0xffffffff);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(0xffffffff);
        skip.setOnClickListener(v -> end(false));
        addView(skip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> end(true));
        StubAds.post(() -> end(false), 5000);
    }

    private void end(boolean clicked) {
        SplashAdListener l = listener;
        listener = null;
        if (l == null) return;
        if (clicked) {
            l.onADClicked();
        }
        l.onADDismissed();
    }
}
