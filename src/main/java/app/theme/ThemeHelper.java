/*
 * Static entry points that forward to ThemeManager.applyTheme; applyDefault applies the non-night
 * theme.
 */
package app.theme;

import android.content.Context;

/**
 * 主题切换辅助工具
 */
public final class ThemeHelper {

    public static void applyDefault(Context context) {
        apply(context, false);
    }

    public static void apply(Context context, boolean nightMode) {
        ThemeManager.applyTheme(context, nightMode);
    }

}
