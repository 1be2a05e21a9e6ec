/*
 * Broadcasts Event objects to current collectors; with no replay, later collectors miss earlier
 * posts.
 */
package com.dravator.basic.dao.model.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object BroadcastEventBus {

    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    suspend fun <T : Event> postEvent(event: T) = _events.emit(event)
}
