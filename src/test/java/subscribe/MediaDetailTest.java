package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;
import app.ui.AppRouter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity;
import com.google.gson.Gson;
import me.MeScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.ServerTest;

/**
 * J-subscribe-01 and 02: a media account's article or video, as a list row hands it to AppRouter with only its id and
 * type, loads its detail from the server (page, title, account, counts); the reader's praise or collect reaches it.
 * Their comments (mpapi comment) show under them and a signed-in reader's comment joins them. A content the server no
 * longer has shows the error view; a comment the server does not answer is not shown.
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
        comment(root, "Chen：Those prawns look fresh.");
        shows(root, "收藏").performClick();
        shows(root, "已收藏");
        // J-me-09: the collected video is on my collections' media tab.
        ARouter.getInstance().build("/me/MyCollectActivity").navigation();
        MyCollectActivity collections = start(nextStarted());
        collections.mViewPager.setCurrentItem(1);
        shows(collections.getWindow().getDecorView(), "A morning at the fish market");
    }

    /** A comment row: the writer's name and the text, then its time. */
    private static TextView comment(View root, String text) throws InterruptedException {
        return waitFor(() -> find(root, TextView.class, v -> v.getText().toString().startsWith(text)));
    }

    private static void send(View root, String text) {
        EditText input = find(root, EditText.class, v -> "写评论...".contentEquals(v.getHint()));
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void articleShowsItsCommentsAndTakesTheReadersComment() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = open("mc-1", 11, MediaNewsDetailActivity.class);
        comment(root, "Wu：Glad the stalls are back.");
        shows(root, "评论 2");
        send(root, "Best night out in town.");
        comment(root, "小林 Lin：Best night out in town.");
        shows(root, "评论 3");
    }

    /** A comment sent while the article has no detail (the server no longer has it) is not sent; the page stays as it was. */
    @Test
    public void commentOnAnArticleWithoutItsDetailIsNotSent() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = open("mc-gone", 11, MediaNewsDetailActivity.class);
        shows(root, "Network error, tap to retry");
        send(root, "Best night out in town.");
        shows(root, "Network error, tap to retry");
    }

    @Test
    public void commentTheServerDoesNotAnswerIsNotShown() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = open("mc-1", 11, MediaNewsDetailActivity.class);
        comment(root, "Wu：Glad the stalls are back.");
        server.stop();
        send(root, "Best night out in town.");
        waitFor(() -> "网络异常，评论失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find(root, TextView.class, v -> v.getText().toString().contains("Best night out")));
        shows(root, "评论 2");
    }

    @Test
    public void articleTheServerNoLongerHasShowsTheErrorView() throws Exception {
        shows(open("mc-gone", 11, MediaNewsDetailActivity.class), "Network error, tap to retry");
    }
}
