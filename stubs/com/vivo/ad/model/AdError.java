/* Stand-in for the vivo ad SDK's error (see com.vivo.mobilead.manager.StubAds). */
package com.vivo.ad.model;

public class AdError {

    private final String code;
    private final String msg;

    public AdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code + " " + msg;
    }
}
