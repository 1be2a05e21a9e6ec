package subscribe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import app.ui.AppRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity;
import com.google.gson.Gson;
import me.MeScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.ServerTest;

/**
 * J-subscribe-01 and 02: a media account's article or video, as a list row hands it to AppRouter with only its id and
 * type, loads its detail from the server (page, title, account, counts); the reader's praise or collect reaches it.
 * A content the server no longer has shows the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaDetailTest extends ServerTest {

    private static View open(String id, int contentType, Class<? extends Activity> screen) throws Exception {
        NewsItemBean item = new Gson().fromJson("{\"id\":\"" + id + "\",\"contentType\":" + contentType + "}", NewsItemBean.class);
        AppRouter.openNewsItem(RuntimeEnvironment.getApplication(), item);
        Activity page = start(nextStarted());
        assertEquals(screen, page.getClass());
        return page.getWindow().getDecorView();
    }

    @Test
    public void articleLoadsItsPageAndTakesAPraise() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = open("mc-1", 11, MediaNewsDetailActivity.class);
        WebView web = waitFor(() -> find(root, WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null));
        assertEquals(server.baseUrl() + "h5/mp/content/mc-1", shadowOf(web).getLastLoadedUrl());
        shows(root, "赞 3").performClick();
        shows(root, "已赞 4");
    }

    @Test
    public void videoLoadsItsTitleAndAccountAndTakesACollect() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = open("mv-1", 14, MediaVideoDetailActivity.class);
        shows(root, "A morning at the fish market");
        shows(root, "Riverside Food Guide");
        shows(root, "收藏").performClick();
        shows(root, "已收藏");
    }

    @Test
    public void articleTheServerNoLongerHasShowsTheErrorView() throws Exception {
        shows(open("mc-gone", 11, MediaNewsDetailActivity.class), "Network error, tap to retry");
    }
}
