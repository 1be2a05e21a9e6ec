/*
 * Classifies the device's active network from its NetworkCapabilities. No active network, or one
 * without the internet capability, counts as NONE; otherwise the transport decides the type. The
 * boolean checks all derive from getNetworkType, so they read the same capabilities each time.
 */
package app.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Connectivity checks through ConnectivityManager.
 */
public class NetworkUtils {

    public enum NetworkType {
        NONE, WIFI, MOBILE, ETHERNET, OTHER
    }

    /**
     * Uses the application context, so any context works; returns null when there is no
     * ConnectivityManager or no active network.
     */
    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkCapabilities caps = capabilities(context);
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return NetworkType.NONE;
        }
        // Order matters when a network reports several transports: Wi-Fi wins over cellular, which
        // wins over Ethernet, and anything else is OTHER.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.MOBILE;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.ETHERNET;
        }
        return NetworkType.OTHER;
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != NetworkType.NONE;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == NetworkType.WIFI;
    }
}
