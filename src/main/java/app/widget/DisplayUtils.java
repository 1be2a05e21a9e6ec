/*
 * Static helpers that convert between dp, sp and pixels, read screen and status-bar sizes, and
 * show or hide the soft keyboard. Context-taking methods query the default display's metrics
 * through WindowManager on every call. The context-free dp methods use Resources.getSystem().
 * getDensity alone caches, keeping the first density it reads in the shared static cachedDensity.
 */
package app.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class DisplayUtils {

    /**
     * Zero means not yet read. The first getDensity call fills it, and later calls return that
     * value even if the display density changes.
     */
    public static float cachedDensity = 0;

    /**
     * dp转像素
     */
    public static float dpToPx(Context context, float dp) {
        // For example, 16 dp at density 2.0 gives 32.0 px, unrounded.
        DisplayMetrics metrics = getDisplayMetrics(context);
        return dp * metrics.density;
    }

    /**
     * dp转像素 (same as dpToPx)
     */
    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * dp转像素, rounded, with the system density (no context needed)
     */
    public static int dp2px(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 1.5 is 2.25, returned as 2.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float getDensity(Context context) {
        if (cachedDensity == 0) {
            cachedDensity = getDisplayMetrics(context).density;
        }
        return cachedDensity;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Returns width at index 0 and height at index 1.
     */
    public static int[] getScreenSize(Activity activity) {
        int[] size = new int[2];

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // 通过反射读取包含系统栏在内的真实屏幕尺寸，失败时沿用 DisplayMetrics 的值
        try {
            Point point = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(defaultDisplay, point);
            screenWidth = point.x;
            screenHeight = point.y;
        } catch (Exception e) {
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }

        size[0] = screenWidth;
        size[1] = screenHeight;

        return size;
    }

    /**
     * Gives the metrics height, which getScreenSize replaces with the real size when the
     * reflective call succeeds, so the two can differ.
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * dp转像素 with the system density (no context needed), unrounded like dpToPx(Context, float).
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Side of one cell of a three-column picture grid: the screen width less the 16 dp page margins
     * on both sides and the two 4 dp gaps between cells, split in three.
     */
    public static int getThumbSize(Context context) {
        // For a 1080 px wide screen at density 3: 1080 − 96 − 24 = 960, and 960 / 3 = 320 px per
        // cell. Math.max returns 0 on screens too narrow for the margins and gaps.
        float usable = getScreenWidth(context) - dpToPx(context, 16) * 2 - dpToPx(context, 4) * 2;
        return Math.max(0, (int) (usable / 3));
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // Reads the platform's internal dimension id by reflection; any failure prints the
            // stack trace and returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }


    public static void hideSoftInput(Context context, View window) {
        // A null view returns without touching the input method manager.
        if (window == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while the input method manager reports itself active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(window.getWindowToken(), 0);
        }
    }

    public static float pxToDp(Context context, float px) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return px / metrics.density;
    }

    public static float pxToSp(Context context, float px) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // The quotient is cut to an integer before returning: 25 px at scaled density 2.0 gives
        // 12.5, returned as 12.0.
        return (int) (px / metrics.scaledDensity);
    }

    public static void setSoftInputVisible(Dialog dialog) {
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void showSoftInput2(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static float spToPx(Context context, float sp) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return sp * metrics.scaledDensity;
    }

    public static void toggleSoftInput2(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles keyboard visibility without using the view argument.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
