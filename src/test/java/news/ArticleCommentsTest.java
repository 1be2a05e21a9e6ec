/*
 * Checks the comments under an article. firstArticle builds the main screen and waits for the home
 * feed. It taps the first news row, starts the detail page that the tap launched, finishes its web
 * page so the comments load, and returns the page's root. Each test then acts on that root: one
 * signs in first and likes a comment, and the other taps reply without signing in.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.shows;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.NewsListAdapter2;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The article's comments (J-news-15): a signed-in reader likes a comment and the server's count comes back; a
 * reply with no text is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleCommentsTest extends NewsScreenTest {

    /** The home feed's first article, opened by a tap, with its page loaded and its comments shown. */
    private static View firstArticle() throws Exception {
        // Setting up the main screen sends the home feed's request to the local server, and the
        // rows arrive later, so the list is waited for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = waitFor(() -> find(main.getWindow().getDecorView(), RecyclerView.class,
                v -> v.getAdapter() instanceof NewsListAdapter2 && v.getAdapter().getItemCount() > 0));
        // Adapter positions count header views first, so the first news row sits at
        // getHeaderLayoutCount(); with two header strips it is position 2.
        list.findViewHolderForAdapterPosition(((NewsListAdapter2) list.getAdapter()).getHeaderLayoutCount()).itemView.performClick();
        // The tap only records an intent; start() builds the detail activity from it so the page
        // actually runs.
        NewsDetailActivity detail = start(nextStarted());
        View root = detail.getWindow().getDecorView();
        android.webkit.WebView page = waitFor(() -> find(root, android.webkit.WebView.class,
                v -> org.robolectric.Shadows.shadowOf(v).getLastLoadedUrl() != null));
        // Robolectric renders no page, so onPageFinished is called by hand with the loaded URL;
        // the comments load only after this.
        org.robolectric.Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        // Waits for a seeded comment's text, so callers act on a page whose comment list has
        // arrived.
        shows(root, "Works in the subway too.");
        return root;
    }

    @Test
    public void signedInReaderLikesACommentUnderTheArticle() throws Exception {
        // Sign-in comes before firstArticle, so the detail page is built with the signed-in user.
        signIn("13800000001", "demo1234");
        View root = firstArticle();
        TextView like = find(root, TextView.class, v -> v.getId() == com.dravator.basic.core.R.id.tv_comment_praise);
        like.performClick();
        // Passes only once the like label shows a count of one.
        shows(root, "已赞 1");
    }

    @Test
    public void emptyReplyIsNotSent() throws Exception {
        View root = firstArticle();
        // No reader is signed in here; the comment action button opens the reply input dialog.
        find(root, View.class, v -> v.getId() == com.dravator.basic.core.R.id.iv_comment_action).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // shows returns the view carrying the send label, so this tap presses send while the input
        // is still empty.
        shows(input.getWindow().getDecorView(), "发送").performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The dialog still showing, together with the toast, shows that the empty reply did not go
        // through.
        assertTrue(input.isShowing());
    }
}
