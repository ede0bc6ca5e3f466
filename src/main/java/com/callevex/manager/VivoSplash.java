package com.callevex.manager;

import android.app.Activity;
import android.os.Bundle;

import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.callevex.util.Utils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * Shows the vivo splash ad, then finishes when it is dismissed, clicked or has no ad.
 */
public class VivoSplash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashAdParams.Builder builder = new SplashAdParams.Builder(MySDK.getIdModel(PChannel.TAG_VIVO).getSpsid());
        builder.setSplashOrientation(1);
        builder.setFetchTimeout(3000);
        builder.setAppTitle(Utils.getString(this, Utils.getStringId(this, "app_name")));
        builder.setAppDesc("经典趣味休闲小游戏!");
        new VivoSplashAd(this, new SplashAdListener() {
            @Override
            public void onADDismissed() {
                finish();
            }

            @Override
            public void onNoAD(AdError adError) {
                finish();
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADClicked() {
                finish();
            }
        }, builder.build());
    }
}
