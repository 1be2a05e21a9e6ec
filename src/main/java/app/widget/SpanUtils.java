/*
 * Builds a SpannableString of the source text with matching parts given a foreground colour.
 * highlightRegex colours every regex match. highlightChars colours each occurrence of each listed
 * character, and highlight splits a string into characters and passes them to highlightChars.
 */
package app.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtils {

    /**
     * Each match gets its own span, so a pattern such as "\\d+" on "a12b3" colours "12" and "3".
     */
    public static SpannableString highlightRegex(int color, String source, String regex) {
        SpannableString ss = new SpannableString(source);
        Pattern pe = Pattern.compile(regex);
        Matcher me = pe.matcher(ss);
        while (me.find()) {
            int start = me.start();
            int end = me.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static SpannableString highlightChars(int color, String source, char[] highlightChars) {
        SpannableString ss = new SpannableString(source);
        for (int i = 0; i < highlightChars.length; i++) {
            // Quoting makes characters such as '.' or '*' match themselves instead of acting as
            // regex syntax.
            Pattern pe = Pattern.compile(Pattern.quote(String.valueOf(highlightChars[i])));
            Matcher me = pe.matcher(ss);
            while (me.find()) {
                int start = me.start();
                int end = me.end();
                ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    public static SpannableString highlight(int color, String source, String highlight) {
        // An empty source or highlight returns the text with no spans.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(highlight)) {
            return new SpannableString(source);
        }
        // Characters are coloured one by one wherever they occur. highlight(c, "hello", "lo")
        // colours both l's and the o, not only the substring "lo", and a repeated character adds a
        // second span over the same places.
        return highlightChars(color, source, highlight.toCharArray());
    }

}
