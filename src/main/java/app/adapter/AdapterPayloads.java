package app.adapter;

/**
 * Payloads passed to notifyItem(Range)Changed so that bound holders rebind only the changed part.
 */
public final class AdapterPayloads {
    /** The praise/collect/comment counts of the list's items were reloaded. */
    public static final String PROPERTIES_CHANGED = "properties_changed";

    private AdapterPayloads() {
    }
}
