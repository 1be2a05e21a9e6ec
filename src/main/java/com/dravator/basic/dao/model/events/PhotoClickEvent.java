package com.dravator.basic.dao.model.events;

/**
 * A picture of the photo viewer was tapped.
 */
public class PhotoClickEvent {
}
