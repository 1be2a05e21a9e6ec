/*
 * Accepts an update listener and does nothing with it.
 */
package app.ui;

import app.update.UpdateManager;

public final class NoopCallbacks {

    public static void handle(UpdateManager.UpdateListener doNothings) {
        // 空实现
    }
}
