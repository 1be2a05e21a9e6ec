package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.shows;
import static start.Screens.waitFor;

import android.view.View;
import android.widget.TextView;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.me.R;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import start.ServerTest;
import user.UserManager;

/**
 * J-me-24: the points history lists what the server paid the reader, newest first.
 * J-me-23: the daily points tasks show how often each rule paid the reader today.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsRecordsTest extends ServerTest {

    /** Main screens of earlier tests stay on the app's event bus and would ask for the points too. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The signed-in reader opens an article: the main screen asks the server for the read rule's points. */
    private static void readAnArticle() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().post(new AddIntegralEvent("n27", 0, AddIntegralEvent.OPT_READ));
        waitFor(() -> "增加2分".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of a points rule by its name. */
    private static View row(View root, String name) throws InterruptedException {
        return (View) shows(root, name).getParent().getParent();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsThePaidPointsNewestFirst() throws Exception {
        readAnArticle();
        View root = MeScreens.showPage("/me/activity/IntegralFragment", null);
        View read = row(root, "阅读文章 Read");
        View comment = row(root, "发表评论 Comment");
        assertEquals("+2", text(read, R.id.tv_integral_count));
        assertEquals("2024-05-02 09:30:00", text(comment, R.id.tv_integral_desc));
        assertTrue(read.getTop() < comment.getTop());
    }

    @Test
    public void historyWithoutABoundPhoneAsksToBindOne() throws Exception {
        // Nobody signed in, so no phone is bound (a reader an earlier test signed in stays stored).
        UserManager.getInstance().setUserInfo(null);
        shows(MeScreens.showPage("/me/activity/IntegralFragment", null), "绑定手机号后可查看积分明细");
    }

    @Test
    public void dailyTasksCountTodaysPoints() throws Exception {
        readAnArticle();
        View root = MeScreens.showPage("/me/IntegralDaysTaskFragment", null);
        assertEquals("今日已完成 1/5", text(row(root, "阅读文章 Read"), R.id.tv_integral_desc));
        assertEquals("今日已完成 0/3", text(row(root, "发表评论 Comment"), R.id.tv_integral_desc));
    }
}
