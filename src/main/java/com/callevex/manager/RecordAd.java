package com.callevex.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Counts ad events per type and action in the app's SharedPreferences "RecordAd", under the key
 * type_action (e.g. Banner_show).
 */
public class RecordAd {

    public enum Type {
        Banner, Spot, SpotNat, SpotVideo
    }

    public enum Action {
        req, show, ready, fail, click
    }

    public static void record(Context context, Type type, Action action) {
        SharedPreferences sp = context.getSharedPreferences("RecordAd", Context.MODE_PRIVATE);
        String key = type + "_" + action;
        int count = sp.getInt(key, 0) + 1;
        sp.edit().putInt(key, count).apply();
        Log.d("RecordAd", key + "=" + count);
    }
}
