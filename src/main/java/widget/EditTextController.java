package widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Keyboard controller shared by the EditTexts of a form: show(EditText) opens the keyboard for a
 * field, attach(EditText) moves an open keyboard to another field, currentPosition is the index of
 * the field being edited, and a touch on another view (onViewTouched) closes the keyboard.
 */
public class EditTextController {

    public final Context context;
    public EditText editText;
    public int currentPosition = -1;
    public boolean showing;

    public EditTextController(Context context) {
        this.context = context;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Opens the keyboard for this field. */
    public void show(EditText editText) {
        attach(editText);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        showing = true;
    }

    /** Points the open keyboard at this field. */
    public void attach(EditText editText) {
        this.editText = editText;
        editText.requestFocus();
    }

    /** A touch outside the fields closes the keyboard. */
    public void onViewTouched() {
        hide();
    }

    public void hide() {
        View target = editText;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
        showing = false;
    }
}
