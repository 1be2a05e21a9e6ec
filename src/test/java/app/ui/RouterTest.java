/*
 * Loads the application's route registry before each test. It then checks that AppRouter maps a
 * path to its activity class and to a fragment instance. It also checks that DeepLinkRouter's
 * route opens MainActivity for an innerModule link, opens UrlActivity for a web link that carries
 * xhOpenNewWindow=1, and returns false without starting anything for a plain web link.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.dravator.basic.core.o2o.O2OClientActivity;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.basic.main.guide.UrlActivity;
import deeplink.DeepLinkRouter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppUnderTest;

/** Paths resolve through the route registry the application loads; deep links pick an in-app screen or the web page. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Before
    public void routesFromThisApplication() throws Exception {
        AppUnderTest.routesFromThisApplication();
    }

    /**
     * Idles the main looper so that any posted start runs, then takes the next started intent, or
     * null when there is none.
     */
    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void appRouterResolvesAPathToItsScreen() {
        assertEquals(O2OClientActivity.class, AppRouter.getDestinationClass("/core/activity/O2OClientActivity"));
        assertTrue(AppRouter.getFragmentByPath("/main/UrlFragment") instanceof UrlFragment);
    }

    @Test
    public void deepLinkOpensAnInAppRouteOrTheWebPage() {
        // A plain activity serves only as the context the router starts screens from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(DeepLinkRouter.Companion.route(activity, "innerModule:6"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertTrue(DeepLinkRouter.Companion.route(activity, "https://news.example/page?xhOpenNewWindow=1"));
        Intent web = nextStarted();
        assertEquals(UrlActivity.class.getName(), web.getComponent().getClassName());
        WebBean bean = web.getParcelableExtra(UrlActivity.KEY_WEB_BEAN);
        // The URL handed to UrlActivity has xhOpenNewWindow switched from 1 to 0.
        assertEquals("https://news.example/page?xhOpenNewWindow=0", bean.getUrl());

        // Without the flag the router declines, and no intent is recorded.
        assertFalse(DeepLinkRouter.Companion.route(activity, "https://news.example/plain"));
        assertNull(nextStarted());
    }
}
