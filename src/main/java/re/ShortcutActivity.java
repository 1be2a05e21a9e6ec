package re;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's start screen for a home-screen shortcut (not an Activity itself: it starts the
 * launcher activity of this package).
 */
public class ShortcutActivity {

    private final Context context;

    public ShortcutActivity(Context context) {
        this.context = context;
    }

    public void start() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
