package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.find;
import static start.Screens.idle;
import static start.Screens.shows;
import static start.Screens.waitFor;
import static start.Screens.tap;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.NewsListAdapter2;
import com.dravator.basic.main.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/**
 * J-main-07: a tap on another bottom tab shows that tab's channels, here the video tab with the server's videos, led
 * by the news the server pins atop every tab's first channel (J-news-01's sticky news).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends ServerTest {

    @Test
    public void videoTabShowsTheVideoChannel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The home tab's first channel already holds the pinned news: it is moved atop, not shown twice.
        NewsListAdapter2 home = (NewsListAdapter2) waitFor(() -> find(root, RecyclerView.class, v -> v.getAdapter() instanceof NewsListAdapter2
                && v.getAdapter().getItemCount() > 0)).getAdapter();
        assertEquals(1, home.getItems().stream().filter(n -> "City app adds offline maps".equals(n.getTitle())).count());
        tap(root, "视频");
        shows(root, "City app adds offline maps");
        waitFor(() -> find(root, RecyclerView.class, v -> v.getAdapter() instanceof NewsListAdapter2
                && ((NewsListAdapter2) v.getAdapter()).getItems().stream().anyMatch(n -> "Sunrise over the harbour".equals(n.getTitle()))));
    }

    @Test
    public void homeTabShownAgainAfterAFarTabIsTheCachedOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The last tab is too far for the pager to keep the home tab, which it puts away.
        tap(root, "我的");
        tap(root, "首页");
        idle();
        // The home tab's fragment the screen reads (for its status bar, for a pushed channel) is the one shown.
        assertTrue(main.mainPagerAdapter.getCachedFragment(0).isVisible());
    }
}
