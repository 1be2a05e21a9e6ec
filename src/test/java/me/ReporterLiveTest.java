/*
 * These tests open a reporter live the way a news list row would: a bean holding only an id and a
 * content type goes to AppRouter, which starts the detail activity. The praise count and danmaku
 * comments must then arrive from the server. The danmaku helper reads the texts of the danmaku
 * currently visible in the player. The comment helper taps the comment control, fills the dialog
 * that pops up and taps send. The signed-out test reuses that helper and checks that the next
 * activity started is the login screen.
 */
package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.ui.AppRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.ReporterLiveDetailActivity;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.ServerTest;

/**
 * J-me-20: a reporter live, as a list row hands it to AppRouter with only its id, loads its detail (praise count) and
 * its comments as danmaku from the server; a signed-in reader's comment reaches the server, a signed-out one is sent
 * to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ReporterLiveTest extends ServerTest {

    /**
     * Each visible danmaku's text becomes a String; a null text comes out as "null" through
     * String.valueOf.
     */
    private static List<String> danmaku(ReporterLiveDetailActivity page) {
        List<String> texts = new ArrayList<>();
        for (BaseDanmaku d : page.videoPlayer.danmakuView.getCurrentVisibleDanmakus().getCollection()) {
            texts.add(String.valueOf(d.text));
        }
        return texts;
    }

    private static ReporterLiveDetailActivity open() throws Exception {
        // Gson fills only id and contentType, so every other detail on the page must come from the
        // server by that id.
        NewsItemBean item = new Gson().fromJson("{\"id\":\"cast-1\",\"contentType\":17}", NewsItemBean.class);
        AppRouter.openNewsItem(RuntimeEnvironment.getApplication(), item);
        return start(nextStarted());
    }

    /** Types the comment in the player's comment box and sends it. */
    private static void comment(ReporterLiveDetailActivity page, String text) throws InterruptedException {
        page.getWindow().getDecorView().findViewById(R.id.tv_comment).performClick();
        // The comment box is a dialog, so the latest dialog right after the tap is the box. Its
        // first EditText takes the text.
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(box, EditText.class, v -> true).setText(text);
        shows(box, "发送").performClick();
    }

    @Test
    public void liveLoadsItsDetailAndCommentsAndTakesAComment() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        ReporterLiveDetailActivity page = open();
        TextView likes = page.getWindow().getDecorView().findViewById(R.id.tv_like_count);
        // The praise count arrives asynchronously, hence waitFor.
        waitFor(() -> "2".contentEquals(likes.getText()));
        waitFor(() -> danmaku(page).contains("Close race this year."));
        // Only the first comment is waited for; the second is expected to be visible by then.
        assertTrue(danmaku(page).contains("Go team red!"));

        comment(page, "What a finish!");
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentWhenSignedOutOpensTheLogin() throws Exception {
        // There is no sign-in call here, so sending the comment leads to the login instead of the
        // server.
        comment(open(), "What a finish!");
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
