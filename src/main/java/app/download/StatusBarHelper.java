package app.download;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

/**
 * The "solemn" (mourning) grey mode: a saturation-0 layer paint on windows. Full grey covers every
 * window (theme mode set by the splash, or the site's full filter); home grey covers only the home
 * page (solemn home mode, or the site's home filter).
 */
public class StatusBarHelper {

    private static final StatusBarHelper INSTANCE = new StatusBarHelper();

    private boolean themeEnabled;
    private boolean solemnMode;
    private boolean fullFilter;
    private boolean homeFilter;

    private StatusBarHelper() {
    }

    public static StatusBarHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Full grey mode from the theme (the splash sets it).
     */
    public void setThemeEnabled(boolean enabled) {
        themeEnabled = enabled;
    }

    /**
     * Home-page-only grey mode from the theme (the splash sets it).
     */
    public void setSolemnMode(boolean solemn) {
        solemnMode = solemn;
    }

    /**
     * Full grey mode from the site info (the home screen sets it).
     */
    public void setFullFilter(boolean on) {
        fullFilter = on;
    }

    /**
     * Home-page-only grey mode from the site info (the home screen sets it).
     */
    public void setHomeFilter(boolean on) {
        homeFilter = on;
    }

    /**
     * Every window is grey.
     */
    public boolean isEnabled() {
        return themeEnabled || fullFilter;
    }

    public boolean isSupported() {
        return isEnabled();
    }

    /**
     * Screens outside the home page use the neutral (grey) colours instead of the theme colour.
     */
    public boolean isCompliant() {
        return isEnabled();
    }

    /**
     * The home page is grey (full or home-only mode).
     */
    public boolean isFilterOn() {
        return isEnabled() || solemnMode || homeFilter;
    }

    /**
     * Greys a dialog's or screen's window when every window is grey.
     */
    public void setupWindow(Window window) {
        if (window != null && isEnabled()) {
            applyGrey(window.getDecorView());
        }
    }

    /**
     * Greys the window and its status bar colour when the home page is grey.
     */
    public void initStatusBar(Window window) {
        if (window == null || !isFilterOn()) {
            return;
        }
        applyGrey(window.getDecorView());
        window.setStatusBarColor(toGrey(window.getStatusBarColor()));
    }

    public void initNavigationBar(Window window) {
        if (window == null || !isFilterOn()) {
            return;
        }
        window.setNavigationBarColor(toGrey(window.getNavigationBarColor()));
    }

    /**
     * Takes the grey layer off the window again.
     */
    public void reset(Window window) {
        if (window != null) {
            window.getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    private static void applyGrey(View view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    private static int toGrey(int color) {
        int grey = Math.round(Color.red(color) * 0.299f + Color.green(color) * 0.587f + Color.blue(color) * 0.114f);
        return Color.argb(Color.alpha(color), grey, grey, grey);
    }
}
