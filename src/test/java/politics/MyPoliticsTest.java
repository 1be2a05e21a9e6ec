package politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.ui.AppRouter;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import net.dravator.priralor.ui.activity.PriraLorDetailActivity;
import net.dravator.priralor.ui.activity.PriraLorMyPoliticsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** "My 问政": the signed-in user's own and followed cases, and a case's page. */
@RunWith(RobolectricTestRunner.class)
public class MyPoliticsTest extends PoliticsScreens {

    private static View openMine() throws Exception {
        signIn("13800000001", "demo1234");
        AppRouter.openChannelByAlias(RuntimeEnvironment.getApplication(), "qmpmy");
        Intent intent = nextStarted();
        assertEquals(PriraLorMyPoliticsActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent).getWindow().getDecorView();
    }

    /** J-politics-03: the first tab lists the cases the user published. */
    @Test
    public void myTabListsMyCases() throws Exception {
        View root = openMine();
        shows(root, "Street light out on Zhonghua Road");
        assertNull(find(root, TextView.class, v -> "Bus stop shelter is broken".contentEquals(v.getText())));
    }

    /** J-politics-02: a case opens its page with its handling state and comments. */
    @Test
    public void caseOpensWithItsComments() throws Exception {
        View root = openMine();
        tapRow(shows(root, "Street light out on Zhonghua Road"));
        Intent intent = nextStarted();
        assertEquals(PriraLorDetailActivity.class.getName(), intent.getComponent().getClassName());
        View page = start(intent).getWindow().getDecorView();
        shows(page, "City Lighting");
        shows(page, "Fixed on Friday, thanks.");
    }

    /** "My 问政" is for signed-in users: signed out, its channel entry opens the login screen instead. */
    @Test
    public void signedOutMineAsksToSignIn() throws Exception {
        AppRouter.openChannelByAlias(RuntimeEnvironment.getApplication(), "qmpmy");
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A page shorter than the page size is the last one: the list ends with "no more" instead of loading again. */
    @Test
    public void shortListEndsWithNoMore() throws Exception {
        View root = openMine();
        shows(root, "Street light out on Zhonghua Road");
        shows(root, "No More Data");
    }

    /** A list page that fails (the server is down) tells the reader why instead of staying silent. */
    @Test
    public void failedPageSaysWhy() throws Exception {
        signIn("13800000001", "demo1234");
        server.stop();
        AppRouter.openChannelByAlias(RuntimeEnvironment.getApplication(), "qmpmy");
        start(nextStarted());
        waitFor(() -> ShadowToast.shownToastCount() > 0 && !"登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
    }
}
