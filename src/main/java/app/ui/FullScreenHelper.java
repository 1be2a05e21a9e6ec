/*
 * Switches an activity's window into fullscreen immersive landscape and back. The first switch
 * into fullscreen records the window flags, system UI visibility and requested orientation, and
 * later switches leave that record alone. restore() writes the record back and clears it, so the
 * next fullscreen records afresh. setFullScreen(false) only clears the fullscreen window flag, and
 * the system UI and orientation stay as they are until restore().
 */
package app.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Puts an activity into fullscreen landscape for a web page's fullscreen video and back: the first
 * switch remembers the window flags, system-ui visibility and orientation that {@link #restore()} puts back.
 */
public class FullScreenHelper {

    private final Activity activity;
    /**
     * True from the first fullscreen switch until restore(); it keeps a second switch from saving
     * the already-fullscreen state.
     */
    private boolean saved;
    private int savedFlags;
    private int savedSystemUi;
    private int savedOrientation;

    public FullScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void setFullScreen(boolean fullScreen) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (fullScreen) {
            if (!saved) {
                savedFlags = window.getAttributes().flags;
                savedSystemUi = window.getDecorView().getSystemUiVisibility();
                savedOrientation = activity.getRequestedOrientation();
                saved = true;
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Sensor landscape lets the device turn either way while staying in landscape.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Puts back what the first switch to fullscreen found. */
    public void restore() {
        if (activity == null || !saved) {
            return;
        }
        Window window = activity.getWindow();
        // Only the fullscreen bit is taken from the saved flags; other window flags changed in the
        // meantime are left as they are.
        if ((savedFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.getDecorView().setSystemUiVisibility(savedSystemUi);
        activity.setRequestedOrientation(savedOrientation);
        saved = false;
    }
}
