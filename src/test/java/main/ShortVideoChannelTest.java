package main;

import static start.Screens.shows;

import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J-main-43: the short-video channel home, opened by its route with the channel id as the short-video
 * viewer's channel logo passes it, shows the channel's name and its videos, each with its play count.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoChannelTest extends MainScreenTest {

    private View openChannelHome() throws Exception {
        return open(ARouter.getInstance().build("/main/ShortVideoChannelHomeActivity").withString("channelId", "ch-shipin-new"));
    }

    @Test
    public void channelHomeShowsItsNameAndVideos() throws Exception {
        View root = openChannelHome();
        shows(root, "最新 Latest");
        shows(root, "Sunrise over the harbour");
    }

    @Test
    public void gridShowsHowOftenEachVideoWasPlayed() throws Exception {
        // Another reader's app reported that it played the sunrise video.
        new URL(server.baseUrl() + "contentapi/api/content/addReadCountByLog?id=n20&type=1").openStream().close();
        View root = openChannelHome();
        shows(root, "1次播放");
    }
}
