package com.callevex.entry;

/**
 * The ad ids of one channel.
 */
public class AdIdModel {

    private final String appid;
    private final String bid;
    private final String spsid;
    private final String spoid;
    private final String awardid;
    private final String natid;
    private final String natid_pic_1280x720;

    public AdIdModel(String appid, String bid, String spsid, String spoid, String awardid, String natid,
                     String natid_pic_1280x720) {
        this.appid = appid;
        this.bid = bid;
        this.spsid = spsid;
        this.spoid = spoid;
        this.awardid = awardid;
        this.natid = natid;
        this.natid_pic_1280x720 = natid_pic_1280x720;
    }

    public String getAppid() {
        return appid;
    }

    /** Banner id. */
    public String getBid() {
        return bid;
    }

    /** Splash id. */
    public String getSpsid() {
        return spsid;
    }

    /** Interstitial id. */
    public String getSpoid() {
        return spoid;
    }

    /** Video id. */
    public String getAwardid() {
        return awardid;
    }

    /** Native id. */
    public String getNatid() {
        return natid;
    }

    /** Native 1280x720 picture id. */
    public String getNatid_pic_1280x720() {
        return natid_pic_1280x720;
    }
}
