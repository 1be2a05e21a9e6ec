package com.dravator.client;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.config.HostConfig;
import navigation.AppNavigator;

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
        return isUnder(url, origin) || isUnder(url, origin.replaceFirst("^https:", "http:"));
    }

    /** Whether the URL is origin itself or a page under it, not a longer host name. */
    private static boolean isUnder(String url, String origin) {
        if (!url.startsWith(origin)) {
            return false;
        }
        if (url.length() == origin.length()) {
            return true;
        }
        char next = url.charAt(origin.length());
        return next == '/' || next == '?' || next == '#';
    }

    /** Whether the URL is an O2O client page, which opens in the O2O client activity. */
    public static boolean isClientO2OUrl(String url) {
        return isClientUrl(url);
    }

    /** Query parameter of an O2O client code naming what the code is for. */
    public static final String PARAM_TYPE = "type";
    public static final String TYPE_LOTTERY = "lottery";
    public static final String TYPE_INTEGRAL = "integral";
    public static final String TYPE_ENTRY = "entry";

    /**
     * Turns a scanned text into the O2O client page it stands for: a client page that names a
     * code type (merchant or exchange code). Empty when the text is no such code.
     */
    public static String handleO2OClientScanResult(String result) {
        if (!isClientUrl(result)) {
            return "";
        }
        String type = Uri.parse(result).getQueryParameter(PARAM_TYPE);
        return TextUtils.isEmpty(type) ? "" : result;
    }

    /** Whether the converted code is a lottery prize exchange. */
    public static boolean isClientExchangeUrl(String url) {
        return isType(url, TYPE_LOTTERY);
    }

    /** Whether the converted code is a points goods exchange. */
    public static boolean isIntegralExchangeUrl(String url) {
        return isType(url, TYPE_INTEGRAL);
    }

    /** Whether the converted code is an entry ticket exchange. */
    public static boolean isEntryExchangeUrl(String url) {
        return isType(url, TYPE_ENTRY);
    }

    /** Opens the lottery prize exchange page of the code for the user with this phone. */
    public static void exchangeLottery(Activity activity, String url, String phone) {
        openExchange(activity, url, phone);
    }

    /** Opens the points goods exchange page of the code for the user with this phone. */
    public static void exchangeIntegralGoods(Activity activity, String url, String phone,
                                             String goodsId, String count) {
        openExchange(activity, url, phone, "goodsId", goodsId, "count", count);
    }

    /** Opens the entry ticket exchange page of the code for the user with this phone. */
    public static void exchangeEntry(Activity activity, String url, String phone,
                                     String entryId, String count) {
        openExchange(activity, url, phone, "entryId", entryId, "count", count);
    }

    private static boolean isType(String url, String type) {
        return isClientUrl(url) && type.equals(Uri.parse(url).getQueryParameter(PARAM_TYPE));
    }

    /** Opens the code's client page with the phone and the non-empty extra values added. */
    private static void openExchange(Activity activity, String url, String phone, String... extras) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(phone)) {
            builder.appendQueryParameter("phone", phone);
        }
        for (int i = 0; i + 1 < extras.length; i += 2) {
            if (!TextUtils.isEmpty(extras[i + 1])) {
                builder.appendQueryParameter(extras[i], extras[i + 1]);
            }
        }
        AppNavigator.openClientUrl(activity, builder.build().toString());
    }
}
