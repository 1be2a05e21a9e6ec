package com.dravator.basic.dao.model.events;

/**
 * The user common services list changed.
 */
public class CommonServiceUpdateEvent {
}
