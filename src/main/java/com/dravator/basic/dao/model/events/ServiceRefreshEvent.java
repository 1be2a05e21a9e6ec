package com.dravator.basic.dao.model.events;

/**
 * The service list must be refreshed.
 */
public class ServiceRefreshEvent {
}
