package widget;

import android.view.MotionEvent;
import android.view.View;

public class ActionTouchListener implements View.OnTouchListener {

    public EditTextController controller;

    public ActionTouchListener(EditTextController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (null != controller) {
            // On motion up execute the click action.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Only ACTION_UP is forwarded. Down, move and cancel events do nothing here.
                controller.onViewTouched();
            }
        }
        // Return false so that the view's own touch handling is also executed.
        return false;
    }
}
