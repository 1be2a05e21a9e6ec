package main;

import static start.Screens.shows;

import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J-main-43: the short-video channel home, opened by its route with the channel id as the short-video
 * viewer's channel logo passes it, shows the channel's name and its videos.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoChannelTest extends MainScreenTest {

    @Test
    public void channelHomeShowsItsNameAndVideos() throws Exception {
        View root = open(ARouter.getInstance().build("/main/ShortVideoChannelHomeActivity").withString("channelId", "ch-shipin-new"));
        shows(root, "最新 Latest");
        shows(root, "Sunrise over the harbour");
    }
}
