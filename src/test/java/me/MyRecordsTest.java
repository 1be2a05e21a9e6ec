/*
 * Each test signs in the seed reader 13800000001 through MeScreens, then opens one of the reader's
 * record screens and waits until text that only the server's records could supply is on screen.
 * Activities are reached by their ARouter path, and the intent that the navigation fires is
 * started through start(nextStarted()). The live-bookings list is a fragment, so it is shown
 * through MeScreens.showPage with an empty Bundle. The cancel test then reopens that same page to
 * check that the server, and not just the row, dropped the booking.
 */
package me;

import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.shows;
import static start.Screens.waitFor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyEntryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/**
 * J-me-17: "my sign-ups" lists the activities the reader signed up for on the server.
 * J-ui-35: "my live bookings" lists the lives the reader booked on the server; a cancelled booking is gone
 * from the list the next time it opens.
 * J-me-18: "my prizes" lists the lotteries the reader joined and what each brought.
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
    public void prizesListTheReadersLotteries() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        ARouter.getInstance().build("/me/activity/MyPrizeActivity").navigation();
        // The cast tells start's generic result to be read as a plain Activity, because no prize
        // activity class is named in this test.
        View root = ((android.app.Activity) start(nextStarted())).getWindow().getDecorView();
        shows(root, "电影票两张 Two cinema tickets");
    }

    @Test
    public void liveBookingsListTheReadersBookedLives() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = MeScreens.showPage("/me/fragment/LiveAppointmentFragment", new Bundle());
        shows(root, "夏夜音乐会预告 Summer night concert");
    }

    @Test
    public void cancelledBookingLeavesTheList() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = MeScreens.showPage("/me/fragment/LiveAppointmentFragment", new Bundle());
        View title = shows(root, "夏夜音乐会预告 Summer night concert");
        // The list is the RecyclerView whose adapter is a BaseQuickAdapter. The booked title's
        // view holder leads to that row's own operate button.
        RecyclerView list = waitFor(() -> find(root, RecyclerView.class, v -> v.getAdapter() instanceof BaseQuickAdapter));
        TextView book = list.findContainingViewHolder(title).itemView.findViewById(R.id.iv_operate);
        // The row starts out booked, so the click below cancels rather than books.
        assertEquals("已预约", book.getText().toString());
        book.performClick();
        // The label flips to "预约" only after the cancellation comes back, so the reopened page
        // below sees the server's new state.
        waitFor(() -> "预约".contentEquals(book.getText()));
        View again = MeScreens.showPage("/me/fragment/LiveAppointmentFragment", new Bundle());
        // A freshly shown page reloads from the server, so the empty text proves the booking is
        // gone there.
        shows(again, "Nothing here yet");
    }
}
