package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the tests take through the app's screens, as a user and Android would. */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The activity the app asks Android to start next (ARouter starts it from its own thread's callback). The system's
     * permission prompt, which the main screen asks for a second after it opens, is passed over.
     */
    public static Intent nextStarted() throws InterruptedException {
        return waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) ? null : next;
        });
    }

    /** Starts the activity an intent names, as Android would, and lets it settle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Idles the main looper while the app's requests to the local server run on their own threads. */
    public static <T> T waitFor(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the screen did not show it within 10 s");
    }

    /** The first view under root, depth first, that the test accepts. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && root.isShown() && test.test((T) root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view showing exactly this text; on failure the screen's views are printed. */
    public static TextView shows(View root, String text) throws InterruptedException {
        try {
            return waitFor(() -> find(root, TextView.class, v -> text.contentEquals(v.getText())));
        } catch (AssertionError e) {
            dump(root, "");
            throw e;
        }
    }

    /** Taps the view showing exactly this text, or the nearest clickable view holding it (a row, a tab). */
    public static void tap(View root, String text) throws InterruptedException {
        View v = shows(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Prints the view tree: class, visibility, text, and a list's adapter and row count. */
    public static void dump(View v, String indent) {
        String extra = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            extra = " adapter=" + (a == null ? null : a.getClass().getSimpleName() + " n=" + a.getItemCount());
        }
        System.out.println("[dump]" + indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + extra);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }
}
