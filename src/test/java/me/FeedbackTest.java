package me;

import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.shows;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.activity.FeedBackDetailActivity;
import com.dravator.basic.me.activity.FeedBackListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/**
 * J-me-14: the feedback list shows the reader's feedback from the server with its reply status.
 * J-me-15: a feedback row opens its detail with the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ServerTest {

    private static View openFeedbackList() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        ARouter.getInstance().build("/me/FeedBackListActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(FeedBackListActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackListActivity list = start(intent);
        return list.getWindow().getDecorView();
    }

    @Test
    public void listShowsTheReadersFeedback() throws Exception {
        View root = openFeedbackList();
        shows(root, "Please add a larger font for elderly readers.");
        shows(root, "The bus card page will not load at night.");
        shows(root, "已回复");
    }

    @Test
    public void rowOpensTheFeedbackWithItsReply() throws Exception {
        View root = openFeedbackList();
        View row = shows(root, "The bus card page will not load at night.");
        RecyclerView list = waitFor(() -> find(root, RecyclerView.class, v -> v.getAdapter() != null && v.getAdapter().getItemCount() > 1));
        list.findContainingViewHolder(row).itemView.performClick();
        Intent intent = nextStarted();
        assertEquals(FeedBackDetailActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackDetailActivity detail = start(intent);
        shows(detail.getWindow().getDecorView(), "Fixed in the update of May 24, thank you.");
    }
}
