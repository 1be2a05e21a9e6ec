/*
 * Single-method callback reporting an edit action with a next index and an EditText.
 */
package widget;

import android.widget.EditText;

public interface EditTextCallback {
    void onEditAction(int nextIndex, EditText editText);
}
