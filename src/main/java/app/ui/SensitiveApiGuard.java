/*
 * Forwards a permission request to PermissionRequester only while the application reports
 * isDisableSensitiveApi as true; otherwise this code drops the request without calling the
 * callback.
 */
package app.ui;

import android.app.Activity;

import com.dravator.basic.common.base.BaseApplication;

import java.util.ArrayList;

import app.permission.PermissionCallback;

public class SensitiveApiGuard {

    public static void guardSensitiveRequest(Activity activity, String sensitiveApiClass, ArrayList<String> list, PermissionCallback callback) {
        if (BaseApplication.instance().isDisableSensitiveApi()) {
            PermissionRequester.request(activity, sensitiveApiClass, list, callback);
        }
    }
}
