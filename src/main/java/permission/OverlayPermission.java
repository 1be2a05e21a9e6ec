package permission;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the app may draw over other apps (needed by the floating mini player).
 */
public final class OverlayPermission {
    private OverlayPermission() {
    }

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
