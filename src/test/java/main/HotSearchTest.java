package main;

import static start.Screens.shows;
import static start.Screens.tap;

import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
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
}
