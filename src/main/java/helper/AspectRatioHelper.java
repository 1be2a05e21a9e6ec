package helper;

import android.content.Context;
import android.view.View;

import app.ui.ImageLoader;

/**
 * Sizes a video player or a picture to a ratio ("16:9") of a share of the screen width, as
 * app.ui.ImageLoader.resizeByRatio does.
 */
public class AspectRatioHelper {

    private static final AspectRatioHelper INSTANCE = new AspectRatioHelper();

    public static AspectRatioHelper getInstance() {
        return INSTANCE;
    }

    /** The view is (screen width - marginDp) / columns wide and as tall as the ratio gives. */
    public void setVideoRatio(Context context, View view, int columns, String ratio, float marginDp) {
        ImageLoader.getInstance().resizeByRatio(context, view, columns, ratio, Math.round(marginDp));
    }

    /** The view is (screen width - marginDp) / columns wide and as tall as the ratio gives. */
    public void setImageRatio(Context context, View view, int columns, String ratio, int marginDp) {
        ImageLoader.getInstance().resizeByRatio(context, view, columns, ratio, marginDp);
    }
}
