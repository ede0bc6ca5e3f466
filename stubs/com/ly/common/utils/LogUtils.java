/* Replacement for the com.ly common library's log helper: writes the parts, space-separated, to the Android log. */
package com.ly.common.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    public static void log(String... parts) {
        Log.d("ly", TextUtils.join(" ", parts));
    }
}
