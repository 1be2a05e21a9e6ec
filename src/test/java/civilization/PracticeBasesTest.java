package civilization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.BaseSubsDetailsActivity;
import com.dravator.basic.civilization.activity.CalendarActivity;
import com.dravator.basic.civilization.activity.SubscribeListActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The practice bases one can book: list, type filter, search and a base's details. */
@RunWith(RobolectricTestRunner.class)
public class PracticeBasesTest extends CivicScreens {

    private static View openBases() throws Exception {
        ARouter.getInstance().build("/civilization/subscribeListActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(SubscribeListActivity.class.getName(), intent.getComponent().getClassName());
        View root = start(intent).getWindow().getDecorView();
        shows(root, "Red Culture Museum");
        return root;
    }

    /** J-civilization-05: the type filter keeps the bases of the checked type. */
    @Test
    public void typeFilterKeepsTheCheckedType() throws Exception {
        View root = openBases();
        root.findViewById(R.id.iv_filter).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(shows(popup, "红色文化基地"));
        popup.findViewById(R.id.tv_sure).performClick();

        shows(root, "Eco Farm Learning Base");
        waitFor(() -> find(root, TextView.class, v -> "Red Culture Museum".contentEquals(v.getText())) == null);
    }

    /** J-civilization-06: the search lists the bases whose name holds the key. */
    @Test
    public void searchListsMatchingBases() throws Exception {
        openBases().findViewById(R.id.iv_search).performClick();
        View search = start(nextStarted()).getWindow().getDecorView();
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("Farm");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        shows(search, "Eco Farm Learning Base");
        assertEquals(null, find(search, TextView.class, v -> "Red Culture Museum".contentEquals(v.getText())));
    }

    /** A key no base name holds: the search shows its empty state, not an old list. */
    @Test
    public void searchWithNoHitsShowsTheEmptyState() throws Exception {
        openBases().findViewById(R.id.iv_search).performClick();
        View search = start(nextStarted()).getWindow().getDecorView();
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("Aquarium");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(search, "Nothing here yet");
    }

    /** A base's details need a signed-in reader: a signed-out tap on a base goes to the login screen. */
    @Test
    public void signedOutTapOnABaseAsksToSignIn() throws Exception {
        tapRow(shows(openBases(), "Eco Farm Learning Base"));
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A signed-in reader with a phone taps a base in the list: its details page. */
    private static View openBase(String name) throws Exception {
        signIn("13800000001", "demo1234");
        tapRow(shows(openBases(), name));
        Intent intent = nextStarted();
        assertEquals(BaseSubsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent).getWindow().getDecorView();
    }

    /** J-civilization-07: a signed-in reader with a phone opens a base's details. */
    @Test
    public void baseOpensItsDetails() throws Exception {
        View detail = openBase("Red Culture Museum");
        shows(detail, "13800000013");
        shows(detail, "Guided tours every hour.");
    }

    /** J-civilization-08: a booking made on the calendar shows in the base's reservation history for the day. */
    @Test
    public void bookingShowsInTheHistory() throws Exception {
        View detail = openBase("Red Culture Museum");
        detail.findViewById(R.id.tv_subs).performClick();
        CalendarActivity book = start(nextStarted());
        book.getEdCount().setText("12");
        book.getEdPerson().setText("Lin");
        book.getEdPhone().setText("13800000001");
        waitFor(() -> book.getInstituteList() != null);
        book.getMBtnSubs().performClick();
        waitFor(book::isFinishing);

        detail.findViewById(R.id.tv_subs_history).performClick();
        View history = start(nextStarted()).getWindow().getDecorView();
        shows(history, "待确认");
    }
}
