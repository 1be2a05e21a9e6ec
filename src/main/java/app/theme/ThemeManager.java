package app.theme;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the day or night theme: app-wide through AppCompat's default night mode, and at once to
 * an AppCompat activity passed in.
 */
public final class ThemeManager {

    private ThemeManager() {
    }

    public static void applyTheme(Context context, boolean nightMode) {
        int mode = nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getDelegate().setLocalNightMode(mode);
        }
    }
}
