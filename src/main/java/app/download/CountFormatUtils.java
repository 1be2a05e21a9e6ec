package app.download;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dravator.basic.main.R;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text and number helpers: counts such as "1.2万", null-safe text, keyword highlighting,
 * input reading and validators for phone numbers, e-mail and ID cards.
 */
public class CountFormatUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern LANDLINE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    /**
     * 9999 stays "9999", 12000 becomes "1.2万", 120000000 becomes "1.2亿"; negatives give "0".
     */
    public static String formatCount(long count) {
        if (count <= 0) {
            return "0";
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000L) {
            return trimZero(String.format(Locale.ROOT, "%.1f", count / 10000.0)) + "万";
        }
        return trimZero(String.format(Locale.ROOT, "%.1f", count / 100000000.0)) + "亿";
    }

    /** Same as formatCount(long), for int counts (Kotlin callers do not widen Int to Long). */
    public static String formatCount(int count) {
        return formatCount((long) count);
    }

    /**
     * A count sent as text: numbers are formatted as formatCount(long); empty gives "0"; other
     * text is shown as it is.
     */
    public static String formatCount(String count) {
        if (count == null || count.trim().isEmpty()) {
            return "0";
        }
        try {
            return formatCount(Long.parseLong(count.trim()));
        } catch (NumberFormatException e) {
            return count;
        }
    }

    private static String trimZero(String s) {
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    public static String format(long count) {
        return formatCount(count);
    }

    /**
     * Null becomes "".
     */
    public static String format(String text) {
        return text == null ? "" : text;
    }

    /**
     * Null becomes "", surrounding white space is dropped.
     */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Title without line breaks.
     */
    public static String formatTitle(String title) {
        if (title == null) {
            return "";
        }
        return title.replace("\r", "").replace("\n", "").trim();
    }

    /**
     * Text with every occurrence of the keyword coloured.
     */
    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return span;
        }
        int from = 0;
        int index;
        while ((index = text.indexOf(keyword, from)) >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + keyword.length();
        }
        return span;
    }

    public static CharSequence highlight(int color, String text, String keyword) {
        return highlightKeyword(color, text, keyword);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text);
    }

    /**
     * True when the URL is missing or not http(s).
     */
    public static boolean isInvalidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        String u = url.trim().toLowerCase(Locale.ROOT);
        return !(u.startsWith("http://") || u.startsWith("https://"));
    }

    public static String getText(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString();
    }

    public static String getInputText(TextView view) {
        return getTrimmedText(view);
    }

    public static String getTrimmedText(TextView view) {
        return getText(view).trim();
    }

    /**
     * The search key typed into the box, trimmed; when nothing is typed, the hint shown in the box
     * unless it is the default prompt (as HotSearchActivity reads it).
     */
    public static String handleSearchKey(TextView view) {
        String key = getTrimmedText(view);
        if (key.isEmpty() && view != null && view.getHint() != null
                && !TextUtils.equals(view.getHint().toString().trim(), view.getContext().getString(R.string.main_write_search_key))) {
            key = view.getHint().toString().trim();
        }
        return key;
    }

    public static boolean isMobile(CharSequence text) {
        return text != null && MOBILE.matcher(text.toString().trim()).matches();
    }

    public static boolean isPhoneNumber(CharSequence text) {
        return isMobile(text);
    }

    /**
     * Type "1" checks a landline number, any other type a mobile number.
     */
    public static boolean isValidNumber(String type, CharSequence text) {
        if (text == null) {
            return false;
        }
        if ("1".equals(type)) {
            return LANDLINE.matcher(text.toString().trim()).matches();
        }
        return isMobile(text);
    }

    public static boolean checkPhone(String type, CharSequence text) {
        return isValidNumber(type, text);
    }

    public static boolean isEmail(CharSequence text) {
        return text != null && EMAIL.matcher(text.toString().trim()).matches();
    }

    /**
     * 18-character resident ID with a valid check digit.
     */
    public static boolean isIdCard(CharSequence text) {
        if (text == null) {
            return false;
        }
        String id = text.toString().trim();
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
    }
}
