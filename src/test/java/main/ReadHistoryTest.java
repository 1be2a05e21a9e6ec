/*
 * Checks that opening an article from the yaowen channel feed recolours its row. The row's text
 * colour is sampled before the tap, and the tap must start an activity. The test then waits for a
 * row with the same title in the colour resource color_99, which must differ from the sampled
 * colour.
 */
package main;

import static org.junit.Assert.assertNotNull;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.waitFor;
import static start.Screens.shows;
import static start.Screens.tap;

import android.view.View;
import android.widget.TextView;
import app.ui.AppRouter;
import com.dravator.basic.main.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-data-13: an article opened from a feed joins the read history, and the feed shows its title greyed as read. */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryTest extends MainScreenTest {

    @Test
    public void openedArticleIsGreyedInTheFeed() throws Exception {
        AppRouter.openChannelByAlias(from, "yaowen");
        View root = open();
        String title = "城市新图书馆今日开放";
        TextView row = shows(root, title);
        // Sampled before the tap because the wait below requires the read colour to differ from
        // it; if the two were equal the predicate could never match.
        int unread = row.getCurrentTextColor();
        tap(root, title);
        assertNotNull(nextStarted());
        int read = from.getResources().getColor(R.color.color_99);
        waitFor(() -> find(root, TextView.class, v -> title.contentEquals(v.getText()) && v.getCurrentTextColor() == read && read != unread));
    }
}
