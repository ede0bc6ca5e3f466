package com.callevex.nativead.common.router;

import android.content.Context;

import com.ly.common.utils.LogUtils;

/**
 * Hears which native ads have been shown.
 */
public class LyInvocationManager {

    private static LyInvocationManager manager;

    public static LyInvocationManager init(Context context) {
        if (manager == null) {
            manager = new LyInvocationManager();
        }
        return manager;
    }

    public void onShowed(Object tag) {
        LogUtils.log("LyInvocationManager onShowed", String.valueOf(tag));
    }
}
