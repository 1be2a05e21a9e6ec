package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.shows;
import static start.Screens.tap;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.events.CancellationEvent;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.activity.PushListActivity;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import start.ServerTest;
import user.UserManager;

/**
 * J-me-01: the Me tab shows the signed-in reader's name and points balance.
 * J-me-03: the Me tab's "log in" opens the login screen; a seed user logs in and the tab shows them.
 * J-me-09: the Me tab's collect shortcut lists the reader's collected news; in edit mode a row's delete removes
 * the collection on the server, and the emptied list says so.
 * J-me-10: the Me tab's comment shortcut lists the comments the reader made.
 * J-me-12: the Me tab's messages shortcut lists the messages the app pushed, twenty at a time: the end of the
 * list loads the older ones.
 * J-main-13: the Me tab's security centre is the page where the account is cancelled; when it reports that, the
 * reader is signed out and the main screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends ServerTest {

    /** A frame the main screen asked for runs now, while this test's application still exists. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void meTabShowsTheReadersNameAndPoints() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = MeScreens.openMeTab(MeScreens.startApp().get());
        shows(root, "小林 Lin");
        waitFor(() -> find(root, TextView.class, v -> v.getId() == R.id.tv_use_integral && "120".contentEquals(v.getText())));
    }

    @Test
    public void loginFromTheMeTabShowsTheUser() throws Exception {
        ActivityController<MainActivity> main = MeScreens.startApp();
        View root = MeScreens.openMeTab(main.get());
        shows(root, "登录/注册").performClick();
        Intent intent = nextStarted();
        assertEquals(LoginByPhoneActivity.class.getName(), intent.getComponent().getClassName());
        MeScreens.logIn(start(intent), "13800000002", "river2024");
        // The login screen closes and the app's main screen comes back to the front.
        main.pause().resume();
        shows(root, "Amy River");
    }

    @Test
    public void collectShortcutListsCollectedNews() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = MeScreens.openMeTab(MeScreens.startApp().get());
        shows(root, "我的收藏").performClick();
        Intent intent = nextStarted();
        assertEquals(MyCollectActivity.class.getName(), intent.getComponent().getClassName());
        MyCollectActivity collect = start(intent);
        shows(collect.getWindow().getDecorView(), "Library card now works on buses");
    }

    @Test
    public void deletedCollectionLeavesTheList() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        ARouter.getInstance().build("/me/MyCollectActivity").navigation();
        MyCollectActivity collect = start(nextStarted());
        View root = collect.getWindow().getDecorView();
        shows(root, "Library card now works on buses");
        collect.edit_ll.performClick();
        waitFor(() -> find(root, View.class, v -> v.getId() == R.id.tv_collection_delete)).performClick();
        shows(root, "暂无收藏");
        ARouter.getInstance().build("/me/MyCollectActivity").navigation();
        shows(start(nextStarted()).getWindow().getDecorView(), "No favourites yet");
    }

    @Test
    public void commentShortcutListsTheReadersComments() throws Exception {
        MeScreens.signIn("13800000002", "river2024");
        View root = MeScreens.openMeTab(MeScreens.startApp().get());
        waitFor(() -> root.<View>findViewById(R.id.ll_comment)).performClick();
        Intent intent = nextStarted();
        assertEquals(MyCollectActivity.class.getName(), intent.getComponent().getClassName());
        shows(start(intent).getWindow().getDecorView(), "周末一定去看看！");
    }

    @Test
    public void messagesShortcutListsThePushedMessages() throws Exception {
        View root = MeScreens.openMeTab(MeScreens.startApp().get());
        waitFor(() -> root.<View>findViewById(R.id.ll_subscribe)).performClick();
        Intent intent = nextStarted();
        assertEquals(PushListActivity.class.getName(), intent.getComponent().getClassName());
        shows(start(intent).getWindow().getDecorView(), "Heavy rain warning for tonight");
    }

    @Test
    public void endOfTheMessagesLoadsTheOlderOnes() throws Exception {
        ARouter.getInstance().build("/me/MyMsgActivity").navigation();
        View root = start(nextStarted()).getWindow().getDecorView();
        shows(root, "Heavy rain warning for tonight");
        RecyclerView list = find(root, RecyclerView.class, v -> v.getAdapter() != null);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shows(root, "Morning briefing, May 1");
    }

    @Test
    public void accountCancelledInTheSecurityCentreSignsTheReaderOut() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        tap(MeScreens.openMeTab(MeScreens.startApp().get()), "安全中心");
        Intent intent = nextStarted();
        assertEquals(UrlActivity.class.getName(), intent.getComponent().getClassName());
        start(intent);
        // What the security centre's page sends when it has cancelled the account.
        EventBus.getDefault().post(new CancellationEvent());
        assertFalse(UserManager.getInstance().isLogin());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("cancellation", false));
    }
}
