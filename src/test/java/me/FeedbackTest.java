/*
 * Exercises the signed-in reader's feedback list, its detail page and its form. openFeedbackList
 * signs in, routes to the list and checks that the started intent names FeedBackListActivity. It
 * keeps the started activity in the field list, which later tests use for its adapter, its refresh
 * layout and as the receiver of the form's result. Each test waits for a known row before acting,
 * so the first page has loaded.
 */
package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.shows;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.feedback.FeedbackBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.FeedBackActivity;
import com.dravator.basic.me.activity.FeedBackDetailActivity;
import com.dravator.basic.me.activity.FeedBackListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/**
 * J-me-14: the feedback list shows the reader's feedback from the server with its reply status, ten at a time:
 * pulling up loads the older ones.
 * J-me-15: a feedback row opens its detail with the reply.
 * J-me-16: the list's "+" opens the form; the feedback sent from it shows in the list when the form closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ServerTest {

    /**
     * Set by openFeedbackList and null until it runs, so every test calls it first.
     */
    private FeedBackListActivity list;

    private View openFeedbackList() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        ARouter.getInstance().build("/me/FeedBackListActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(FeedBackListActivity.class.getName(), intent.getComponent().getClassName());
        list = start(intent);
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
    public void pullingUpLoadsTheOlderFeedback() throws Exception {
        View root = openFeedbackList();
        shows(root, "The bus card page will not load at night.");
        // The first page holds ten rows. autoLoadMore must report that it started, and the
        // eleventh row, at item index 10, is the older feedback brought in by that load.
        assertEquals(10, list.adapter.getItemCount());
        assertTrue(list.refreshLayout.autoLoadMore());
        waitFor(() -> list.adapter.getItemCount() == 11);
        assertEquals("Photo captions are cut short.", ((FeedbackBean) list.adapter.getItem(10)).getContent());
    }

    @Test
    public void rowOpensTheFeedbackWithItsReply() throws Exception {
        View root = openFeedbackList();
        View row = shows(root, "The bus card page will not load at night.");
        // A row view alone gives no holder. The list is found as the RecyclerView with more than
        // one item, and findContainingViewHolder then maps the text view up to its row's itemView
        // for the click.
        RecyclerView list = waitFor(() -> find(root, RecyclerView.class, v -> v.getAdapter() != null && v.getAdapter().getItemCount() > 1));
        list.findContainingViewHolder(row).itemView.performClick();
        Intent intent = nextStarted();
        assertEquals(FeedBackDetailActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackDetailActivity detail = start(intent);
        shows(detail.getWindow().getDecorView(), "Fixed in the update of May 24, thank you.");
    }

    @Test
    public void sentFeedbackShowsInTheList() throws Exception {
        View root = openFeedbackList();
        shows(root, "已回复");
        // The add button is located by its drawable resource ic_add_feedback rather than by an id.
        find(root, ImageView.class, v -> v.getDrawable() != null
                && shadowOf(v.getDrawable()).getCreatedFromResId() == R.drawable.ic_add_feedback).performClick();
        Intent intent = nextStarted();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity form = start(intent);
        ((TextView) form.findViewById(R.id.et_feedback_content)).setText("Night mode please.");
        form.findViewById(R.id.btn_feedback_submit).performClick();
        waitFor(form::isFinishing);
        // The finished form's result code and intent are handed to the list through receiveResult,
        // as the platform would on return; only then is the new text expected in the list.
        shadowOf(list).receiveResult(intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shows(root, "Night mode please.");
    }
}
