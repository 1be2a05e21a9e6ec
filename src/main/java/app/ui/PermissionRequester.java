package app.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import app.permission.PermissionCallback;

/**
 * Asks the system for runtime permissions on behalf of a caller (named for the log) and reports
 * whether all of them were granted.
 */
public final class PermissionRequester {

    private static final String TAG = "PermissionRequester";

    private PermissionRequester() {
    }

    public static void request(Activity activity, String requester, ArrayList<String> permissions,
                               PermissionCallback callback) {
        if (activity == null || permissions == null || permissions.isEmpty()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        String[] array = permissions.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            // Only those not granted yet are put to the user.
            new RxPermissions((FragmentActivity) activity).request(array).subscribe(granted -> {
                Log.d(TAG, requester + " permissions granted: " + granted);
                if (callback != null) {
                    callback.onResult(granted);
                }
            }, Throwable::printStackTrace);
            return;
        }
        // Without a fragment host the current state is all that can be reported.
        boolean granted = true;
        for (String permission : array) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (callback != null) {
            callback.onResult(granted);
        }
    }
}
