/*
 * Shows the tips fragment in a plain host after sign-in. It reads each tip's row as the parent of
 * its text view, and its status from tv_burst_status. One test checks reply states, order and a
 * tip that must not appear; the other stops the server first.
 */
package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.find;
import static start.Screens.shows;
import static start.Screens.waitFor;

import android.view.View;
import android.widget.TextView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/** J-me-21: "my news tips" lists the tips the reader sent, newest first, with whether the newsroom replied. */
@RunWith(RobolectricTestRunner.class)
public class BurstListTest extends ServerTest {

    private static View row(View root, String tip) throws InterruptedException {
        // Assumes the tip's text view sits directly in its row layout, so its parent holds
        // tv_burst_status.
        return (View) shows(root, tip).getParent();
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_burst_status)).getText().toString();
    }

    @Test
    public void listsTheReadersTipsWithTheirReplyState() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = MeScreens.showPage("/me/burstFragment", null);
        // An untitled tip shows its text.
        View untitled = row(root, "Street lights out on Pine Lane all week.");
        View older = row(root, "Water main burst on Elm Road");
        assertEquals("待回复", status(untitled));
        assertEquals("已回复", status(older));
        // Newest first: a smaller top means higher on screen, so the pending untitled tip sits
        // above the replied Elm Road tip.
        assertTrue(untitled.getTop() < older.getTop());
        assertEquals(null, find(root, TextView.class, v -> "Stray dogs in the park".contentEquals(v.getText())));
    }

    @Test
    public void tipsThatCannotLoadShowTheErrorLayout() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        server.stop();
        View root = MeScreens.showPage("/me/burstFragment", null);
        waitFor(() -> find(root, EmptyLayout.class, v -> v.getErrorType() == EmptyLayout.NETWORK_ERROR));
    }
}
