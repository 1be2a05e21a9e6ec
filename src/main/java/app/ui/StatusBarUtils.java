package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helper: colour, translucency, icon contrast, immersive / full-screen windows and
 * room for the status bar above content drawn behind it.
 * <p>
 * Names used by callers for the same thing: setLightMode = setDarkStatusBarIcons = setBlackIcons =
 * setStatusBarDarkText = setDarkStatusText = setLightStatusBar = setStatusBarLightMode (dark
 * icons on a light bar); setDarkMode = setLightStatusBarIcons = setWhiteIcons =
 * setStatusBarLightText = setDarkStatusBar (light icons on a dark bar).
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    // ---- sizes ----

    @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        if (context == null) {
            return 0;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    // ---- colour and translucency ----

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Content is drawn behind a transparent status bar. */
    public static void setTransparent(Activity activity) {
        if (activity != null) {
            setImmersive(activity.getWindow());
        }
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity);
    }

    public static void setImmersive(Activity activity) {
        setTransparent(activity);
    }

    /** The window draws its content behind a transparent status bar. */
    public static void setImmersive(Window window) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void applyImmersive(Window window) {
        setImmersive(window);
    }

    public static void applyImmersive(Activity activity) {
        setTransparent(activity);
    }

    /** Hides the status bar. */
    public static void setFullScreen(Activity activity) {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Undoes full screen and immersive settings: the default bar with dark icons. */
    public static void restoreStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN));
        setStatusBarColor(activity, Color.WHITE);
        setLightMode(activity);
    }

    // ---- room for the bar ----

    /** Pads the view at the top by the status bar height, once. */
    public static void fitStatusBar(Context context, View view) {
        addStatusBarPadding(context, view);
    }

    public static void addStatusBarPadding(Context context, View view) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag(com.dravator.basic.core.R.id.status_bar_padded);
        if (Boolean.TRUE.equals(tag)) {
            return;
        }
        int height = getStatusBarHeight(context != null ? context : view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            view.getLayoutParams().height += height;
        }
        view.setTag(com.dravator.basic.core.R.id.status_bar_padded, Boolean.TRUE);
    }

    // ---- icon contrast ----

    /** Dark icons, for a light status bar. */
    public static void setLightMode(Activity activity) {
        setDarkIcons(activity, true);
    }

    /** Light icons, for a dark status bar. */
    public static void setDarkMode(Activity activity) {
        setDarkIcons(activity, false);
    }

    public static void setDarkStatusBarIcons(Activity activity) {
        setLightMode(activity);
    }

    public static void setBlackIcons(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarDarkText(Activity activity) {
        setLightMode(activity);
    }

    public static void setDarkStatusText(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusBarIcons(Activity activity) {
        setDarkMode(activity);
    }

    public static void setWhiteIcons(Activity activity) {
        setDarkMode(activity);
    }

    public static void setStatusBarLightText(Activity activity) {
        setDarkMode(activity);
    }

    public static void setDarkStatusBar(Activity activity) {
        setDarkMode(activity);
    }

    /** The app's usual bar: dark icons. */
    public static void applyDefaultStatusBarStyle(Activity activity) {
        setLightMode(activity);
    }

    /** The alternate bar over dark headers: light icons. */
    public static void applyAlternateStatusBarStyle(Activity activity) {
        setDarkMode(activity);
    }

    /** The app theme's bar: the theme's base colour with light icons. */
    public static void applyTheme(Activity activity) {
        if (activity == null) {
            return;
        }
        setStatusBarColor(activity, com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().getThemeBaseColor());
        setDarkMode(activity);
    }

    private static void setDarkIcons(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
