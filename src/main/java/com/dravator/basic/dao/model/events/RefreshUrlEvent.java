package com.dravator.basic.dao.model.events;

/**
 * Reload the current web page.
 */
public class RefreshUrlEvent {
}
