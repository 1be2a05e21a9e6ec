package community;

import static org.junit.Assert.assertEquals;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import app.adapter.CommunityChannelPagerAdapter;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.strait.PostData;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.google.gson.Gson;
import java.util.List;
import net.dravator.topics.R;
import net.dravator.topics.activity.PlateDetailActivity;
import org.robolectric.Robolectric;
import start.ServerTest;
import topics.fragment.InteractionTopicFragment;
import user.UserManager;

/** The community screens' tests: the local server as the app's hosts, pages opened by their routes. */
abstract class CommunityScreens extends ServerTest {

    /** The board page a tapped board icon opens (the icon's board as the server's board list gives it). */
    static InteractionTopicFragment openBoard(String boardJson) throws Exception {
        CommunityChannelPagerAdapter.openPlateDetail(0, new Gson().fromJson(boardJson, CommunityChannelBean.class), null);
        Intent intent = nextStarted();
        assertEquals(PlateDetailActivity.class.getName(), intent.getComponent().getClassName());
        PlateDetailActivity page = start(intent);
        return (InteractionTopicFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The board's post list once it holds this many posts. */
    static List<PostData> posts(InteractionTopicFragment board, int count) throws InterruptedException {
        return waitFor(() -> board.getListAdapter().getData().size() == count ? board.getListAdapter().getData() : null);
    }

    /** Logs a seed user in on the login screen a login gate opened (password mode), and waits for the session. */
    static void logInOn(Intent loginScreen) throws Exception {
        LoginByPhoneActivity login = start(loginScreen);
        login.setPasswordMode(true);
        login.etUserPhone.setText("13800000001");
        login.etUserCode.setText("demo1234");
        login.btnLogin.performClick();
        waitFor(() -> UserManager.getInstance().isLogin());
    }

    /** Signs the seed user in on the app's login screen, opened by its route. */
    static void signIn() throws Exception {
        ARouter.getInstance().build("/me/loginByPhone").navigation();
        logInOn(nextStarted());
    }

    /** A fragment page from its route with its caller's extras, in a plain activity as its host would hold it. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T showPage(String route, Bundle extras) {
        Fragment page = (Fragment) ARouter.getInstance().build(route).with(extras).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return (T) page;
    }
}
