/*
 * Static platform checks: one compares the running SDK level with Android 10 (Q), and the other
 * two always return true.
 */
package app.update;

import android.os.Build;

public class VersionUtils {

    /**
     * 是否为android 10及以上版本
     */
    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isSupportedMode(){
       return true;
    }

    public static boolean isAllowed() {
        return true;
    }
}
