package me;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.shows;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.activity.MyEntryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/**
 * J-me-17: "my sign-ups" lists the activities the reader signed up for on the server.
 * J-ui-35: "my live bookings" lists the lives the reader booked on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest extends ServerTest {

    @Test
    public void signUpsListTheReadersEntries() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        ARouter.getInstance().build("/me/MyEntryActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(MyEntryActivity.class.getName(), intent.getComponent().getClassName());
        MyEntryActivity entries = start(intent);
        shows(entries.getWindow().getDecorView(), "社区运动会报名 Sports day sign-up");
    }

    @Test
    public void liveBookingsListTheReadersBookedLives() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = MeScreens.showPage("/me/fragment/LiveAppointmentFragment", new Bundle());
        shows(root, "夏夜音乐会预告 Summer night concert");
    }
}
