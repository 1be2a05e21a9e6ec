/*
 * Opens a post's detail in two ways and checks its text: a tap on a board's first post row starts
 * PostDetailActivity, and an OpenAppBean parsed from link JSON and passed to
 * AppRouter.openByAppBean starts ScPostDetailActivity for the given id. Every screen is launched
 * with start(nextStarted()) after the router records its intent. The comment test posts through
 * the bottom bar, then long-presses the 评论 label to open the comment page and waits there for the
 * new entry. The rejected-post test checks that the reason text appears, the edit group is visible
 * and the follow view is not.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppRouter;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.google.gson.Gson;
import net.dravator.topics.R;
import net.dravator.topics.activity.PostDetailActivity;
import net.dravator.topics.activity.ScPostDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import topic.adapter.PostCommentAdapter;
import topics.fragment.InteractionTopicFragment;

/**
 * J-community-05 a post's detail: from a board row (the post the list holds) and from a community link (by the
 * post's id, loaded from the server).
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest extends CommunityScreens {

    @Test
    public void boardRowOpensThePostWithItsComments() throws Exception {
        InteractionTopicFragment board = openBoard("{\"code\":\"linli\",\"name\":\"邻里 Neighbours\",\"pageStyle\":0}");
        posts(board, 20);
        // Board headers occupy the first adapter positions, so position getHeaderLayoutCount() is
        // the first post row.
        waitFor(() -> board.recyclerView.findViewHolderForAdapterPosition(board.adapter.getHeaderLayoutCount()))
                .itemView.performClick();

        PostDetailActivity detail = start(nextStarted());
        View root = detail.getWindow().getDecorView();
        shows(root, "Spring fair photos");
        shows(root, "小林 Lin");
        shows(root, "Lovely flowers!");
    }

    @Test
    public void communityLinkOpensThePostByIdWithItsComments() throws Exception {
        // The bean is parsed from the JSON a link carries; with these fields the router starts
        // ScPostDetailActivity for post p-01.
        AppRouter.openByAppBean(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"contentType\":\"41\",\"detailType\":3,\"posterId\":\"p-01\"}", OpenAppBean.class));
        ScPostDetailActivity detail = start(nextStarted());
        View root = detail.getWindow().getDecorView();
        shows(root, "Three photos from the fair in the square.");
        shows(root, "小林 Lin");
        shows(root, "Lovely flowers!");
    }

    @Test
    public void signedInReaderCommentsAndTheCommentPageListsItUnderTheirName() throws Exception {
        signIn();
        AppRouter.openByAppBean(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"contentType\":\"41\",\"detailType\":3,\"posterId\":\"p-01\"}", OpenAppBean.class));
        ScPostDetailActivity detail = start(nextStarted());
        View root = detail.getWindow().getDecorView();
        // The comment input is the EditText whose direct parent is the BottomBar, which tells it
        // apart from any other text field on the page.
        EditText input = waitFor(() -> find(root, EditText.class, v -> v.getParent() instanceof BottomBar));
        input.requestFocus();
        input.setText("See you at the next fair.");
        shows(root, "发送").performClick();

        // A long press on the comment label opens the post's comment page; its class is not
        // needed, so it is read through Activity.
        shows(root, "评论").performLongClick();
        View comments = ((Activity) start(nextStarted())).getWindow().getDecorView();
        RecyclerView list = waitFor(() -> find(comments, RecyclerView.class,
                v -> v.getAdapter() instanceof PostCommentAdapter && v.getAdapter().getItemCount() == 4));
        PostCommentData mine = ((PostCommentAdapter) list.getAdapter()).getItem(3);
        assertEquals("See you at the next fair.", mine.getContent());
        assertEquals("小林 Lin", mine.getUserName());
    }

    @Test
    public void communityLinkToTheReadersOwnRejectedPostShowsTheReasonWithEditAndDelete() throws Exception {
        signIn();
        AppRouter.openByAppBean(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"contentType\":\"41\",\"detailType\":3,\"posterId\":\"p-40\"}", OpenAppBean.class));
        ScPostDetailActivity detail = start(nextStarted());
        // The link carries only the id: the post is the reader's own once its loaded detail names its author.
        shows(detail.getWindow().getDecorView(), "未通过原因：No adverts with phone numbers.");
        // The edit group is shown and the follow button is not, as for a post whose author is the
        // reader.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_sc_edit_container).getVisibility());
        assertNotEquals(View.VISIBLE, detail.findViewById(R.id.sc_tv_follow).getVisibility());
    }
}
