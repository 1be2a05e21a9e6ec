package event;

import com.dravator.basic.dao.model.events.Event;

/**
 * A check-in (punch-the-clock) task has been done; the check-in list lowers its count of open tasks.
 */
public class PunchTheClockEvent extends Event {
}
