package main;

import static start.Screens.idle;
import static start.Screens.dump;
import static start.Screens.nextStarted;
import static start.Screens.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.Postcard;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import org.junit.Before;
import org.robolectric.Robolectric;
import start.ServerTest;

/** The main screens' tests: the local server as the app's hosts, and screens opened as the app opens them. */
abstract class MainScreenTest extends ServerTest {

    /** The screen the taps come from, as a context for the router. */
    protected Activity from;

    @Before
    public void openFrom() {
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Navigates as the caller does and starts the screen Android is asked to start; its window's root view. */
    static View open(Postcard postcard) throws Exception {
        postcard.navigation();
        return open();
    }

    /** Starts the screen the app just asked Android to start; its window's root view. */
    static View open() throws Exception {
        return ((Activity) start(nextStarted())).getWindow().getDecorView();
    }

    /** A routed page (a channel tab's fragment) with its caller's extras, in a plain host activity (the app's are Rx ones); its view. */
    static View page(Postcard postcard) {
        Fragment page = (Fragment) postcard.navigation();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page.getView();
    }

    /** A plain activity of the kind the app's own are (their requests stop with the screen's lifecycle). */
    public static class Host extends RxAppCompatActivity {
    }
}
