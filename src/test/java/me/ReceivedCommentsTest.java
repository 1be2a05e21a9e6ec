package me;

import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.view.View;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.activity.ReceivedCommentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/**
 * J-me-11: on the news tab of the reader's comments, the received-comments button lists the replies others wrote
 * to the reader's comments; a reader nobody replied to sees the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceivedCommentsTest extends ServerTest {

    /** The Me tab's comment shortcut, then its received-comments button. */
    private static ReceivedCommentActivity receivedComments(String phone, String password) throws Exception {
        MeScreens.signIn(phone, password);
        View root = MeScreens.openMeTab(MeScreens.startApp().get());
        waitFor(() -> root.<View>findViewById(R.id.ll_comment)).performClick();
        MyCollectActivity comments = start(nextStarted());
        comments.right_comment.performClick();
        return start(nextStarted());
    }

    @Test
    public void replyToTheReadersCommentIsListed() throws Exception {
        View root = receivedComments("13800000001", "demo1234").getWindow().getDecorView();
        shows(root, "Amy River");
        shows(root, "The quiet room is on the second floor.");
    }

    @Test
    public void readerWithNoRepliesSeesTheEmptyState() throws Exception {
        ReceivedCommentActivity received = receivedComments("13800000002", "river2024");
        waitFor(() -> received.emptyView.getErrorType() == EmptyLayout.NODATA);
    }
}
