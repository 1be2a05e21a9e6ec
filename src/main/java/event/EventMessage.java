package event;

/**
 * A message handed to an SDK fragment's onEvent hook.
 */
public class EventMessage {
}
