package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * What a game calls on an ad channel: VivoSdk, VivoNatSdk and VivoSdkVideo. init comes first.
 */
public interface ISdk {

    void init(Activity act);

    void showBanner(ViewGroup viewGroup);

    void closeBanner(ViewGroup viewGroup);

    void showSplash(ViewGroup view);

    void loadSpot();

    void showSpot(ViewGroup viewGroup);

    void onDestory();
}
