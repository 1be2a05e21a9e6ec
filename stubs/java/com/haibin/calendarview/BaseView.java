// Stand-in for Haibin CalendarView (com.haibin:calendarview 3.7.1): common base of MonthView and WeekView (the paints,
// item size and text baseline that the drawing hooks of subclasses read; tap-to-select).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Has no lunar-text paints, unlike the library's BaseView, which also prepares paints for the
 * lunar line drawn under each day.
 */
public abstract class BaseView extends View implements View.OnClickListener {
    CalendarViewDelegate mDelegate;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mX;
    protected float mY;
    protected boolean isClick = true;
    protected int mCurrentItem = -1;

    public BaseView(Context context) {
        super(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setFakeBoldText(true);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        setOnClickListener(this);
    }

    final void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        mCurMonthTextPaint.setColor(delegate.curMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mCurDayTextPaint.setColor(delegate.curDayTextColor);
        mSchemeTextPaint.setColor(delegate.schemeTextColor);
        mSelectTextPaint.setColor(delegate.selectedTextColor);
        mSchemePaint.setColor(delegate.schemeThemeColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(delegate.dayTextSize);
        }
        mItemHeight = delegate.calendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Called before each draw pass, after mItemWidth/mItemHeight are known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mItems != null && mItems.indexOf(calendar) == mCurrentItem;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
            isClick = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && isClick) {
            isClick = Math.abs(event.getY() - mY) <= 50;
        }
        return super.onTouchEvent(event);
    }

    /** The item under the last touch, or null. */
    protected Calendar getIndex() {
        if (mItemWidth == 0 || mItemHeight == 0 || mItems == null) return null;
        int indexX = (int) (mX - getPaddingLeft()) / mItemWidth;
        if (indexX >= 7) indexX = 6;
        int indexY = (int) mY / mItemHeight;
        int position = indexY * 7 + indexX;
        if (position >= 0 && position < mItems.size()) return mItems.get(position);
        return null;
    }

    @Override
    public void onClick(View v) {
        if (!isClick || mDelegate == null) return;
        Calendar calendar = getIndex();
        if (calendar == null) return;
        if (mDelegate.isIntercept(calendar)) {
            if (mDelegate.calendarInterceptListener != null) mDelegate.calendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        mCurrentItem = mItems.indexOf(calendar);
        mDelegate.selectedCalendar = calendar;
        invalidate();
        CalendarView host = findHost();
        if (host != null) host.onItemSelected(calendar, true);
    }

    private CalendarView findHost() {
        android.view.ViewParent p = getParent();
        while (p != null && !(p instanceof CalendarView)) p = p.getParent();
        return (CalendarView) p;
    }
}
