package widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Forwards each text change of one EditText, together with that view, to a listener, so one
 * listener can serve several inputs.
 */
public class TextWatcherAdapter implements TextWatcher {
    private final EditText editText;
    private final OnTextChangedListener listener;

    public TextWatcherAdapter(EditText editText, OnTextChangedListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChanged(s, editText);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, View view);
    }
}
