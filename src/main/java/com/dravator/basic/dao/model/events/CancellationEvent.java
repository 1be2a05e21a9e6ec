package com.dravator.basic.dao.model.events;

/**
 * The account was cancelled (log out everywhere).
 */
public class CancellationEvent {
}
