package com.dravator.client.utils;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayDeque;

/**
 * Keeps a few WebViews created ahead of time, so the first web page opens without the cost of
 * creating the web engine. A view is created on a MutableContextWrapper of the application, so a
 * user can later set its own context on it.
 */
public final class WebViewPool {

    private static final int MAX_SIZE = 2;
    private static final WebViewPool INSTANCE = new WebViewPool();

    private final ArrayDeque<WebView> pool = new ArrayDeque<>();

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        return INSTANCE;
    }

    /** Creates one more WebView for the pool (main thread only), up to the pool size. */
    public synchronized void add(Context context) {
        if (context == null || Looper.myLooper() != Looper.getMainLooper() || pool.size() >= MAX_SIZE) {
            return;
        }
        pool.add(new WebView(new MutableContextWrapper(context.getApplicationContext())));
    }
}
