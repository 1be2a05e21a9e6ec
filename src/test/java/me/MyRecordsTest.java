package me;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import app.config.HostConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.activity.MyEntryActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LocalServer;
import start.AppUnderTest;

/**
 * J-me-17: "my sign-ups" lists the activities the reader signed up for on the server.
 * J-ui-35: "my live bookings" lists the lives the reader booked on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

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
    public void signUpsListTheReadersEntries() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        ARouter.getInstance().build("/me/MyEntryActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(MyEntryActivity.class.getName(), intent.getComponent().getClassName());
        MyEntryActivity entries = start(intent);
        MeScreens.shows(entries.getWindow().getDecorView(), "社区运动会报名 Sports day sign-up");
    }

    @Test
    public void liveBookingsListTheReadersBookedLives() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = MeScreens.showPage("/me/fragment/LiveAppointmentFragment", new Bundle());
        MeScreens.shows(root, "夏夜音乐会预告 Summer night concert");
    }
}
