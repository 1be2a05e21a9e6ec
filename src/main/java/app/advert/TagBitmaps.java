/*
 * Renders small tag labels into bitmaps and drawables. Each render inflates the given layout
 * through the Activity of a source view, sets the text and colours on its textTitle and
 * textTitle_layout views, and hands the root to captureView. captureView measures the view at its
 * natural size, lays it out, and copies its drawing cache into a standalone ARGB_8888 bitmap. Any
 * layout passed in must contain both ids.
 */
package app.advert;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import app.download.AppContext;

/**
 * tag 相关 bitmap/drawable
 */
public class TagBitmaps {

    /**
     * Display mode 0 picks the blue theme colour and background; any other value picks red.
     */
    public static Bitmap renderTagBitmap(View source, int layout, String text) {
        LayoutInflater layoutInflater = AppContext.getActivity(source).getLayoutInflater();
        // Inflating with a null parent ignores the root's layout params; captureView sizes the
        // view from its content instead.
        View childView = layoutInflater.inflate(layout, null);
        TextView textView = childView.findViewById(R.id.textTitle);
        RelativeLayout textView_layout = childView.findViewById(R.id.textTitle_layout);

        textView.setText(text);
        if (AppThemeInstance.getInstance().getDisplayMode() == 0) {//蓝色
            textView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_theme_blue));
            textView_layout.setBackgroundResource(R.drawable.bg_shape_tag_blue);
        } else {//红色
            textView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_theme_red));
            textView_layout.setBackgroundResource(R.drawable.bg_shape_tag_red);
        }
        return captureView(childView);
    }

    public static Drawable renderTagDrawable(View source, int layout, String text) {
        // captureView can return null, and the drawable then wraps null.
        return new BitmapDrawable(renderTagBitmap(source, layout, text));
    }

    /**
     * Both branches below set white text on the same red shop background, so the display mode
     * doesn't change the result.
     */
    public static Drawable createShopTagDrawable(View source, int layout, String tag) {
        LayoutInflater layoutInflater = AppContext.getActivity(source).getLayoutInflater();
        View childView = layoutInflater.inflate(layout, null);
        TextView textView = childView.findViewById(R.id.textTitle);
        RelativeLayout textView_layout = childView.findViewById(R.id.textTitle_layout);

        textView.setText(tag);
        if (AppThemeInstance.getInstance().getDisplayMode() == 0) {
            textView.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
            textView_layout.setBackgroundResource(R.drawable.bg_shape_shop_tag_red);
        } else {
            textView.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
            textView_layout.setBackgroundResource(R.drawable.bg_shape_shop_tag_red);
        }
        Bitmap bitmap = captureView(childView);
        return new BitmapDrawable(bitmap);
    }

    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // UNSPECIFIED lets the view take its natural, wrap-content size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A layout pass is needed before the drawing cache can be built.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The cache can be null, for example for a view measured at zero size.
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null && !bitmap.isRecycled()) {
            // The cache bitmap is owned by the view and released by destroyDrawingCache below, so
            // it is copied into a mutable ARGB_8888 bitmap first.
            bitmap = Bitmap.createBitmap(bitmap);
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            bitmap = null;
        }
        // Dropping the cache and disabling it leaves the view as it was before the capture.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

}
