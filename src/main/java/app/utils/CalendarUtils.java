/*
 * Date helpers for a calendar screen, built on java.util.Calendar: month keys and labels, the
 * weekday of a month's first day, leap-year and days-in-month rules, and two instance fields read
 * through getters.
 */
package app.utils;

import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarUtils {
    public String title;
    public String selectedDate;

    public static String getPreviousMonthKey(CalendarView mCalendarView) {
        Calendar calendar = Calendar.getInstance();
        // CalendarView months are 1-based while Calendar months are 0-based, hence the minus one.
        // Going back a month rolls the year when needed, so January gives December of the previous
        // year, in yyyyMM form.
        calendar.set(mCalendarView.getCurYear(), mCalendarView.getCurMonth() - 1, mCalendarView.getCurDay());
        calendar.add(Calendar.MONTH, -1);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(calendar.getTime());
    }

    public static String getNextMonthText() {
        Calendar calendar = Calendar.getInstance();
        // Based on the device clock rather than any CalendarView, and formatted as yyyy-MM.
        calendar.add(Calendar.MONTH, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(calendar.getTime());
    }

    public static int getFirstWeekday(int curYear, int curMonth) {
        Calendar calendar = Calendar.getInstance();
        // curMonth goes straight into Calendar.set, so it is read as 0-based. The result runs from
        // 0 for Sunday to 6 for Saturday.
        calendar.set(curYear, curMonth, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static boolean isLeapYear(int year) {
        int mode100 = year % 100;
        int mode400 = year % 400;
        // A year is a leap year when it is divisible by 400, or divisible by 4 but not by 100; a
        // year divisible by 100 but not by 400 is not.
        return mode100 == 0 && mode400 == 0 || mode100 != 0 && year % 4 == 0;
    }

    public static int getDaysInMonth(boolean isLeapYear, int month) {
        int daysOfMonth = 0;
        // month is 1-based; any value outside 1 to 12 returns 0.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                daysOfMonth = isLeapYear ? 29 : 28;
                break;
        }
        return daysOfMonth;
    }

    public String getTitle() {
        return title;
    }

    public String getSelectedDateText(CalendarView mCalendarView) {
        int currentSelectedDay;
        Calendar calendar = Calendar.getInstance();
        calendar.set(mCalendarView.getCurYear(), mCalendarView.getCurMonth() - 1, mCalendarView.getCurDay());
        currentSelectedDay = calendar.get(Calendar.DAY_OF_WEEK);
        return selectedDate;
    }
}
