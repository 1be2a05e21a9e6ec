/*
 * Builds a two-layer drawable for a horizontal ProgressBar: a transparent track under a bar filled
 * with the current theme colour.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

/** Horizontal progress drawable for the web pages' loading bar: a light track and a bar in the theme colour. */
public final class ProgressDrawableFactory {

    private ProgressDrawableFactory() {
    }

    public static Drawable create(Context context) {
        ColorDrawable track = new ColorDrawable(Color.TRANSPARENT);
        // ProgressBar sets this clip's level from its progress, on a scale of 0 to 10000. With
        // START gravity, a progress of 50 out of 100 gives level 5000 and shows the start half of
        // the bar.
        ClipDrawable progress = new ClipDrawable(new ColorDrawable(AppThemeInstance.getInstance().getThemeColorInt()),
                Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, progress});
        // ProgressBar finds the track and the bar by these two ids.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        return layers;
    }
}
