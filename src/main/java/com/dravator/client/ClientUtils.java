package com.dravator.client;

import android.text.TextUtils;

import app.config.HostConfig;

/**
 * Checks on the URLs of the O2O client (the "client" host of {@link HostConfig}).
 */
public final class ClientUtils {

    private ClientUtils() {
    }

    /** Whether the URL is a page of the O2O client host. */
    public static boolean isClientUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String base = HostConfig.baseUrl("client");
        if (TextUtils.isEmpty(base)) {
            return false;
        }
        String origin = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        return url.startsWith(origin) || url.startsWith(origin.replaceFirst("^https:", "http:"));
    }

    /** Whether the URL is an O2O client page, which opens in the O2O client activity. */
    public static boolean isClientO2OUrl(String url) {
        return isClientUrl(url);
    }
}
