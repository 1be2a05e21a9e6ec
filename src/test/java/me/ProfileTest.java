package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.tap;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.dravator.basic.me.activity.ModifyInfoActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import start.ServerTest;
import user.UserManager;

/** J-me-06: the Me tab's "个人信息" edits the reader's name on the server and logs the reader out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ServerTest {

    /** A frame the main screen asked for runs now, while this test's application still exists. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ModifyInfoActivity openProfile() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        tap(MeScreens.openMeTab(MeScreens.startApp().get()), "个人信息");
        Intent intent = nextStarted();
        assertEquals(ModifyInfoActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    @Test
    public void newNameIsStoredAndLogoutSignsOut() throws Exception {
        ModifyInfoActivity profile = openProfile();
        assertEquals("小林 Lin", profile.etUsername.getText().toString());
        profile.etUsername.setText("Lin Renamed");
        profile.btnSave.performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        profile.btnLogout.performClick();
        waitFor(() -> !UserManager.getInstance().isLogin());
        assertTrue(profile.isFinishing());
        // Logged in again, the reader gets the name the server stored.
        MeScreens.signIn("13800000001", "demo1234");
        shows(MeScreens.openMeTab(MeScreens.startApp().get()), "Lin Renamed");
    }

    /** An empty name is refused before anything is sent; a save the server cannot take keeps the form usable. */
    @Test
    public void emptyOrUnsentNameKeepsTheOldOne() throws Exception {
        ModifyInfoActivity profile = openProfile();
        profile.etUsername.setText("  ");
        profile.btnSave.performClick();
        idle();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        server.stop();
        profile.etUsername.setText("Lin Renamed");
        profile.btnSave.performClick();
        waitFor(() -> profile.btnSave.isEnabled() && !"用户名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小林 Lin", UserManager.getInstance().getUserInfo().getUsername());
        assertFalse(profile.isFinishing());
    }
}
