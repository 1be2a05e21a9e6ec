/*
 * Drives the app's launch under Robolectric against a local server started for each test, which
 * the app's host setting points at and which teardown stops. Each test follows the app from screen
 * to screen: it reads the intent the last activity started, builds that activity, and idles the
 * main looper so its posted work runs. waitFor polls while replies from the server arrive on other
 * threads. screenshot draws a view tree at 1080x1920 into a numbered PNG.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.adapter.NewsListAdapter2;
import app.config.HostConfig;
import app.download.AppContext;
import app.download.SpUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.GuideActivity;
import com.dravator.basic.main.guide.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.LocalServer;

/**
 * The program's start as Android runs it: the Application, then the launcher activity; privacy agreed, the guide of
 * a first install, then the main screen with the server's tabs and the first channel's news. Each screen shown is
 * saved as a PNG under target/screens (the README's start command runs this class alone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private LocalServer server;
    /**
     * Counts this test's screenshots to prefix their file names; JUnit makes a new instance per
     * test, so numbering restarts at 01 in each test.
     */
    private int shot;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0);
        // Every app request goes to this server's base URL until stopServer sets the host back to
        // null.
        HostConfig.setServer(server.baseUrl());
        // These three sandbox steps must come before any activity is built: network, router
        // context and service binding are read as screens start.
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
    public void firstStartAgreesGoesThroughTheGuideAndShowsTheServersTabsAndNews() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Runs the splash's posted work so the privacy popup exists before its content view is
        // drawn.
        idle();
        screenshot(splash.privacyPopup.getContentView(), "privacy");
        splash.privacyPopup.findViewById(R.id.tv_ok).performClick();
        idle();

        GuideActivity guide = (GuideActivity) start(nextStarted());
        screenshot(guide, "guide");
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Jumps straight to the guide's last page without smooth scrolling, then idles so that
        // page is laid out.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        View lastPage = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.image);
        // A bare ACTION_UP at (1, 1) on the last child's image is the lift of a tap; the test then
        // expects the main screen to be the next activity started.
        lastPage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();

        MainActivity main = (MainActivity) start(nextStarted());
        List<String> tabs = new ArrayList<>();
        // The probe returns null while footList is empty, so waitFor keeps polling until the
        // server's tabs arrive, in their order.
        waitFor(() -> main.footList.isEmpty() ? null : main.footList).forEach(tab -> tabs.add(tab.getName()));
        assertEquals(List.of("首页", "视频", "服务", "我的"), tabs);
        RecyclerView list = waitFor(() -> newsList(main.getWindow().getDecorView()));
        NewsItemBean first = ((NewsListAdapter2) list.getAdapter()).getItems().get(0);
        // The first channel (For you) lists the server's recommendations, newest first.
        assertEquals("City app adds offline maps", first.getTitle());
        screenshot(main, "main");
    }

    @Test
    public void laterStartShowsTheSplashThenHandsOnToMain() throws Exception {
        // A plain activity gives a context only to read the version name and write preferences.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        String version = AppContext.getVersionName(app);
        // The flags are keyed by version, so with version name 2.1 the key is
        // FIRST_INSTALL_PRIVACY2.1; both set true stand for a start after privacy was agreed and
        // the guide seen.
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + version, true);
        SpUtils.putBoolean(app, "FIRST_INSTALL" + version, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screenshot(splash, "splash");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike waitFor it does not wait: it fails at once if nothing was started, so callers idle
     * the looper first.
     */
    private static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Idles the main looper while the app's requests to the local server run on their own threads. */
    private static <T> T waitFor(Supplier<T> probe) throws InterruptedException {
        // Each round idles 100 ms of looper time, then sleeps 100 ms of real time so server
        // threads can answer; only null counts as not ready yet.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the screen did not show it within 10 s");
    }

    /**
     * Depth first, the first list backed by NewsListAdapter2 with at least one item; null while
     * the news has not loaded, which keeps waitFor polling.
     */
    private static RecyclerView newsList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof NewsListAdapter2
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = newsList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    private void screenshot(View root, String name) throws Exception {
        // EXACTLY specs fix the tree at 1080x1920 px whatever the content asks for, matching the
        // bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // As Android does before each frame: views that scroll their content (a single-line title) place it for the
        // new size.
        root.getViewTreeObserver().dispatchOnPreDraw();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screens system property, if set, replaces the target/screens folder.
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        // Pre-increment makes the first file 01-name.png; %02d pads single digits so files sort in
        // the order taken.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
