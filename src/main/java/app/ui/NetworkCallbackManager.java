/*
 * Keeps one process-wide ConnectivityCallback and registers it with ConnectivityManager for a
 * default NetworkRequest. The callback and the ConnectivityManager are static, so all instances
 * share them. getInstance creates the instance lazily with double-checked locking. reset clears
 * both the instance and the callback, so the next getInstance builds fresh ones.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

@SuppressLint("NewApi")
public class NetworkCallbackManager {

    public static ConnectivityManager connectivityManager;
    public static ConnectivityManager.NetworkCallback networkCallback;

    public static volatile NetworkCallbackManager instance;

    public NetworkCallbackManager(Context context) {
        // The application context is used so the static ConnectivityManager does not keep the
        // caller's Activity alive.
        Context appContext = context.getApplicationContext();
        if (networkCallback == null) {
            networkCallback = new ConnectivityCallback();
        }
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkCallbackManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkCallbackManager.class) {
                if (instance == null)
                    instance = new NetworkCallbackManager(context);
            }
        }
        return instance;
    }

    public ConnectivityCallback getNetworkCallback() {
        return (ConnectivityCallback) networkCallback;
    }

    public void registerCallback() {
        NetworkRequest request = new NetworkRequest.Builder().build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    public void unregisterCallback() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    /**
     * Call unregisterCallback before this, because after reset the old callback can no longer be
     * reached to unregister it.
     */
    public void reset() {
        instance = null;
        networkCallback = null;
    }
}
