package main;

import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.tap;

import android.view.View;
import android.widget.TextView;
import app.ui.AppRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.activity.MainActivity;
import user.UserManager;
import com.dravator.basic.me.R;
import java.lang.reflect.Field;
import me.MeScreens;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J-main-04: reading an article earns the signed-in reader the read rule's points on the server, with a toast. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends MainScreenTest {

    /**
     * Main screens of earlier tests stay registered on the app's event bus (Robolectric keeps statics) and would
     * each ask for the points too: the app starts on a fresh bus, as a new process would.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void readingAnArticleAddsItsPoints() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRouter.openNewsItem(RuntimeEnvironment.getApplication(), new NewsItemBean("n27", 2));
        start(nextStarted());
        waitFor(() -> "增加2分".equals(ShadowToast.getTextOfLatestToast()));
        // The points are added to the reader's stored balance.
        assertEquals(122, UserManager.getInstance().getUserInfo().getIntegral());
        // The Me tab of a main screen opened afterwards shows the balance the server keeps.
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        tap(root, "我的");
        waitFor(() -> find(root, TextView.class, v -> v.getId() == R.id.tv_use_integral && "122".contentEquals(v.getText())));
    }
}
