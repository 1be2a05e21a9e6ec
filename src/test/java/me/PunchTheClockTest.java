package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.idle;
import static start.Screens.waitFor;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.shows;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.me.activity.PunchTheClockActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.ServerTest;

/**
 * J-me-19: the check-in list shows the reader's unfinished tasks from the server and counts them on its tab;
 * inside the check-in window an unfinished task does not open, a dialog says why; outside it the task's article opens
 * by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchTheClockTest extends ServerTest {

    private static View openTasks(String start, String end) throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        ARouter.getInstance().build("/me/activity/PunchTheClockActivity")
                .withString("START_TIME", start).withString("END_TIME", end).navigation();
        Intent intent = nextStarted();
        assertEquals(PunchTheClockActivity.class.getName(), intent.getComponent().getClassName());
        PunchTheClockActivity tasks = start(intent);
        return tasks.getWindow().getDecorView();
    }

    @Test
    public void unfinishedTasksAreListedAndCounted() throws Exception {
        View root = openTasks("08:00", "09:00");
        // n01 was read twice, liked, commented on and shared: only n22 is left to do.
        shows(root, "City app adds offline maps");
        shows(root, "未完成（1件）");
    }

    @Test
    public void taskDoesNotOpenInsideTheWindow() throws Exception {
        View root = openTasks("00:00", "23:59");
        View row = shows(root, "City app adds offline maps");
        RecyclerView list = waitFor(() -> find(root, RecyclerView.class, v -> v.getAdapter() instanceof BaseQuickAdapter && v.findContainingViewHolder(row) != null));
        list.findContainingViewHolder(row).itemView.performClick();
        idle();
        shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前时间无法打卡");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void taskOutsideTheWindowOpensItsArticle() throws Exception {
        // A window that starts after it ends holds no time of day.
        View root = openTasks("23:59", "00:00");
        View row = shows(root, "City app adds offline maps");
        RecyclerView list = waitFor(() -> find(root, RecyclerView.class, v -> v.getAdapter() instanceof BaseQuickAdapter && v.findContainingViewHolder(row) != null));
        list.findContainingViewHolder(row).itemView.performClick();
        NewsDetailActivity detail = start(nextStarted());
        WebView page = waitFor(() -> find(detail.getWindow().getDecorView(), WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/h5/content/n22"));
    }
}
