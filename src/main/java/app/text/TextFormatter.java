package app.text;

import android.text.Html;
import android.text.TextUtils;

/**
 * Text helper for titles coming from the server: they may carry HTML tags and entities
 * ("&amp;quot;", "&lt;em&gt;"), which are turned into plain text for a TextView.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /** Plain text of an HTML-bearing title; "" for null or empty input. */
    public static String format(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
