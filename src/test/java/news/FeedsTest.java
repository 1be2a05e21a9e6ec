/*
 * Drives each news feed screen against the local server and checks that a seeded title shows in
 * its list. Screens open in three ways: through a router or navigator whose recorded intent
 * start() then builds, as a MainActivity, or as a routed fragment through showPage with the extras
 * from channel(). listed waits for a title in the adapter's data, and rows and titles read that
 * data for the recommendation test, which compares row objects across a refresh.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.news.R;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import navigation.AppNavigator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The news feeds: a channel (J-news-01), the home first channel (J-news-02), recommendations and "not interested" (J-news-03),
 *  label news (J-news-05), the ask-politics channel (J-news-06), local news (J-news-07); a feed whose request
 *  fails shows its empty state. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest extends NewsScreenTest {

    @Test
    public void channelOpenedByItsCodeListsItsAndItsSubChannelsNews() throws Exception {
        // Opening by alias only records an intent; nextStarted picks it up and start() builds the
        // screen.
        AppRouter.openChannelByAlias(RuntimeEnvironment.getApplication(), "yaowen");
        View root = start(nextStarted()).getWindow().getDecorView();
        listed(root, "城市新图书馆今日开放");
        // Both titles must be listed in this one screen before the test passes.
        listed(root, "City app adds offline maps");
    }

    @Test
    public void homeFirstChannelShowsItsNews() throws Exception {
        View root = showPage("/news/fragment/FirstNewsFragment", channel("ch-yaowen", "yaowen")).getView();
        listed(root, "地铁三号线试运行");
    }

    /** The home tab's first channel, "For you": a recommend channel, whose rows stay out once turned down. */
    @Test
    public void recommendationTabShowsRecommendedNewsAndDropsOneNotOfInterest() throws Exception {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        RecyclerView home = listed(root, "东湖公园荷花初开");
        List<NewsItemBean> rows = rows(home);
        // Picks the first row flagged as a recommendation; getAsInt throws if the seed lists none,
        // failing the test here.
        int row = IntStream.range(0, rows.size()).filter(i -> rows.get(i).isRecommend()).findFirst().getAsInt();
        String dropped = rows.get(row).getTitle();
        // The data index plus the header count gives the adapter position, e.g. data row 3 with
        // one header is position 4.
        home.findViewHolderForAdapterPosition(row + ((BaseQuickAdapter<?, ?>) home.getAdapter()).getHeaderLayoutCount())
                .itemView.findViewById(R.id.iv_news_close).performClick();
        // The close icon opens a popup, and the entry is found in the content view of the
        // application's latest popup.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), TextView.class,
                v -> "不感兴趣".contentEquals(v.getText())).performClick();
        // rows is the list getData returned before the tap, so the wait passes once that list no
        // longer holds the dropped title.
        waitFor(() -> !titles(rows).contains(dropped));
        assertEquals("将减少类似内容推荐", ShadowToast.getTextOfLatestToast());

        // A second main screen checks that the drop outlasts the first screen.
        View again = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        RecyclerView list = listed(again, rows.get(0).getTitle());
        assertFalse(titles(rows(list)).contains(dropped));
        // Keeps the row object at the same index so the refresh can be told apart by identity.
        NewsItemBean shown = rows(list).get(row);
        find(again, RecommendSmartRefreshLayout.class, v -> true).autoRefresh();
        // Compares with ==, so a reload that brings rows with the same titles still counts as new
        // rows.
        waitFor(() -> rows(list).stream().noneMatch(r -> r == shown));
        // After the refresh, the dropped title still stays out.
        assertFalse(titles(rows(list)).contains(dropped));
    }

    @SuppressWarnings("unchecked")
    private static List<NewsItemBean> rows(RecyclerView list) {
        // The cast is unchecked; it relies on a news list's adapter data holding NewsItemBean
        // rows.
        return (List<NewsItemBean>) rows(list.getAdapter());
    }

    private static List<String> titles(List<NewsItemBean> rows) {
        return rows.stream().map(NewsItemBean::getTitle).collect(Collectors.toList());
    }

    /** A task page in the client web screen, on finishing a task, sends the reader to its label's news (J-main-27). */
    @Test
    public void labelNewsListsTheLabelsNews() throws Exception {
        // The plain activity only serves as the context that starts the client web screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openClientUrl(from, server.baseUrl() + "h5/page/tasks");
        View web = start(nextStarted()).getWindow().getDecorView();
        // The page's JavaScript bridge, registered as "o2oClient", is fetched from the shadow and
        // called by reflection in the way the page's script would call it.
        Object page = shadowOf(find(web, WebView.class, v -> true)).getJavascriptInterface("o2oClient");
        // The JSON carries finish type 2 and the label "summer"; this call starts the label news
        // screen that is picked up below.
        page.getClass().getMethod("skipFinishTask", String.class)
                .invoke(page, "{\"parameters\":{\"finishType\":2,\"finishLabel\":\"summer\"}}");
        View root = start(nextStarted()).getWindow().getDecorView();
        listed(root, "夏季用电高峰提示");
    }

    @Test
    public void askPoliticsChannelShowsItsNews() throws Exception {
        View root = showPage("/news/fragment/ZZGYAskPoliticsFragment", channel("ch-yaowen", "yaowen")).getView();
        listed(root, "Museum night tours return");
    }

    @Test
    public void localChannelShowsTheFirstDistrictsNews() throws Exception {
        ChannelBean local = new ChannelBean();
        local.setId("ch-local");
        local.setAlias("local");
        // Unlike channel(), this sets channelInfoJsonPath and no list path or content type.
        local.channelInfoJsonPath = server.baseUrl() + "news-portal.example/json/channel/local.channeljson";
        Bundle extras = new Bundle();
        extras.putParcelable("channel", local);
        View root = showPage("/news/fragment/LocalFragment", extras).getView();
        listed(root, "南明河步道夜景亮灯");
    }

    @Test
    public void failedFeedShowsTheEmptyState() throws Exception {
        // With the server stopped the feed's request fails, so the fragment ends in its empty
        // state.
        server.stop();
        shows(showPage("/news/fragment/FirstNewsFragment", channel("ch-yaowen", "yaowen")).getView(), "Nothing here yet");
    }
}
