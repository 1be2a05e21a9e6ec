package civilization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.ActionDetailsActivity;
import com.dravator.basic.civilization.activity.ActionShowDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Practice activities and their results, as the civilization channel tabs show them. */
@RunWith(RobolectricTestRunner.class)
public class PracticeActivitiesTest extends CivicScreens {

    /** J-civilization-09: the activity tab lists the server's practice activities. */
    @Test
    public void activityTabListsTheActivities() throws Exception {
        View root = showPage("/civilization/ActionPracticeFragment");
        shows(root, "Riverbank clean-up day");
        shows(root, "Reading hour for seniors");
    }

    /** With the server down the tab shows its network error instead of an empty list. */
    @Test
    public void activityTabShowsTheErrorWhenTheServerIsDown() throws Exception {
        server.stop();
        shows(showPage("/civilization/ActionPracticeFragment"), "Network error, tap to retry");
    }

    /** Scrolled to its end, the list loads the last page (12 activities, 10 a page) and then says it has no more. */
    @Test
    public void scrolledToTheEndTheListLoadsTheLastPage() throws Exception {
        View root = showPage("/civilization/ActionPracticeFragment");
        shows(root, "Riverbank clean-up day");
        RecyclerView list = find(root, RecyclerView.class, v -> true);
        int firstPage = list.getAdapter().getItemCount();
        list.smoothScrollToPosition(firstPage - 1);
        waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shows(root, "Chess club for neighbours");
        shows(root, "已经到底了");
    }

    /** J-civilization-10: a tapped activity opens its published page. */
    @Test
    public void tappedActivityOpensItsPage() throws Exception {
        View root = showPage("/civilization/ActionPracticeFragment");
        tapRow(shows(root, "Reading hour for seniors"));

        Intent intent = nextStarted();
        assertEquals(ActionDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ActionDetailsActivity detail = start(intent);
        WebView page = waitFor(() -> find(detail.getWindow().getDecorView(), WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null));
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/nacpc.example/activity/act-2.html"));
    }

    /** J-civilization-11: the results tab shows each result's organiser, title and likes. */
    @Test
    public void resultsTabShowsTheResults() throws Exception {
        View root = showPage("/civilization/ACTION_SHOW_FRAGMENT");
        shows(root, "Clean-up day: 2 tons of litter cleared");
        shows(root, "Yunyan Practice Station");
    }

    /** J-civilization-12: a result's page counts a like, and the server keeps it. */
    @Test
    public void resultPageCountsALike() throws Exception {
        View root = showPage("/civilization/ACTION_SHOW_FRAGMENT");
        shows(root, "Sixty volunteers joined").performClick();

        Intent intent = nextStarted();
        assertEquals(ActionShowDetailsActivity.class.getName(), intent.getComponent().getClassName());
        View page = start(intent).getWindow().getDecorView();
        TextView count = waitFor(() -> find(page, TextView.class, v -> v.getId() == R.id.tv_praise_num && "4".contentEquals(v.getText())));
        page.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> "5".contentEquals(count.getText()));

        View again = start(intent).getWindow().getDecorView();
        waitFor(() -> find(again, TextView.class, v -> v.getId() == R.id.tv_praise_num && "5".contentEquals(v.getText())));
        assertTrue(again.findViewById(R.id.iv_praise).isSelected());
    }
}
