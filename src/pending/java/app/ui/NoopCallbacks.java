package app.ui;

public final class NoopCallbacks {

    /**
     * Ignores the listener, so calling this has no effect.
     */
    public static void handle(UpdateManager.UpdateListener doNothings) {
        // 空实现
    }
}
