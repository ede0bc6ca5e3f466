/* Replacement for the com.ly http library's callback: it gets the body of a good answer, or the failure text. */
package com.ly.http;

public abstract class HttpCallback {

    public abstract void onResponse(byte[] body);

    public abstract void onLoding(long total, long current);

    public abstract void onFail(String failMsg);
}
