package app.events;

/**
 * Posted when the app is opened or brought back, so the main screen reports the open to the
 * statistics service.
 */
public class OpenStatisticEvent {
}
