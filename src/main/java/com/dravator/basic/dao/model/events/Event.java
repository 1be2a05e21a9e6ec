package com.dravator.basic.dao.model.events;

/**
 * Base of the events posted on BroadcastEventBus.
 */
public class Event {
}
