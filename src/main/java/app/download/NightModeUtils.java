/*
 * Keeps the night-mode choice under KEY_NIGHT_MODE in SpUtils' preferences, behind a lazily
 * created shared instance. Reading never touches AppCompat, while setNightMode stores the value
 * and then switches AppCompat's default mode for the whole app.
 */
package app.download;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Night-mode switch kept in preferences; setNightMode also applies the AppCompat mode.
 */
public class NightModeUtils {
    public static final String KEY_NIGHT_MODE = "NIGHT_MODE";
    private static volatile NightModeUtils instance;

    public static NightModeUtils getInstance() {
        // Double-checked locking; the volatile field lets other threads see only a fully built
        // instance.
        if (instance == null) {
            synchronized (NightModeUtils.class) {
                if (instance == null) {
                    instance = new NightModeUtils();
                }
            }
        }
        return instance;
    }

    public boolean isNightMode() {
        return SpUtils.getBoolean(AppContext.getContext(), KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        SpUtils.putBoolean(AppContext.getContext(), KEY_NIGHT_MODE, nightMode);
        AppCompatDelegate.setDefaultNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
