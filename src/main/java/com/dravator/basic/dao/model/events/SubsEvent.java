package com.dravator.basic.dao.model.events;

/**
 * The subscription list changed.
 */
public class SubsEvent {
}
