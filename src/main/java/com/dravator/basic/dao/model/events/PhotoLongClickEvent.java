package com.dravator.basic.dao.model.events;

/**
 * A picture of the photo viewer was long-pressed.
 */
public class PhotoLongClickEvent {
}
