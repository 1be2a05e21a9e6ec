package mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The shared behaviour of a BaseView that is an Activity or a support Fragment: messages as toasts,
 * starting screens from the view's context, closing the view's activity.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    private static Context contextOf(BaseView view) {
        if (view instanceof Activity) {
            return (Activity) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return null;
    }

    /** Loading is drawn by each screen itself (refresh header, empty-load view); nothing shared. */
    public static void showLoading(BaseView view) {
    }

    /** The content is in place once loading ends; nothing shared to switch. */
    public static void showContentView(BaseView view) {
    }

    public static void showMessage(BaseView view, String message) {
        showToast(view, message);
    }

    public static void showToast(BaseView view, String message) {
        Context context = contextOf(view);
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void launchActivity(BaseView view, Intent intent) {
        startIntent(view, intent);
    }

    public static void startIntent(BaseView view, Intent intent) {
        if (intent == null) {
            return;
        }
        if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            ((Fragment) view).startActivity(intent);
            return;
        }
        Context context = contextOf(view);
        if (context != null) {
            context.startActivity(intent);
        }
    }

    public static void closeView(BaseView view) {
        Context context = contextOf(view);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void close(BaseView view) {
        closeView(view);
    }
}
