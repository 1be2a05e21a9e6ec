package civilization;

import static start.Screens.find;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import org.robolectric.Robolectric;
import user.UserManager;
import start.ServerTest;

/** The civilization screens' tests: the local server as the app's hosts, screens opened by their routes. */
abstract class CivicScreens extends ServerTest {

    /** A channel tab's page from its route, in a plain activity as the channel pager's host would hold it. */
    static View showPage(String route) {
        Fragment page = (Fragment) ARouter.getInstance().build(route).with(new Bundle()).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return host.getWindow().getDecorView();
    }

    /** Signs a seed user in on the app's login screen (password mode), as the login gates send readers there. */
    static void signIn(String phone, String password) throws Exception {
        ARouter.getInstance().build("/me/loginByPhone").navigation();
        LoginByPhoneActivity login = start(nextStarted());
        login.setPasswordMode(true);
        login.etUserPhone.setText(phone);
        login.etUserCode.setText(password);
        login.btnLogin.performClick();
        waitFor(() -> UserManager.getInstance().isLogin());
    }

    /** The text view on the screen whose text contains the given text, once it shows. */
    static TextView shows(View root, String text) throws InterruptedException {
        return waitFor(() -> find(root, TextView.class, v -> v.getText().toString().contains(text)));
    }

    /** Taps the list row that holds the view (the row is the list's direct child). */
    static void tapRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
