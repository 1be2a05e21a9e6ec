package me;

import static start.Screens.dump;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.tap;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import user.UserManager;

/** Steps through the Me screens: the login screen, the Me tab. */
public final class MeScreens {

    private MeScreens() {
    }

    /** Signs a seed user in on the app's login screen, as the login gates send readers there. */
    public static void signIn(String phone, String password) throws Exception {
        ARouter.getInstance().build("/me/loginByPhone").navigation();
        logIn(start(nextStarted()), phone, password);
    }

    /** Password login on the login screen. */
    static void logIn(LoginByPhoneActivity login, String phone, String password) throws InterruptedException {
        login.setPasswordMode(true);
        login.etUserPhone.setText(phone);
        login.etUserCode.setText(password);
        login.btnLogin.performClick();
        waitFor(() -> UserManager.getInstance().isLogin());
    }

    /**
     * A fragment page whose host activity is not in the build: the fragment comes from its route with the
     * extras its caller passes, in a plain activity as its host would hold it.
     */
    public static View showPage(String route, Bundle extras) {
        Fragment page = (Fragment) ARouter.getInstance().build(route).with(extras).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return host.getWindow().getDecorView();
    }

    /** Starts the app on its main screen. */
    static ActivityController<MainActivity> startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps the main screen's 4th bottom tab, "我的"; returns the window's root view. */
    static View openMeTab(MainActivity main) throws InterruptedException {
        View root = main.getWindow().getDecorView();
        tap(root, "我的");
        return root;
    }

}
