package me;

import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.config.HostConfig;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.MyCollectActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.LocalServer;
import start.AppUnderTest;

/**
 * J-me-01: the Me tab shows the signed-in reader's name and points balance.
 * J-me-03: the Me tab's "log in" opens the login screen; a seed user logs in and the tab shows them.
 * J-me-09: the Me tab's collect shortcut lists the reader's collected news.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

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
    public void meTabShowsTheReadersNameAndPoints() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = MeScreens.openMeTab(MeScreens.startApp().get());
        MeScreens.shows(root, "小林 Lin");
        waitFor(() -> find(root, TextView.class, v -> v.getId() == R.id.tv_use_integral && "120".contentEquals(v.getText())));
    }

    @Test
    public void loginFromTheMeTabShowsTheUser() throws Exception {
        ActivityController<MainActivity> main = MeScreens.startApp();
        View root = MeScreens.openMeTab(main.get());
        MeScreens.shows(root, "登录/注册").performClick();
        Intent intent = nextStarted();
        assertEquals(LoginByPhoneActivity.class.getName(), intent.getComponent().getClassName());
        MeScreens.logIn(start(intent), "13800000002", "river2024");
        // The login screen closes and the app's main screen comes back to the front.
        main.pause().resume();
        MeScreens.shows(root, "Amy River");
    }

    @Test
    public void collectShortcutListsCollectedNews() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View root = MeScreens.openMeTab(MeScreens.startApp().get());
        MeScreens.shows(root, "我的收藏").performClick();
        Intent intent = nextStarted();
        assertEquals(MyCollectActivity.class.getName(), intent.getComponent().getClassName());
        MyCollectActivity collect = start(intent);
        MeScreens.shows(collect.getWindow().getDecorView(), "Library card now works on buses");
    }
}
