package com.dravator.basic.dao.model.events;

/**
 * The followed media list changed.
 */
public class FollowListChangeEvent {
}
