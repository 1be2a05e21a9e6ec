package app.download;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the Application (set by the application's onCreate through init, else found the way
 * utilcode finds it) and answers app-info questions from it.
 */
public class AppContext {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application get() {
        if (application == null) {
            application = Utils.getApp();
        }
        return application;
    }

    public static Application getApp() {
        return get();
    }

    public static Application getApplication() {
        return get();
    }

    public static Application getInstance() {
        return get();
    }

    public static Context getContext() {
        return get();
    }

    public static String getString(int resId) {
        return get().getString(resId);
    }

    /**
     * The Activity a view lives in, unwrapping context wrappers; null when there is none.
     */
    public static Activity getActivity(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    /**
     * Compares this app's version name with the given one part by part ("1.2.10" > "1.2.9"):
     * -1 when the given version is newer, 0 when equal, 1 when older.
     */
    public static int compareVersion(String version) {
        String[] local = getVersionName(get()).split("\\.");
        String[] remote = (version == null ? "" : version).split("\\.");
        int n = Math.max(local.length, remote.length);
        for (int i = 0; i < n; i++) {
            int l = i < local.length ? parsePart(local[i]) : 0;
            int r = i < remote.length ? parsePart(remote[i]) : 0;
            if (l < r) {
                return -1;
            }
            if (l > r) {
                return 1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        StringBuilder digits = new StringBuilder();
        for (char c : part.trim().toCharArray()) {
            if (!Character.isDigit(c)) {
                break;
            }
            digits.append(c);
        }
        try {
            return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
