// Stand-in for update-app (com.qianwen:update-app 3.5.x, app fork with a version-check call), not served by any registry: only the members the app calls.
package com.vector.update_app;

/**
 * Steps of one update check; subclasses override what they need.
 */
public class UpdateCallback {

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment(updateApp);
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
