package com.callevex.nativead.common.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ly.http.HttpCallback;

/**
 * Turns a downloaded image into a Bitmap, sampled down as far as showWidth x showHeight allows;
 * onSuccess gets null when the body is no image.
 */
public abstract class BitmapCacheCallbackImpl extends HttpCallback {

    private final int showWidth;
    private final int showHeight;

    public BitmapCacheCallbackImpl(Context context, String url, int showWidth, int showHeight) {
        this.showWidth = showWidth;
        this.showHeight = showHeight;
    }

    @Override
    public void onResponse(byte[] body) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(body, 0, body.length, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= showWidth && options.outHeight / (sample * 2) >= showHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        onSuccess(BitmapFactory.decodeByteArray(body, 0, body.length, options));
    }

    public abstract void onSuccess(Bitmap bitmap);
}
