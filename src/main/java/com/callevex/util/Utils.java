package com.callevex.util;

import android.content.Context;

import com.callevex.manager.UIUtils;

public class Utils {

    public static String getString(Context ctx, int id) {
        return ctx.getString(id);
    }

    public static int getStringId(Context ctx, String id) {
        return UIUtils.getStringId(ctx, id);
    }

    public static int getDrawableId(Context ctx, String id) {
        return UIUtils.getDrawableId(ctx, id);
    }
}
