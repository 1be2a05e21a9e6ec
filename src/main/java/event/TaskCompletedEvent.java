package event;

import com.dravator.basic.dao.model.events.Event;

/**
 * A check-in task has been completed (all its actions done); the completed-task list reloads.
 */
public class TaskCompletedEvent extends Event {
}
