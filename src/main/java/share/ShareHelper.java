package share;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Shares the screen a fragment is shown on (its title) through the system share sheet.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, String.valueOf(activity.getTitle()));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
