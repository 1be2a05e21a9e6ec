package refresh;

/**
 * Which pull gestures a list screen takes: none, pull-to-refresh only, load-more only, or both.
 */
public enum RefreshMode {
    NONE, TOP, BOTTOM, BOTH
}
