package civilization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static start.Screens.find;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.CalendarActivity;
import com.haibin.calendarview.MonthView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J-civilization-08's rules: the calendar's count limit, its date rule, a day already booked, and the edit of a
 * waiting booking. In a class of their own, as Robolectric keeps static state across the tests of one class.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest extends CivicScreens {

    /** The bases list, as its route opens it. */
    private static View bases() throws Exception {
        ARouter.getInstance().build("/civilization/subscribeListActivity").navigation();
        return start(nextStarted()).getWindow().getDecorView();
    }

    /** Taps a button (预约 or 预约记录) of a base's row in the bases list: the calendar, with that base's maximum. */
    private static CalendarActivity tap(View bases, String base, int button) throws Exception {
        View row = shows(bases, base);
        while (row.findViewById(button) == null) {
            row = (View) row.getParent();
        }
        View tapped = row.findViewById(button);
        waitFor(tapped::isShown);
        tapped.performClick();
        CalendarActivity calendar = start(nextStarted());
        waitFor(() -> calendar.getInstituteList() != null);
        return calendar;
    }

    /** A base's 预约 button: the booking calendar. */
    private static CalendarActivity book(String base) throws Exception {
        return tap(bases(), base, R.id.tv_subs_tag);
    }

    /** Books the base for today with the given count; the calendar closes. */
    private static void bookToday(CalendarActivity calendar, String count) throws Exception {
        calendar.getEdCount().setText(count);
        calendar.getEdPerson().setText("Lin");
        calendar.getEdPhone().setText("13800000001");
        calendar.getMBtnSubs().performClick();
        waitFor(calendar::isFinishing);
    }

    /** More people than the base takes (Eco Farm: 30) is refused before anything is sent; the form stays. */
    @Test
    public void countOverTheBasesMaximumIsRefused() throws Exception {
        CalendarActivity calendar = book("Eco Farm Learning Base");
        shows(calendar.getWindow().getDecorView(), "（最多30人）");
        calendar.getEdCount().setText("31");
        calendar.getEdPerson().setText("Lin");
        calendar.getEdPhone().setText("13800000001");
        calendar.getMBtnSubs().performClick();
        idle();
        assertEquals("参加人数超过当前基地最大可预约人数", ShadowToast.getTextOfLatestToast());
        assertFalse(calendar.isFinishing());
    }

    /**
     * With the server gone once the bases are listed, the calendar gets none of the reader's institutes: a booking
     * sent anyway is tried without one and its failure is told; the form stays.
     */
    @Test
    public void bookingWithoutTheInstitutesIsTriedAndItsFailureTold() throws Exception {
        View row = shows(bases(), "Eco Farm Learning Base");
        while (row.findViewById(R.id.tv_subs_tag) == null) {
            row = (View) row.getParent();
        }
        server.stop();
        row.findViewById(R.id.tv_subs_tag).performClick();
        CalendarActivity calendar = start(nextStarted());
        // Its first two requests (the reader's institutes, the booked days) fail and say so.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        calendar.getEdCount().setText("12");
        calendar.getEdPerson().setText("Lin");
        calendar.getEdPhone().setText("13800000001");
        calendar.getMBtnSubs().performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(calendar.isFinishing());
    }

    /** A day before today cannot be chosen: a tap on last month's days is refused with the rule. */
    @Test
    public void pastDayCannotBeChosen() throws Exception {
        CalendarActivity calendar = book("Red Culture Museum");
        View root = calendar.getWindow().getDecorView();
        root.findViewById(R.id.iv_previous_month).performClick();
        idle();
        MonthView month = find(root, MonthView.class, v -> true);
        // The grid measures its cells when drawn; a month has 4 to 6 rows, so 30 % down is in its second row.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = month.getWidth() / 2f;
        float y = month.getHeight() * 0.3f;
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals("只能预约今天以及今天之后", ShadowToast.getTextOfLatestToast());
    }

    /** A day the reader has already booked at a base shows that booking instead of a new form. */
    @Test
    public void bookedDayShowsTheBookingInsteadOfTheForm() throws Exception {
        bookToday(book("Eco Farm Learning Base"), "12");

        CalendarActivity again = book("Eco Farm Learning Base");
        waitFor(() -> again.getMExistingView().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.getMSubsLayout().getVisibility());
    }

    /** A booking still waiting (待确认) is edited from the history: the form comes filled in and the change is kept. */
    @Test
    public void waitingBookingIsEditedFromTheHistory() throws Exception {
        View bases = bases();
        bookToday(tap(bases, "Eco Farm Learning Base", R.id.tv_subs_tag), "12");
        View history = tap(bases, "Eco Farm Learning Base", R.id.tv_subs_history).getWindow().getDecorView();
        shows(history, "待确认");
        history.findViewById(R.id.iv_edit_reser).performClick();
        CalendarActivity edit = start(nextStarted());
        waitFor(() -> edit.getInstituteList() != null);
        assertEquals("12", edit.getEdCount().getText().toString());
        edit.getEdCount().setText("20");
        edit.getMBtnSubs().performClick();
        waitFor(edit::isFinishing);

        tapRow(shows(history, "待确认"));
        shows(start(nextStarted()).getWindow().getDecorView(), "预参加人数：20人");
    }
}
