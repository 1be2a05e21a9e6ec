/*
 * Sorts one calendar day into a display type for a sign-in activity list, based on the activity's
 * start and end dates and today's date. The constructor parses the optional "yyyy-MM-dd" bounds
 * and checks them first. Only days inside the window are then compared with the current year and
 * day of year, giving today, past or future. The type is fixed at construction. actionType starts
 * at 0 and can be changed later.
 */
package com.dravator.basic.dao.model.response.user

import android.text.TextUtils
import app.advert.DateUtil
import java.util.Calendar
import java.util.Date
import com.chad.library.adapter.base.entity.MultiItemEntity

class ActivitySignInBean(val date: Date, startDate: String?, endDate: String?) : MultiItemEntity {
    val time: Long
    val startTime: Long
    val endTime: Long

    override val itemType: Int
    var actionType = 0

    companion object {
        const val ITEM_TYPE_NOT_STARTED = 0
        const val ITEM_TYPE_PAST = 1
        const val ITEM_TYPE_TODAY = 2
        const val ITEM_TYPE_FUTURE = 3
        const val ITEM_TYPE_OVER = 4

        const val ACTION_TYPE_SIGN_IN = 1//签到
        const val ACTION_TYPE_REPAIR_SIGN_IN = 2//补签到
        const val ACTION_TYPE_MORE_ACTIVITY = 3//更多活动
    }

    init {
        time = date.time
        // An empty or null bound becomes Long.MIN_VALUE or Long.MAX_VALUE, so that side of the
        // window never excludes a day.
        startTime = if (TextUtils.isEmpty(startDate)) Long.MIN_VALUE else DateUtil.parse(startDate, "yyyy-MM-dd").time
        endTime = if (TextUtils.isEmpty(endDate)) Long.MAX_VALUE else DateUtil.parse(endDate, "yyyy-MM-dd").time
        var tempItemType: Int
        if (time < startTime && !DateUtil.isSameDay(time, startTime)) {
            tempItemType = ITEM_TYPE_NOT_STARTED
        } else if (time > endTime && !DateUtil.isSameDay(time, endTime)) {
            tempItemType = ITEM_TYPE_OVER
        } else {
            val curCalendar: Calendar = Calendar.getInstance()
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // Year is compared before day of year because day numbers restart each year. A date
            // from last year is PAST even if its day number is higher than today's.
            tempItemType = if (calendar[Calendar.YEAR] == curCalendar[Calendar.YEAR]) {
                val curDay = curCalendar[Calendar.DAY_OF_YEAR]
                val day = calendar[Calendar.DAY_OF_YEAR]
                if (day - curDay == 0) {
                    ITEM_TYPE_TODAY
                } else if (day - curDay <= 0) {
                    ITEM_TYPE_PAST
                } else {
                    ITEM_TYPE_FUTURE
                }
            } else if (calendar[Calendar.YEAR] < curCalendar[Calendar.YEAR]) {
                ITEM_TYPE_PAST
            } else {
                ITEM_TYPE_FUTURE
            }
        }
        itemType = tempItemType
    }
}
