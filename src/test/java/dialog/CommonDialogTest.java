/*
 * Builds the confirm dialog with CommonDialog.AlertDialogBuilder, taps its confirm and cancel
 * buttons, found by their text, and checks that each tap closes the dialog and calls the matching
 * listener method once, in the order tapped.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The confirm dialog that screens ask before deleting, leaving or opening another app. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    /**
     * Searches the tree depth-first and returns the first TextView whose text equals the given
     * string, checking a view before its children; it returns null when no view matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Both dialogs append to the same list, so the final assertion checks the order of the two
     * calls as well as their presence.
     */
    private static CommonDialog show(Activity activity, List<String> calls) {
        return new CommonDialog.AlertDialogBuilder(activity).setTitle("Delete")
                .setMessage("Delete this comment?").setConfirmText("Yes").setCancelText("No")
                .setDialogListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm() {
                        calls.add("confirm");
                    }

                    @Override
                    public void onCancel() {
                        calls.add("cancel");
                    }
                }).show();
    }

    @Test
    public void confirmAndCancelEachCallTheirListenerAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();

        CommonDialog dialog = show(activity, calls);
        find(dialog.getWindow().getDecorView(), "Yes").performClick();
        assertFalse(dialog.isShowing());

        dialog = show(activity, calls);
        find(dialog.getWindow().getDecorView(), "No").performClick();
        assertFalse(dialog.isShowing());

        // One confirm followed by one cancel gives exactly this list; an extra or missing listener
        // call would change it.
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}
