/*
 * Tests the topic screens against the test server: search results, the empty search's
 * pull-to-refresh, both detail page styles and a topic group's list. Fragments are opened by route
 * through showPage. The detail pages are reached through openTopic, whose ARouter navigation is
 * recorded as a start request that nextStarted returns and start launches. The last test keeps a
 * detail page open and hands it a new intent, which must switch the page to the second topic's
 * articles.
 */
package news;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.shows;
import static start.Screens.waitFor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.news.Topic.TopicFragment;
import com.dravator.basic.news.detail.TopicDetailActivity;
import com.dravator.basic.news.detail.TopicDetailBActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Topic search results (J-news-12), a special topic's page in style A (J-news-19) and B (J-news-20), and a topic
 *  group's list (J-news-21). */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest extends NewsScreenTest {

    @Test
    public void topicSearchListsTheMatchingTopics() throws Exception {
        Bundle extras = new Bundle();
        // The fragment reads the query from the searchKey argument, and renewal matches the
        // server's city renewal topic.
        extras.putString("searchKey", "renewal");
        View root = showPage("/news/topicFragment", extras).getView();
        listed(root, "城市更新 City renewal");
    }

    @Test
    public void topicSearchWithNoMatchEndsItsPullToRefresh() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("searchKey", "no such topic");
        TopicFragment page = showPage("/news/topicFragment", extras);
        // Waiting for the no-data state makes the refresh below run only after the empty answer
        // has arrived, not while the first load is still pending.
        waitFor(() -> page.emptyLayout.getErrorType() == EmptyLayout.NODATA_MESSAGE);
        // A refresh on an empty result must still end. Otherwise the header keeps its refreshing
        // text and the pull hint checked next never returns.
        page.refreshLayout.refresh();
        // The header shows "正在刷新..." until the list is told the refresh ended, then its pull hint again.
        shows(page.getView(), "下拉刷新");
    }

    /** AppRouter's call for a topic item (content type 6); the topic style picks the page. */
    private void openTopic(String path) {
        // detailJsonPath points at the test server's tp01 topic file, which holds the articles
        // both detail styles list.
        ARouter.getInstance().build(path)
                .withString("contentId", "tp01")
                .withString("title", "城市更新 City renewal")
                .withString("detailJsonPath", server.baseUrl() + "news-portal.example/json/topic/tp01.topicjson")
                .withString("channelId", "ch-yaowen")
                .withString("channelName", "要闻 Top stories")
                .withInt("isChild", 0)
                .navigation();
    }

    @Test
    public void topicItemOpensTheTopicWithItsArticles() throws Exception {
        openTopic("/news/TopicDetailActivity");
        Intent intent = nextStarted();
        assertEquals(TopicDetailActivity.class.getName(), intent.getComponent().getClassName());
        View root = start(intent).getWindow().getDecorView();
        listed(root, "老街改造方案公示");
    }

    @Test
    public void topicItemInStyleBShowsTheTopicsTitleAndArticles() throws Exception {
        openTopic("/news/TopicDetailBActivity");
        Intent intent = nextStarted();
        assertEquals(TopicDetailBActivity.class.getName(), intent.getComponent().getClassName());
        View root = start(intent).getWindow().getDecorView();
        shows(root, "城市更新 City renewal");
        listed(root, "老街改造方案公示");
    }

    @Test
    public void topicGroupListsItsArticles() throws Exception {
        NewsTopicBean group = new NewsTopicBean();
        group.id = "tp02";
        // The group is identified by its JSON URL on the test server, which the list fragment
        // reads for its articles.
        group.groupJsonUrl = server.baseUrl() + "news-portal.example/json/topic/tp02.topicjson";
        Bundle extras = new Bundle();
        extras.putParcelable("topicBean", group);
        View root = showPage("/news/topicChannelListFragment", extras).getView();
        listed(root, "夏季用电高峰提示");
    }

    @Test
    public void openTopicPageShowsTheTopicANewIntentNames() throws Exception {
        openTopic("/news/TopicDetailActivity");
        Intent first = nextStarted();
        // Built through a controller rather than start, so the same activity instance can receive
        // newIntent later.
        ActivityController<TopicDetailActivity> page = Robolectric.buildActivity(TopicDetailActivity.class, first).setup();
        View root = page.get().getWindow().getDecorView();
        listed(root, "老街改造方案公示");
        // The copy swaps both contentId and detailJsonPath to tp02. Only if the open page reloads
        // from the new intent does the tp02 article appear.
        page.newIntent(new Intent(first).putExtra("contentId", "tp02")
                .putExtra("detailJsonPath", server.baseUrl() + "news-portal.example/json/topic/tp02.topicjson"));
        listed(root, "夏季用电高峰提示");
    }
}
