package com.dravator.basic.dao.model.events;

/**
 * The reading text size setting changed.
 */
public class ChangeTextSizeEvent {
}
