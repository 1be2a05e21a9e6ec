package com.dravator.basic.dao.model.events;

/**
 * The politics licence was accepted.
 */
public class PriraLorLicenseEvent {
}
