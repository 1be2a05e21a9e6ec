package widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Every touch on an EditText opens the controller for that field, or retargets it.
 */
public class EditTextTouchListener implements View.OnTouchListener {
    public int position;
    public EditTextController listener;

    public EditTextTouchListener(EditTextController listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (null != listener) {
            // On motion up execute the click action.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // The position is set before show or attach, so the controller acts on this
                // field's index.
                listener.setCurrentPosition(position);
                if (!listener.isShowing()) {
                    // The view must be an EditText, or the cast throws.
                    listener.show((EditText) view);
                } else {
                    listener.attach((EditText) view);
                }
            }
        }

        // Return false so that the view's own touch handling is also executed.
        return false;
    }
}
