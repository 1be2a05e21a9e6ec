package news;

import static start.Screens.find;
import static start.Screens.dump;
import static start.Screens.shows;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import java.util.List;
import org.robolectric.Robolectric;
import user.UserManager;
import start.ServerTest;

/** The news screens' tests: the local server as the app's hosts, and screens opened as the app opens them. */
abstract class NewsScreenTest extends ServerTest {

    /**
     * A fragment page whose host activity is not in the build: the fragment comes from its route with the
     * extras its caller passes, in a plain activity as its host would hold it.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T showPage(String route, Bundle extras) {
        Fragment page = (Fragment) ARouter.getInstance().build(route).with(extras).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return (T) page;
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

    /** A channel tab's extras, as the channel pager builds them: the channel's id, list file and content type. */
    Bundle channel(String id, String alias) {
        ChannelBean channel = new ChannelBean();
        channel.setId(id);
        channel.setJsonPath(server.baseUrl() + "news-portal.example/json/channel/" + alias + "/list.json");
        channel.setContentType(1);
        Bundle extras = new Bundle();
        extras.putParcelable("channel", channel);
        return extras;
    }

    /** The list on the screen whose rows include the one titled so (rows are laid out only as far as the screen shows). */
    static RecyclerView listed(View root, String title) throws InterruptedException {
        try {
            return waitFor(() -> find(root, RecyclerView.class, v -> rows(v.getAdapter()).stream().anyMatch(row -> title.equals(titleOf(row)))));
        } catch (AssertionError e) {
            dump(root, "");
            throw e;
        }
    }

    /** The rows a list's adapter holds (through an LRecyclerView wrapper). */
    static List<?> rows(RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            return rows(((LRecyclerViewAdapter) adapter).getInnerAdapter());
        }
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData() : List.of();
    }

    private static Object titleOf(Object row) {
        try {
            return row.getClass().getMethod("getTitle").invoke(row);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

}
