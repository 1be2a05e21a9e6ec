/*
 * Turns system network callbacks into integer codes for a single IndexCallback listener: 0 when a
 * network becomes available, 1 when one is lost, and 2 or 3 once a network is validated, depending
 * on whether it uses Wi-Fi.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import app.callback.IndexCallback;

@SuppressLint("NewApi")
public class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    /**
     * May stay null; every callback checks it first and sends nothing when it is unset.
     */
    public IndexCallback listener;

    public IndexCallback getListener() {
        return listener;
    }

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        if (listener != null) {
            listener.onIndexChanged(0);
        }
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Capability updates without NET_CAPABILITY_VALIDATED send no code; a validated network on
        // any transport other than Wi-Fi, such as cellular, gives 3.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if (listener != null) {
                    listener.onIndexChanged(2);
                }
            } else {
                if (listener != null) {
                    listener.onIndexChanged(3);
                }
            }
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        if (listener != null) {
            listener.onIndexChanged(1);
        }
    }
}
