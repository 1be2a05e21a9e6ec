package me;

import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.shows;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.MyCollectActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import start.ServerTest;

/**
 * J-me-01: the Me tab shows the signed-in reader's name and points balance.
 * J-me-03: the Me tab's "log in" opens the login screen; a seed user logs in and the tab shows them.
 * J-me-09: the Me tab's collect shortcut lists the reader's collected news.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends ServerTest {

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
}
