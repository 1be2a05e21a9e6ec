/*
 * Tests the hot search screen, opened through its route with the same extras in each test. A tap
 * on a hot word must list that word's news, and a search sent while no network is active must
 * leave the search button enabled afterwards.
 */
package main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.shows;
import static start.Screens.tap;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-main-17: the hot search screen shows the server's hot words; a tapped word is searched. */
@RunWith(RobolectricTestRunner.class)
public class HotSearchTest extends MainScreenTest {

    @Test
    public void tappedHotWordListsItsNews() throws Exception {
        // The extras AppRouter.openSearch passes for the home tab's search box.
        View root = open(ARouter.getInstance().build("/main/HotSearchActivity")
                .withString("toolType", "news")
                .withString("channelId", "ch-index")
                .withString("search_key", "")
                .withInt("type", 0)
                .withBoolean("is_home_news", false));
        tap(root, "library");
        shows(root, "Library card now works on buses");
    }

    @Test
    public void searchButtonWorksAgainAfterASearchWithoutNetwork() throws Exception {
        View root = open(ARouter.getInstance().build("/main/HotSearchActivity")
                .withString("toolType", "news")
                .withString("channelId", "ch-index")
                .withString("search_key", "")
                .withInt("type", 0)
                .withBoolean("is_home_news", false));
        // The network drops: Android then has no active network.
        shadowOf((ConnectivityManager) root.getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ((EditText) root.findViewById(R.id.et_search_key)).setText("library");
        // The tap sends the search while the shadow connectivity manager reports no active
        // network, and the button is read right after it.
        tap(root, "搜索");
        // An enabled button shows that the failed search did not leave it disabled, so another
        // search can still be sent.
        assertTrue(root.findViewById(R.id.tv_search).isEnabled());
    }
}
