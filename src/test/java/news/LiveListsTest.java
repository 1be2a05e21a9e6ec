/*
 * Shows the live fragments by route through showPage, with the live channel's extras or a search
 * key, and checks seeded titles in them. The room test opens the live detail through the router
 * with the arguments a live item carries, then checks the description and the player. It then
 * opens the room a second time to see the watch count that the first visit raised.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.shows;
import static start.Screens.waitFor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.live.LiveActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live channel grid (J-news-09), the on-air list (J-news-10), live search (J-news-11) and the live room (J-news-28) with its watch count. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest extends NewsScreenTest {

    @Test
    public void liveChannelGridsReplaysUnderTheOnAirAndUpcomingLives() throws Exception {
        View root = showPage("/news/fragment/liveFragment", channel("ch-live", "live")).getView();
        // Replays are checked in the list's adapter data; the on-air and upcoming lives are
        // checked as shown text.
        listed(root, "图书馆开馆仪式回放");
        shows(root, "城市马拉松直播 City marathon live");
        shows(root, "夏夜音乐会预告 Summer night concert");
    }

    @Test
    public void onAirListFetchesTheLivesOnAir() throws Exception {
        View root = showPage("/news/fragment/LiveOnListFragment", channel("ch-live", "live")).getView();
        listed(root, "城市马拉松直播 City marathon live");
    }

    @Test
    public void liveSearchListsTheMatchingLives() throws Exception {
        Bundle extras = new Bundle();
        // The search fragment reads its query from the "searchKey" extra; "concert" is meant to
        // match the summer concert's English title.
        extras.putString("searchKey", "concert");
        View root = showPage("/news/LiveNewSearchFragment", extras).getView();
        listed(root, "夏夜音乐会预告 Summer night concert");
    }

    @Test
    public void liveItemOpensTheRoomWithItsStream() throws Exception {
        // AppRouter's call for a live item (content type 7).
        ARouter.getInstance().build("/news/liveDetail")
                .withString("contentId", "lv01")
                .withString("detailJsonPath", server.baseUrl() + "news-portal.example/json/live/lv01.livejson")
                .withInt("liveState", 2)
                .withString("channelId", "ch-yaowen")
                .withString("channelName", "要闻 Top stories")
                .navigation();
        // The router only records the start; the intent is checked to name LiveActivity before
        // start() builds it.
        Intent intent = nextStarted();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        LiveActivity room = start(intent);
        View root = room.getWindow().getDecorView();
        // The description comes from the lv01 detail file that detailJsonPath names on the local
        // server.
        shows(root, "两万名跑者沿河开跑。Twenty thousand runners along the river.");
        // On air with a stream: the player shows instead of the cover.
        assertNotNull(find(root, XYVideoPlayer.class, v -> true));
        // The room counts each visit; the next visit sees this one in its watch count.
        waitFor(() -> find(root, TextView.class, v -> v.getText().toString().endsWith("人观看")));
        // The second open passes only contentId and liveState, with no detail path or channel.
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "lv01").withInt("liveState", 2).navigation();
        View again = start(nextStarted()).getWindow().getDecorView();
        // Accepts 1 or 2, depending on whether this second visit has been counted by the time the
        // page reads the count.
        waitFor(() -> find(again, TextView.class, v -> v.getText().toString().matches("[12]人观看")));
    }
}
