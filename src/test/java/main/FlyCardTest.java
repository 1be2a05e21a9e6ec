package main;

import static start.Screens.shows;

import android.view.View;
import app.ui.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-main-29: the "flycard" channel opens the fly-card screen: a tab per channel, its news as stacked cards. */
@RunWith(RobolectricTestRunner.class)
public class FlyCardTest extends MainScreenTest {

    @Test
    public void flyCardChannelShowsItsChannelsNewsAsCards() throws Exception {
        AppRouter.openChannelByAlias(from, "flycard");
        View root = open();
        shows(root, "视频 Video");
        shows(root, "城市新图书馆今日开放");
    }
}
