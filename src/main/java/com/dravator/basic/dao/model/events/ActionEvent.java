package com.dravator.basic.dao.model.events;

/**
 * Practice action list changed (refresh the action show lists).
 */
public class ActionEvent {
}
