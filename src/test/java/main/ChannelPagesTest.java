package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.shows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import app.ui.AppRouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.activity.NewsActivity;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A channel icon opens its channel full-screen, and the channel's settings pick its page:
 * J-main-09 sub-channel tabs for a channel that shows its sub-channels, J-main-11 a web page for a link channel.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPagesTest extends MainScreenTest {

    /** The channel as the server's channel list describes it, opened as a tapped channel icon opens it. */
    private View openChannel(String channelJson) throws Exception {
        AppRouter.openChannel(from, new Gson().fromJson(channelJson, ChannelBean.class));
        Intent intent = nextStarted();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        return ((Activity) start(intent)).getWindow().getDecorView();
    }

    @Test
    public void channelWithSubChannelsShowsThemAsTabs() throws Exception {
        View root = openChannel("{\"id\":\"ch-yaowen\",\"alias\":\"yaowen\",\"name\":\"要闻 Top stories\",\"channelType\":1,\"isShowSub\":1}");
        shows(root, "科技 Tech");
    }

    @Test
    public void linkChannelShowsItsWebPage() throws Exception {
        String page = server.baseUrl() + "h5.example/h5/content/n01";
        View root = openChannel("{\"id\":\"ch-link\",\"alias\":\"city_h5\",\"name\":\"City H5\",\"channelType\":5,\"linkUrl\":\"" + page + "\"}");
        WebView web = waitFor(() -> find(root, WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page));
    }
}
