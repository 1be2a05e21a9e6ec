package app.event;

/**
 * An event handed to an SDK fragment's onPageEvent hook.
 */
public class PageEvent {
}
