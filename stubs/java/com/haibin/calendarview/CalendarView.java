// Stand-in for Haibin CalendarView (com.haibin:calendarview 3.7.1): the weekday bar over a month grid. The month,
// week-bar (and week) views are the classes set with setMonthView/setWeekBar/setWeekView; taps select a day (unless the
// intercept listener refuses it), scrollToPre/Next change the month, setSchemeDate marks days.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private final CalendarViewDelegate mDelegate;
    private final LinearLayout mContainer;
    private WeekBar mWeekBar;
    private MonthView mMonthView;
    private Class<?> mMonthViewClass = DefaultMonthView.class;
    private Class<?> mWeekViewClass = DefaultWeekView.class;
    private int mShowYear;
    private int mShowMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute set reaches only the FrameLayout, so XML calendar attributes such as week
        // start, colours and text sizes are not read here, while the library's delegate takes them
        // from attrs.
        mDelegate = new CalendarViewDelegate(context);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mShowYear = mDelegate.currentDate.getYear();
        mShowMonth = mDelegate.currentDate.getMonth();
        mDelegate.selectedCalendar = CalendarUtil.day(mDelegate, mShowYear, mShowMonth, mDelegate.currentDate.getDay(), true);
        setWeekBar(WeekBar.class);
        setMonthView(DefaultMonthView.class);
    }

    private static <T> T create(Class<?> cls, Context context) {
        try {
            Constructor<?> constructor = cls.getConstructor(Context.class);
            @SuppressWarnings("unchecked") T t = (T) constructor.newInstance(context);
            return t;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + cls.getName(), e);
        }
    }

    public int getCurDay() {
        return mDelegate.currentDate.getDay();
    }

    public int getCurMonth() {
        return mDelegate.currentDate.getMonth();
    }

    public int getCurYear() {
        return mDelegate.currentDate.getYear();
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.selectedCalendar;
    }

    public void setWeekBar(Class<?> cls) {
        if (cls == null) return;
        if (mWeekBar != null) mContainer.removeView(mWeekBar);
        mWeekBar = create(cls, getContext());
        mContainer.addView(mWeekBar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mWeekBar.setup(mDelegate);
        if (mDelegate.selectedCalendar != null) mWeekBar.onDateSelected(mDelegate.selectedCalendar, mDelegate.weekStart, false);
    }

    public void setMonthView(Class<?> cls) {
        if (cls == null) return;
        mMonthViewClass = cls;
        if (mMonthView != null) mContainer.removeView(mMonthView);
        mMonthView = create(cls, getContext());
        mMonthView.setup(mDelegate);
        mContainer.addView(mMonthView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mMonthView.setup(mShowYear, mShowMonth);
    }

    /** The week row class (shown when the calendar folds to one week). */
    public void setWeekView(Class<?> cls) {
        if (cls != null) mWeekViewClass = cls;
    }

    public Class<?> getWeekViewClass() {
        return mWeekViewClass;
    }

    public Class<?> getMonthViewClass() {
        return mMonthViewClass;
    }

    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        mDelegate.schemeDates = mSchemeDates;
        if (mMonthView != null) mMonthView.setup(mShowYear, mShowMonth);
    }

    public void setSelectDefaultMode() {
        mDelegate.selectMode = CalendarViewDelegate.SELECT_MODE_DEFAULT;
    }

    public void setSelectSingleMode() {
        mDelegate.selectMode = CalendarViewDelegate.SELECT_MODE_SINGLE;
    }

    /**
     * smoothScroll is ignored and the month is replaced at once, unlike the library, where it
     * decides whether the month pager animates.
     */
    public void scrollToPre(boolean smoothScroll) {
        if (mShowMonth == 1) {
            mShowMonth = 12;
            mShowYear--;
        } else {
            mShowMonth--;
        }
        onMonthChanged();
    }

    public void scrollToNext(boolean smoothScroll) {
        if (mShowMonth == 12) {
            mShowMonth = 1;
            mShowYear++;
        } else {
            mShowMonth++;
        }
        onMonthChanged();
    }

    public void scrollToCalendar(int year, int month, int day) {
        mShowYear = year;
        mShowMonth = month;
        Calendar calendar = CalendarUtil.day(mDelegate, year, month, day, true);
        if (!mDelegate.isIntercept(calendar)) {
            mDelegate.selectedCalendar = calendar;
        }
        onMonthChanged();
    }

    private void onMonthChanged() {
        if (mDelegate.selectMode == CalendarViewDelegate.SELECT_MODE_DEFAULT) {
            // The default mode selects today in the current month, else the 1st.
            int day = mShowYear == getCurYear() && mShowMonth == getCurMonth() ? getCurDay() : 1;
            Calendar calendar = CalendarUtil.day(mDelegate, mShowYear, mShowMonth, day, true);
            if (!mDelegate.isIntercept(calendar)) {
                mDelegate.selectedCalendar = calendar;
                if (mMonthView != null) mMonthView.setup(mShowYear, mShowMonth);
                if (mDelegate.monthChangeListener != null) mDelegate.monthChangeListener.onMonthChange(mShowYear, mShowMonth);
                onItemSelected(calendar, false);
                return;
            }
        }
        if (mMonthView != null) mMonthView.setup(mShowYear, mShowMonth);
        if (mDelegate.monthChangeListener != null) mDelegate.monthChangeListener.onMonthChange(mShowYear, mShowMonth);
    }

    /** A day was chosen in the month view (isClick) or by a month change. */
    void onItemSelected(Calendar calendar, boolean isClick) {
        if (mWeekBar != null) mWeekBar.onDateSelected(calendar, mDelegate.weekStart, isClick);
        if (isClick && !calendar.isCurrentMonth()) {
            mShowYear = calendar.getYear();
            mShowMonth = calendar.getMonth();
            if (mMonthView != null) mMonthView.setup(mShowYear, mShowMonth);
            if (mDelegate.monthChangeListener != null) mDelegate.monthChangeListener.onMonthChange(mShowYear, mShowMonth);
        }
        if (mDelegate.calendarSelectListener != null) mDelegate.calendarSelectListener.onCalendarSelect(calendar, isClick);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.calendarSelectListener = listener;
        if (listener != null && mDelegate.selectedCalendar != null && mDelegate.selectMode == CalendarViewDelegate.SELECT_MODE_DEFAULT
                && !mDelegate.isIntercept(mDelegate.selectedCalendar)) {
            listener.onCalendarSelect(mDelegate.selectedCalendar, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mDelegate.viewChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.calendarInterceptListener = listener;
        if (listener != null && mDelegate.selectedCalendar != null && listener.onCalendarIntercept(mDelegate.selectedCalendar)) {
            mDelegate.selectedCalendar = null;
            if (mMonthView != null) mMonthView.setup(mShowYear, mShowMonth);
        }
    }

    /**
     * This stub has no date range, so nothing here calls onCalendarOutOfRange; the library calls
     * it for days outside the range set on the view.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * This stub never folds to a week row, so it has no view change to report; the library calls
     * onViewChange when the calendar switches between month and week.
     */
    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
