package community;

import static org.junit.Assert.assertEquals;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.os.Bundle;
import app.ui.AppRouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.me.activity.ReceivedCommentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import me.MeScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Community;

/**
 * Comments others left on the reader's circle posts (ReceivedCommentActivity, selectType 2), paged; a failed request.
 * MyCollectActivity opens it from its circle tab, but that tab's fragment (/me/activity/StraitCircleCommentFragment)
 * has no route, so its pager holds no such tab: the page is opened with the extras MyCollectActivity passes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceivedPostCommentsTest extends CommunityScreens {

    private static ReceivedCommentActivity openSignedIn() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", ReceivedCommentActivity.TYPE_STRAIT_CIRCLE);
        AppRouter.openPageWithBundle("/me/ReceivedCommentActivity", bundle);
        return start(nextStarted());
    }

    private static List<?> rows(ReceivedCommentActivity page, int count) throws InterruptedException {
        return waitFor(() -> page.adapter.getItemCount() == count ? page.adapter.getItems() : null);
    }

    @Test
    public void listsOthersCommentsOnTheReadersPostsNewestFirst() throws Exception {
        ReceivedCommentActivity page = openSignedIn();
        shows(page.getWindow().getDecorView(), "Lovely flowers!");
        List<?> rows = rows(page, 10);
        // The reader's own later reply ("By the fountain.") is not among them.
        assertEquals("Where was the tea stall?", ((PostCommentData) rows.get(0)).getContent());
        assertEquals("Amy River", ((PostCommentData) rows.get(1)).getReplyName());
    }

    @Test
    public void endOfTheListLoadsTheLastPage() throws Exception {
        ReceivedCommentActivity page = openSignedIn();
        rows(page, 10);
        RecyclerView list = page.recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("Thanks for note 1", ((PostCommentData) rows(page, 13).get(12)).getContent());
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        Community.failNext("straitapi/api/comment/getReceivedCommentList");
        ReceivedCommentActivity page = openSignedIn();
        waitFor(() -> page.emptyView.getErrorType() == EmptyLayout.NETWORK_ERROR);
    }
}
