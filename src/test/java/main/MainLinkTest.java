package main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.net.Uri;
import app.download.AppContext;
import app.download.SpUtils;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.guide.UrlActivity;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J-main-02: an "h5" link that starts the app is handed by the splash to the main screen, which opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MainLinkTest extends MainScreenTest {

    /** The next activity Android is asked to start that is of this class (the main screen may start others first). */
    private static Intent started(Class<?> type) throws InterruptedException {
        // Each pass drains every intent queued so far and drops those of other classes, so a later
        // call never sees them. The lambda returns null when none matched.
        return waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
    }

    @Test
    public void h5LinkOpensItsPageOverTheMainScreen() throws Exception {
        String version = AppContext.getVersionName(from);
        SpUtils.putBoolean(from, "FIRST_INSTALL_PRIVACY" + version, true);
        SpUtils.putBoolean(from, "FIRST_INSTALL" + version, true);
        String page = "https://h5.example/h5/content/n01";
        // URLEncoder escapes the colon and slashes so the whole page URL stays one query value,
        // and the assertion expects it decoded back to the plain string.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("xhapp://h5?redirect_url=" + URLEncoder.encode(page, StandardCharsets.UTF_8)));
        Robolectric.buildActivity(SplashActivity.class, link).setup();

        start(started(MainActivity.class));
        WebBean web = started(UrlActivity.class).getParcelableExtra(UrlActivity.KEY_WEB_BEAN);
        assertEquals(page, web.getUrl());
    }
}
