package com.callevex.sdk;

import android.content.Context;

import com.ly.common.utils.ScreenUtils;

/**
 * The switches of the settings file that MySDK reads.
 */
public class Configure {

    /** The value of key, "" when absent. */
    public static String getConfigParams(Context context, String key) {
        return MySDK.settings(context).getProperty(key, "").trim();
    }

    /** The value of key as a number, 0 when absent or not a number. */
    public static int getInt(Context context, String key) {
        try {
            return Integer.parseInt(getConfigParams(context, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the switch key is on: its value is 1. */
    public static boolean isOpen(Context context, String key) {
        return getInt(context, key) == 1;
    }

    public static int getSwidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getSheight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }
}
