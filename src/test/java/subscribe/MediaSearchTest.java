/*
 * Drives the media-tab search screen against the local server that ServerTest starts. openSearch
 * routes a search through AppRouter and starts the screen from the intent that routing records.
 * openMediaPage then switches to the "媒体号" page, and followButtonOf finds one account's follow
 * button on that page. Each test reads what the screen shows; stopping the server first makes
 * every request fail.
 */
package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppRouter;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.subscribe.R;
import com.google.gson.Gson;
import me.MeScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;
import subscribe.adapter.FollowMoreAdapter;

/**
 * J-subscribe-03: the search of the media tab has an "文章" page of the articles with the key and a "媒体号" page that
 * lists the media accounts named by the key, each with a follow button (sign-in required); a key that names none, or
 * a search that fails, says so.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSearchTest extends ServerTest {

    private static View openSearch(String key) throws Exception {
        FootListBean tab = new Gson().fromJson("{\"toolType\":\"wemedia\"}", FootListBean.class);
        // Routing only records the intent for the search screen, so the test checks where it
        // points and then starts that activity itself.
        AppRouter.openSearch(tab, 0, false, key);

        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = start(intent);
        return search.getWindow().getDecorView();
    }

    private static View openMediaPage(String key) throws Exception {
        View root = openSearch(key);
        // The "文章" page shows first (the article test reads it without switching), so the "媒体号"
        // title is waited for and clicked to load the account list.
        waitFor(() -> find(root, TextView.class, v -> "媒体号".contentEquals(v.getText()))).performClick();
        return root;
    }

    private static FollowButton followButtonOf(View root, String name) throws InterruptedException {
        // The account's title is found first so that the button is taken from that account's own
        // row.
        View title = shows(root, name);
        RecyclerView list = waitFor(() -> find(root, RecyclerView.class, v -> v.getAdapter() instanceof FollowMoreAdapter));
        // findContainingViewHolder maps the title to its row. This matters because "riverside"
        // matches two accounts, and the first btn_subs in the list could belong to the other one.
        return list.findContainingViewHolder(title).itemView.findViewById(R.id.btn_subs);
    }

    @Test
    public void articlePageListsTheMatchingArticles() throws Exception {
        shows(openSearch("library card"), "Library card now works on buses");
    }

    @Test
    public void mediaPageListsTheMatchingAccounts() throws Exception {
        View root = openMediaPage("riverside");
        shows(root, "Riverside Food Guide");
        shows(root, "Riverside Daily");
    }

    @Test
    public void signedInReaderFollowsAnAccount() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        FollowButton follow = followButtonOf(openMediaPage("riverside"), "Riverside Daily");
        follow.performClick();
        // The button turns to followed only once the server has answered, so the test waits for it
        // instead of asserting at once.
        waitFor(follow::isFollowed);
    }

    @Test
    public void followWhenSignedOutOpensTheLogin() throws Exception {
        // ServerTest stores no user before each test, so this reader is signed out.
        followButtonOf(openMediaPage("riverside"), "Riverside Daily").performClick();
        // Signed out, the click opens the phone login rather than sending a follow.
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void keyThatNamesNoAccountSaysNoResults() throws Exception {
        shows(openMediaPage("volcano"), "No results found");
    }

    @Test
    public void failedSearchOffersARetry() throws Exception {
        // The server is stopped before the screen opens, so the search request itself fails and
        // the page offers a retry.
        server.stop();
        shows(openMediaPage("riverside"), "Network error, tap to retry");
    }
}
