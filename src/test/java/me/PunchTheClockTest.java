package me;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.start;

import android.content.Intent;
import android.view.View;
import app.config.HostConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.activity.PunchTheClockActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LocalServer;
import start.AppUnderTest;

/** J-me-19: the check-in list shows the reader's unfinished tasks from the server and counts them on its tab. */
@RunWith(RobolectricTestRunner.class)
public class PunchTheClockTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
        AppUnderTest.online();
        AppUnderTest.routesFromThisApplication();
        AppUnderTest.logicServiceBound();
    }

    @After
    public void stopServer() {
        HostConfig.setServer(null);
        server.stop();
    }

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
        MeScreens.shows(root, "City app adds offline maps");
        MeScreens.shows(root, "未完成（1件）");
    }
}
