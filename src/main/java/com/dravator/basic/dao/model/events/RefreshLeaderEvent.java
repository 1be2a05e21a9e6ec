package com.dravator.basic.dao.model.events;

/**
 * Refresh the leader pages.
 */
public class RefreshLeaderEvent {
}
