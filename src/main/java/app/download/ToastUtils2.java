/*
 * Shows short toasts on the Application given to init, falling back to AppContext.get when init
 * was never called. On the main thread a toast is shown at once; from any other thread it is
 * posted to the main looper.
 */
package app.download;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context, posted to the main thread when called elsewhere.
 */
public class ToastUtils2 {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    private static Application app() {
        return application != null ? application : AppContext.get();
    }

    public static void show(String message) {
        // Null or empty text shows nothing, including a resource id whose string is empty.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable r = () -> Toast.makeText(app(), message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void show(int resId) {
        // The string is resolved on the calling thread before any posting.
        show(app().getString(resId));
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    public static void showTip(String message) {
        show(message);
    }
}
