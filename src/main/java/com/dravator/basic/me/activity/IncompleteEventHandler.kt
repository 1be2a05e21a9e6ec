package com.dravator.basic.me.activity

import com.dravator.basic.dao.model.events.Event
import event.PunchTheClockEvent
import kotlinx.coroutines.flow.FlowCollector

// Lowers the incomplete task count and refreshes the pages when a punch event arrives.
class IncompleteEventHandler(private val activity: PunchTheClockActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // Events other than PunchTheClockEvent are ignored.
        when(value) {
            is PunchTheClockEvent -> {
                // Each event lowers the count by one, for example from 3 to 2, with no floor at
                // zero.
                activity.inCompleteTaskNum--
                activity.pagerAdapter.notifyDataSetChanged()
            }
        }
    }
}
