/*
 * Lets a view hand touch interception and dispatch decisions to another object.
 */
package app.base;

import android.view.MotionEvent;

public interface TouchCallback {
    boolean interceptTouch(MotionEvent event);

    boolean dispatchTouch(MotionEvent event);
}
