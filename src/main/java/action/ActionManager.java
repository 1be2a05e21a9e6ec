package action;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the user's actions on contents (visit, praise, comment, share, by action code) to every
 * registered listener.
 */
public final class ActionManager {

    private static final ActionManager INSTANCE = new ActionManager();

    private final List<ActionListener> listeners = new CopyOnWriteArrayList<>();

    private ActionManager() {
    }

    public static ActionManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ActionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ActionListener listener) {
        listeners.remove(listener);
    }

    /** Reports one action on a content to the listeners. */
    public void onAction(String action, String id) {
        for (ActionListener listener : listeners) {
            listener.onAction(action, id);
        }
    }
}
