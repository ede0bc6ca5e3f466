/*
 * Replacement for the com.ly http library: a GET through HttpURLConnection off the main thread,
 * answered on the main thread unless its tag was cancelled first.
 */
package com.ly.http;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "HttpUtils");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Request> pending = new ArrayList<>();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public Request get(String url) {
        return new Request(url);
    }

    public void cancelTag(Object tag) {
        synchronized (pending) {
            pending.removeIf(request -> Objects.equals(request.tag, tag));
        }
    }

    public class Request {

        private final String url;
        private Object tag;

        Request(String url) {
            this.url = url;
        }

        public Request tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public void enqueue(HttpCallback callback) {
            synchronized (pending) {
                pending.add(this);
            }
            executor.execute(() -> {
                byte[] body = null;
                String failMsg;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int code = connection.getResponseCode();
                    failMsg = "HTTP " + code;
                    if (code / 100 == 2) {
                        try (InputStream in = connection.getInputStream()) {
                            body = in.readAllBytes();
                        }
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    failMsg = String.valueOf(e);
                }
                deliver(callback, body, failMsg);
            });
        }

        private void deliver(HttpCallback callback, byte[] body, String failMsg) {
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (pending) {
                    if (!pending.remove(this)) return;
                }
                if (body == null) {
                    callback.onFail(failMsg);
                } else {
                    callback.onLoding(body.length, body.length);
                    callback.onResponse(body);
                }
            });
        }
    }
}
