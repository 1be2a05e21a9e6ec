package action;

/**
 * Told of a user action (the action code, e.g. "A0021" praise) on a content id.
 */
public interface ActionListener {
    void onAction(String action, String id);
}
