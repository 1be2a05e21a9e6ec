/*
 * Draws the row of weekday labels above the calendar from a layout whose children are TextViews.
 * onWeekStartChange relabels every child from a string array according to the chosen first day of
 * the week. onDateSelected moves the selected state from the previously marked child to the child
 * for the chosen date, and selectedIndex remembers which one is marked between calls.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.WeekBar;
import com.dravator.basic.civilization.R;

import com.haibin.calendarview.Calendar;

public  class CustomWeekBar extends WeekBar {  
    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_ff_313136));
    }
  
    /** 
     * 返回自定义周信息的文本 
     * @param week  星期位置
     * @param selectType 1:周日 2：周一
     * @return 自定义周信息文本 
     */  
    private String getWeekText(int week, int selectType) {
        // With selectType 1 the position indexes the array directly. With 2 the labels shift
        // forward by one and position 6 wraps to 0, so week 0 gives weeks[1]. Any other value
        // shifts back and position 0 wraps to 6.
        String[] weeks = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        switch (selectType) {
            case 1:
                return weeks[week];
            case 2:
                return week == 6 ? weeks[0] : weeks[week + 1];
            default:
                return week == 0 ? weeks[6] : weeks[week - 1];
        }
    }

    /**
     * The index starts at 0, so the first selection clears child 0 before it marks the new child.
     */
    public int selectedIndex;
    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(selectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        selectedIndex = index;
    }
    
    /** 
     * @param selectType 1:周日 2：周一
     * @Description  循环绘制周信息  
     */  
    @Override  
    public void onWeekStartChange(int selectType) {
        // Each child is cast to TextView, so the inflated layout must hold only TextViews.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tvWeek =  (TextView) getChildAt(i);
            tvWeek.setText(getWeekText(i, selectType));
        }
    }
}
