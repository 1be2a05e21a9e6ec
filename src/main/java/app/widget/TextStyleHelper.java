package app.widget;

import android.widget.TextView;

/**
 * Applies a theme colour to a text view.
 */
public final class TextStyleHelper {

    private TextStyleHelper() {
    }

    public static void setTextColor(TextView textView, int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }
}
