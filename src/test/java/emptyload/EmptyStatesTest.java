/*
 * Checks the two state widgets list screens use: EmptyLoadView, which wraps a target view and
 * switches among loading, error, empty and content, and EmptyLayout, which hides itself for
 * content and accepts clicks only in error states. EmptyLoadView takes the target's place in its
 * parent, and the test reads its state views by child index: 1 is loading, 2 is error and 3 is
 * empty. A retry is counted through the static retries counter, which the test resets to 0 before
 * building the view.
 */
package emptyload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dravator.basic.common.widget.EmptyLayout;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The empty, loading and error states that list screens show, with the views the application configures. */
@RunWith(RobolectricTestRunner.class)
public class EmptyStatesTest {

    /**
     * Static, so it keeps its count across tests in the class; the test sets it back to 0 before
     * use.
     */
    static final AtomicInteger retries = new AtomicInteger();

    /**
     * Same depth-first search as a find by text, but reports only whether any TextView in the tree
     * shows the text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void loadViewSwitchesBetweenStateViewsAndRetriesFromTheErrorView() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView content = new TextView(parent.getContext());
        parent.addView(content);
        retries.set(0);
        EmptyLoadView load = EmptyLoadView.builder().target(content)
                .setRetryListener(v -> retries.incrementAndGet()).build();

        // the application's default state is the content
        assertEquals(EmptyLoadView.STATE_SUCCESS, load.getCurrentState());
        assertEquals(View.VISIBLE, content.getVisibility());
        // The wrapper took the content's place as child 0 of the parent.
        assertEquals(load.getLoadLayout(), parent.getChildAt(0));

        load.showLoading();
        assertEquals(View.INVISIBLE, content.getVisibility());
        View loading = load.getLoadLayout().getChildAt(1);
        assertEquals(View.VISIBLE, loading.getVisibility());

        load.showError();
        View error = load.getLoadLayout().getChildAt(2);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        // Calling it in the error state leaves that state, and the error view, unchanged.
        load.hideLoading(); // only ends a loading state
        assertEquals(EmptyLoadView.STATE_ERROR, load.getCurrentState());
        // A click on the error view calls the retry listener once, taking the counter from 0 to 1.
        error.performClick();
        assertEquals(1, retries.get());

        load.showEmpty("nothing");
        View empty = load.getLoadLayout().getChildAt(3);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(shows(empty, "nothing"));

        load.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void emptyLayoutRetriesOnlyFromErrorStates() {
        EmptyLayout layout = new EmptyLayout(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        layout.setOnLayoutClickListener(v -> clicks.incrementAndGet());
        assertEquals(View.GONE, layout.getVisibility());

        layout.showLoading();
        assertEquals(View.VISIBLE, layout.getVisibility());
        // During loading, clicks are not passed to the listener, so the count stays 0.
        layout.performClick();
        assertEquals(0, clicks.get());

        layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        assertTrue(layout.getErrorState());
        layout.performClick();
        assertEquals(1, clicks.get());

        layout.setNoDataContent("no news");
        // NODATA is not an error state, so the click after it leaves the count at 1.
        layout.setErrorType(EmptyLayout.NODATA);
        assertFalse(layout.getErrorState());
        layout.performClick();
        assertEquals(1, clicks.get());

        layout.showContent();
        assertEquals(View.GONE, layout.getVisibility());
    }
}
