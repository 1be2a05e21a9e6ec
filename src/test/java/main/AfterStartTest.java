package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.waitFor;
import static start.Screens.tap;

import analytics.AnalyticsTracker;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.live.PopDialogFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.news.R;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.igexin.sdk.PushManager;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import me.MeScreens;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * What the main screen does with the server's site info once it opens: J-data-07 the update dialog of a newer
 * version, J-main-03 the pop-up (a tap opens its article) and the float ad, J-ui-13 a local H5 mini-app page
 * resolved to the package downloaded from the site's mini-app list, which later opens without the server.
 * J-main-05: shortly after it opens, the main screen starts the third-party SDKs; analytics then names the reader,
 * and push is on unless the reader switched it off.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterStartTest extends MainScreenTest {

    /** A new process: the theme store (a singleton) forgets an earlier test's site info, as the main screen's close does. */
    @Before
    public void siteInfoOfThisRun() {
        AppThemeInstance.getInstance().setHasSiteInfo(false);
    }

    @Test
    public void startUpHasAnalyticsNameTheSignedInReader() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        AnalyticsTracker.getInstance().setUserIdProvider(null);
        PushManager.getInstance().turnOffPush(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The delayed start-up widens the tab pager first, then starts the SDKs a moment later.
        waitFor(() -> main.viewPagerMain != null && main.viewPagerMain.getOffscreenPageLimit() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(main.getWindow().getDecorView(), "我的");
        assertTrue(ShadowLog.getLogsForTag("AnalyticsTracker").stream()
                .anyMatch(log -> log.msg.startsWith("tab_click") && log.msg.contains("userId=1001")));
        // Push, which the reader never switched off, is turned on.
        Field pushOn = PushManager.class.getDeclaredField("pushOn");
        pushOn.setAccessible(true);
        assertTrue(pushOn.getBoolean(PushManager.getInstance()));
    }

    @Test
    public void updateDialogOffersTheServersNewerVersion() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("发现新版本 9.9.0", shadowOf(dialog).getTitle().toString());
        assertEquals("1. 新增离线阅读\n2. Fixes and small improvements", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void popUpAndFloatAdFromTheServerShowOnTheFirstChannelAndThePopUpOpensItsArticle() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab's first channel (For you) is the pop-up's and float's only subscriber.
        View root = main.getWindow().getDecorView();
        waitFor(() -> find(root, View.class, v -> v.getId() == R.id.cl_mid_news));
        PopDialogFragment popUp = waitFor(() -> shown(main.getSupportFragmentManager()));
        ImageView image = find(popUp.getDialog().getWindow().getDecorView(), ImageView.class,
                v -> "城市新图书馆今日开放".contentEquals(v.getContentDescription()));
        image.performClick();
        assertEquals(NewsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void miniAppPageLoadsThePackageDownloadedFromTheSite() throws Exception {
        File page = new File(miniAppPage().substring("file://".length()));
        assertTrue(page.getPath().endsWith("mapps/guide/index.html"));
        assertTrue(new String(Files.readAllBytes(page.toPath()), "UTF-8").contains("办事指南 Service guide"));
    }

    @Test
    public void downloadedMiniAppOpensWithoutTheServer() throws Exception {
        String downloaded = miniAppPage();
        server.stop();
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", "MediaConvergenceXinhua-guide/index.html")).navigation();
        assertEquals(downloaded, loaded(open()));
    }

    /** The main screen takes in the site info; a page of the site's "guide" mini-app opens as the app's links open it. */
    private static String miniAppPage() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> AppThemeInstance.getInstance().isHasSiteInfo());
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", "MediaConvergenceXinhua-guide/index.html")).navigation();
        return loaded(open());
    }

    /** The local file the screen's web page loaded. */
    private static String loaded(View root) throws InterruptedException {
        WebView web = waitFor(() -> find(root, WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null
                && shadowOf(v).getLastLoadedUrl().startsWith("file://")));
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The pop-up dialog a channel page shows. */
    private static PopDialogFragment shown(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            PopDialogFragment found = f instanceof PopDialogFragment ? (PopDialogFragment) f : shown(f.getChildFragmentManager());
            if (found != null && found.getDialog() != null && found.getDialog().isShowing()) {
                return found;
            }
        }
        return null;
    }
}
