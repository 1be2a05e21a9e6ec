/*
 * Robolectric tests that drive a post's comment screen: each test opens it through the router with
 * openComments and then polls with waitFor until the comment list or the replies sheet reaches the
 * expected state. The lists fill some time after the screen starts, so helpers match exact item
 * counts rather than reading views right away. replySheet builds on replies, which looks the
 * dialog up inside the fragment hosted in sc_fl_post_comment, so a comment row must be tapped
 * before either is called. Tests that need a reader call signIn before opening, while the praise
 * test passes the login screen with logInOn, and the failure test arms Community.failNext before
 * opening so the very first list request fails.
 */
package community;

import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import net.dravator.topics.R;
import net.dravator.topics.activity.PostCommentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import postcomment.dialog.PostCommentReplyDialog;
import server.Community;
import topic.adapter.PostCommentAdapter;

/**
 * J-community-12 a post's full comment page (as the post detail opens it) and J-community-06 a comment's replies
 * sheet with a reply; the praise login gate, paging and a failed first page.
 */
@RunWith(RobolectricTestRunner.class)
public class PostCommentsTest extends CommunityScreens {

    /** The comment page of the post, as the post detail's "all comments" opens it. */
    private static PostCommentActivity openComments(String postId) throws Exception {
        // Navigating records the intent the router built; start(nextStarted()) then launches that
        // intent, so the screen receives the extras exactly as the router passes them.
        ARouter.getInstance().build("/topics/PostCommentActivity")
                .withString(PostCommentActivity.KEY_POST_ID, postId)
                .withBoolean(PostCommentActivity.KEY_OPEN_COMMENT, true)
                .navigation();
        return start(nextStarted());
    }

    /** The comment list once it holds this many comments. */
    private static RecyclerView comments(View root, int count) throws InterruptedException {
        // Matching an exact count rather than at least that many lets a caller wait for a page to
        // be added, for example 20 rows and then 21.
        return waitFor(() -> find(root, RecyclerView.class, v -> v.getAdapter() instanceof PostCommentAdapter && v.getAdapter().getItemCount() == count));
    }

    /** The replies sheet a tapped comment row opened. */
    private static PostCommentReplyDialog replies(PostCommentActivity page) throws InterruptedException {
        // The sheet is a child fragment of the fragment in sc_fl_post_comment, tagged with its
        // simple class name; while the lookup returns null, waitFor tries again.
        return waitFor(() -> (PostCommentReplyDialog) page.getSupportFragmentManager()
                .findFragmentById(R.id.sc_fl_post_comment).getChildFragmentManager()
                .findFragmentByTag(PostCommentReplyDialog.class.getSimpleName()));
    }

    private static View replySheet(PostCommentActivity page) throws InterruptedException {
        PostCommentReplyDialog replies = replies(page);
        // A dialog that exists but is not yet showing yields null, so the decor view is only
        // returned once the sheet is on screen.
        return waitFor(() -> replies.getDialog() == null || !replies.getDialog().isShowing() ? null
                : replies.getDialog().getWindow().getDecorView());
    }

    @Test
    public void commentPageListsThePostsCommentsAndARowOpensItsReplies() throws Exception {
        PostCommentActivity page = openComments("p-01");
        View root = page.getWindow().getDecorView();
        RecyclerView list = comments(root, 3);
        shows(root, "Lovely flowers!");
        // getChildAt(2) is the third attached row view, which opens the replies sheet for that
        // comment.
        list.getChildAt(2).performClick();

        View sheet = replySheet(page);
        shows(sheet, "Where was the tea stall?");
        // Inside the sheet, the list with exactly one child is the replies list; its adapter is
        // also a PostCommentAdapter, so the reply is read from item 0.
        RecyclerView replyList = waitFor(() -> find(sheet, RecyclerView.class, v -> v.getChildCount() == 1));
        assertEquals("By the fountain.", ((PostCommentAdapter) replyList.getAdapter()).getItem(0).getContent());
    }

    @Test
    public void signedInReaderRepliesInACommentsSheet() throws Exception {
        // The reply input only sends for a signed-in reader, so sign-in comes before the page
        // opens.
        signIn();
        PostCommentActivity page = openComments("p-01");
        comments(page.getWindow().getDecorView(), 3).getChildAt(2).performClick();
        View sheet = replySheet(page);
        EditText input = waitFor(() -> find(sheet, EditText.class, v -> v.getParent() instanceof BottomBar));
        input.requestFocus();
        input.setText("Thanks, found it.");
        shows(sheet, "发送").performClick();

        // Closing and reopening the sheet checks the reply in the list the sheet loads again, not
        // only in the view that sent it.
        replies(page).dismiss();
        idle();
        comments(page.getWindow().getDecorView(), 3).getChildAt(2).performClick();
        View again = replySheet(page);
        // Two items are the comment's existing reply plus the new one, which is item 1 and carries
        // the signed-in reader's name.
        RecyclerView replyList = waitFor(() -> find(again, RecyclerView.class, v -> v.getAdapter().getItemCount() == 2));
        PostCommentData mine = ((PostCommentAdapter) replyList.getAdapter()).getItem(1);
        assertEquals("Thanks, found it.", mine.getContent());
        assertEquals("小林 Lin", mine.getUserName());
    }

    @Test
    public void praisingACommentAsksToSignInFirstThenCountsIt() throws Exception {
        PostCommentActivity page = openComments("p-01");
        View root = page.getWindow().getDecorView();
        // While signed out, this tap leads to the login screen rather than counting the praise.
        comments(root, 3).getChildAt(0).findViewById(R.id.sc_tv_praise).performClick();

        logInOn(nextStarted());

        // The row is looked up again after login rather than reusing the earlier view reference,
        // which the list may have rebound.
        TextView praise = comments(root, 3).getChildAt(0).findViewById(R.id.sc_tv_praise);
        praise.performClick();
        // The count changes after the click, so the text is polled until it reads 3.
        waitFor(() -> "3".contentEquals(praise.getText()));
    }

    @Test
    public void scrollingToTheBottomAddsTheNextPage() throws Exception {
        View root = openComments("p-02").getWindow().getDecorView();
        RecyclerView list = comments(root, 20);
        // A scroll far larger than the list reaches its end and makes the screen request the next
        // page; item 20 is the 21st comment, the first of that page.
        list.scrollBy(0, 100_000);
        comments(root, 21);
        assertEquals("Thanks for note 21", ((PostCommentAdapter) list.getAdapter()).getItem(20).getContent());
    }

    @Test
    public void failedFirstPageShowsTheErrorView() throws Exception {
        // Armed before opening, so the first comment-list request of the page is the one that
        // fails.
        Community.failNext("communityapi/comment/list");
        PostCommentActivity page = openComments("p-01");
        shows(page.getWindow().getDecorView(), "Loading failed, tap to retry");
    }
}
