package app.advert;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers. Server times are "yyyy-MM-dd HH:mm:ss" (shorter forms and epoch numbers are read
 * too); news times are shown relative to now ("刚刚", "5分钟前", "3小时前", "昨天 12:30",
 * "03-08", "2023-03-08").
 */
public class DateUtil {

    public static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String[] INPUT_PATTERNS = {PATTERN_FULL, "yyyy-MM-dd HH:mm", PATTERN_DATE,
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy.MM.dd"};

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Reads a server time (any of the known patterns, or epoch seconds / milliseconds); null when
     * it does not parse.
     */
    public static Date toDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        if (t.matches("\\d{10}")) {
            return new Date(Long.parseLong(t) * 1000L);
        }
        if (t.matches("\\d{13}")) {
            return new Date(Long.parseLong(t));
        }
        for (String pattern : INPUT_PATTERNS) {
            Date d = parse(t, pattern);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Parses with the given pattern; null when the text does not match it.
     */
    public static Date parse(String time, String pattern) {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(pattern)) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            return sdf.parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String time, String pattern) {
        return parse(time, pattern);
    }

    /**
     * Milliseconds of a server time, 0 when it does not parse.
     */
    public static long parseTime(String time) {
        Date d = toDate(time);
        return d == null ? 0 : d.getTime();
    }

    /**
     * Milliseconds from now until the given server time (negative once it has passed).
     */
    public static long parseRemainMillis(String time) {
        return parseTime(time) - System.currentTimeMillis();
    }

    public static long timeUntil(String time) {
        return parseRemainMillis(time);
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(Date date) {
        return format(date, PATTERN_DATE);
    }

    /**
     * Re-formats a server time; "" when it does not parse.
     */
    public static String format(String time, String pattern) {
        return format(toDate(time), pattern);
    }

    public static String formatDate(long millis) {
        return format(millis, PATTERN_DATE);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(Date date) {
        return format(date, PATTERN_DATE);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(String time) {
        return format(time, PATTERN_DATE);
    }

    public static String formatDate(String time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDate(String time, boolean withTime, boolean fullYear) {
        return formatNewsTime(time, withTime, fullYear);
    }

    public static String formatDay(Date date) {
        return format(date, PATTERN_DATE);
    }

    /**
     * Programme date such as "03月08日".
     */
    public static String formatProgramDate(String time) {
        return format(time, "MM月dd日");
    }

    /**
     * Relative news time: under a minute "刚刚", under an hour "x分钟前", under a day "x小时前",
     * yesterday "昨天 HH:mm", this year "MM-dd" (with " HH:mm" when withTime), older or fullYear
     * "yyyy-MM-dd" (with time when withTime). A time that does not parse is returned unchanged.
     */
    public static String formatNewsTime(String time, boolean withTime, boolean fullYear) {
        Date date = toDate(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return formatNewsTime(date, withTime, fullYear);
    }

    private static String formatNewsTime(Date date, boolean withTime, boolean fullYear) {
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff >= 0 && diff < DAY && isSameDay(date.getTime(), System.currentTimeMillis())) {
            return diff / HOUR + "小时前";
        }
        if (isYesterday(date)) {
            return "昨天 " + format(date, "HH:mm");
        }
        String pattern;
        if (fullYear || !isThisYear(date)) {
            pattern = withTime ? "yyyy-MM-dd HH:mm" : PATTERN_DATE;
        } else {
            pattern = withTime ? "MM-dd HH:mm" : "MM-dd";
        }
        return format(date, pattern);
    }

    public static String formatTime(String time) {
        return formatNewsTime(time, false, false);
    }

    public static String formatTime(String time, boolean withTime) {
        return formatNewsTime(time, withTime, false);
    }

    public static String formatTime(String time, boolean withTime, boolean fullYear) {
        return formatNewsTime(time, withTime, fullYear);
    }

    public static String formatTime(String time, String pattern) {
        return format(time, pattern);
    }

    public static String formatTime(long millis) {
        return formatNewsTime(new Date(millis), false, false);
    }

    public static String formatTime(Date date) {
        return date == null ? "" : formatNewsTime(date, false, false);
    }

    /**
     * Media duration in seconds as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    public static String formatDuration(String seconds) {
        try {
            return formatDuration((long) Double.parseDouble(seconds));
        } catch (Exception e) {
            return formatDuration(0);
        }
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), PATTERN_FULL);
    }

    public static String getMonthText(long millis) {
        return format(millis, "M月");
    }

    public static String getYearText(long millis) {
        return format(millis, "yyyy");
    }

    /**
     * Time left until the end time: "x天x小时", "x小时x分钟", "x分钟", or "0" once passed (the callers' ended mark).
     */
    public static String getRemainTime(String endTime) {
        long remain = parseRemainMillis(endTime);
        if (remain <= 0) {
            return "0";
        }
        long days = remain / DAY;
        long hours = remain % DAY / HOUR;
        long minutes = remain % HOUR / MINUTE;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return Math.max(1, minutes) + "分钟";
    }

    private static Calendar startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Whole calendar days from today until the given date (negative when it is past).
     */
    public static long daysUntil(String time) {
        Date date = toDate(time);
        if (date == null) {
            return 0;
        }
        long diff = startOfDay(date.getTime()).getTimeInMillis() - startOfDay(System.currentTimeMillis()).getTimeInMillis();
        return Math.round(diff / (double) DAY);
    }

    /**
     * Whole calendar days from the first date to the second.
     */
    public static int daysBetween(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        long diff = startOfDay(to.getTime()).getTimeInMillis() - startOfDay(from.getTime()).getTimeInMillis();
        return (int) Math.round(diff / (double) DAY);
    }

    /**
     * Every day of the month the date falls in, from the 1st.
     */
    public static List<Date> getDateList(Date date) {
        List<Date> list = new ArrayList<>();
        Calendar c = startOfDay(date == null ? System.currentTimeMillis() : date.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            list.add(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    public static boolean isSameDay(long a, long b) {
        return startOfDay(a).getTimeInMillis() == startOfDay(b).getTimeInMillis();
    }

    public static boolean isYesterday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar yesterday = startOfDay(System.currentTimeMillis());
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return startOfDay(date.getTime()).getTimeInMillis() == yesterday.getTimeInMillis();
    }

    private static boolean isThisYear(Date date) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTime(date);
        return c.get(Calendar.YEAR) == year;
    }

    public static boolean isThisYear(String time) {
        Date date = toDate(time);
        return date != null && isThisYear(date);
    }

    public static boolean isTodayOrAfter(long millis) {
        return startOfDay(millis).getTimeInMillis() >= startOfDay(System.currentTimeMillis()).getTimeInMillis();
    }

    /**
     * True when now lies between the two server times (either bound may be empty = open).
     */
    public static boolean isInPeriod(String start, String end) {
        long now = System.currentTimeMillis();
        Date s = toDate(start);
        Date e = toDate(end);
        return (s == null || now >= s.getTime()) && (e == null || now <= e.getTime());
    }
}
