package vl;

/**
 * An event handed to an SDK fragment's onBusEvent hook.
 */
public class BusEvent {
}
