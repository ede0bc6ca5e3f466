/* Stand-in for the vivo ad SDK's banner and interstitial error (see com.vivo.mobilead.manager.StubAds). */
package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {

    public VivoAdError(String code, String msg) {
        super(code, msg);
    }
}
