package me;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.shows;

import android.content.Intent;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.activity.PunchTheClockActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/** J-me-19: the check-in list shows the reader's unfinished tasks from the server and counts them on its tab. */
@RunWith(RobolectricTestRunner.class)
public class PunchTheClockTest extends ServerTest {

    @Test
    public void unfinishedTasksAreListedAndCounted() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        ARouter.getInstance().build("/me/activity/PunchTheClockActivity")
                .withString("START_TIME", "08:00").withString("END_TIME", "09:00").navigation();
        Intent intent = nextStarted();
        assertEquals(PunchTheClockActivity.class.getName(), intent.getComponent().getClassName());
        PunchTheClockActivity tasks = start(intent);
        View root = tasks.getWindow().getDecorView();
        // n01 was read twice, liked, commented on and shared: only n22 is left to do.
        shows(root, "City app adds offline maps");
        shows(root, "未完成（1件）");
    }
}
