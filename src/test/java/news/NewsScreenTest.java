package news;

import static start.Screens.find;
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
import app.config.HostConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import server.LocalServer;
import user.UserManager;
import start.AppUnderTest;

/** The news screens' tests: the local server as the app's hosts, and screens opened as the app opens them. */
abstract class NewsScreenTest {

    protected LocalServer server;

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

    static TextView shows(View root, String text) throws InterruptedException {
        try {
            return waitFor(() -> find(root, TextView.class, v -> text.contentEquals(v.getText())));
        } catch (AssertionError e) {
            dump(root, "");
            throw e;
        }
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

    private static List<?> rows(RecyclerView.Adapter<?> adapter) {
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

    static void dump(View v, String indent) {
        String extra = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            extra = " adapter=" + (a == null ? null : a.getClass().getSimpleName() + " n=" + a.getItemCount());
        }
        System.out.println("[dump]" + indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + extra);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }
}
