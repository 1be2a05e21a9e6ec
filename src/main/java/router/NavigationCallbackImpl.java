package router;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the screen that started the navigation once the target screen is shown.
 */
public class NavigationCallbackImpl extends NavCallback {

    private final Context context;

    public NavigationCallbackImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
