package main;

import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.HostConfig;
import com.alibaba.android.arouter.facade.Postcard;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import server.LocalServer;
import start.AppUnderTest;

/** The main screens' tests: the local server as the app's hosts, and screens opened as the app opens them. */
abstract class MainScreenTest {

    protected LocalServer server;
    /** The screen the taps come from, as a context for the router. */
    protected Activity from;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
        AppUnderTest.online();
        AppUnderTest.routesFromThisApplication();
        AppUnderTest.logicServiceBound();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        HostConfig.setServer(null);
        server.stop();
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

    static TextView shows(View root, String text) throws InterruptedException {
        try {
            return waitFor(() -> find(root, TextView.class, v -> text.contentEquals(v.getText())));
        } catch (AssertionError e) {
            dump(root, "");
            throw e;
        }
    }

    /** Taps the clickable view that holds the text (a row, a chip, a tile). */
    static void tap(View root, String text) throws InterruptedException {
        View v = shows(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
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
