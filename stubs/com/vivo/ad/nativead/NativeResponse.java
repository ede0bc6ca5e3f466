/* Stand-in for one served vivo native ad (see com.vivo.mobilead.manager.StubAds): it counts the clicks and exposures reported to it. */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeResponse {

    private final String title;
    private final String desc;
    private final String imgUrl;
    private final String iconUrl;
    private final int adType;
    private final int appStatus;
    private final Bitmap adLogo;
    public int clicks;
    public int exposures;

    public NativeResponse(String title, String desc, String imgUrl, String iconUrl, int adType, int appStatus,
                          Bitmap adLogo) {
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.iconUrl = iconUrl;
        this.adType = adType;
        this.appStatus = appStatus;
        this.adLogo = adLogo;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public void onClicked(View view) {
        clicks++;
    }

    public void onExposured(View view) {
        exposures++;
    }
}
