/*
 * Drives the service catalogue fragment, opened by route through page(...), and the manager
 * activity its edit icon starts. catalogue() opens the page and waits for two subject tabs before
 * returning its root, so both tests begin from a loaded catalogue. The second test taps a service
 * and then Save. It reads the outcome from the app database and from the manager's activity
 * result.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.shows;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J-main-35: the service catalogue, from its route, shows the server's subjects as tabs, the first with its groups'
 * services. J-main-37: its "edit" opens the manager of my services, where a tapped service is added and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCatalogueTest extends MainScreenTest {

    private View catalogue() throws Exception {
        View root = page(ARouter.getInstance().build("/main/LJServiceListFragment"));
        shows(root, "专题 Themes");
        shows(root, "出行 Travel");
        return root;
    }

    @Test
    public void catalogueShowsSubjectsAndTheirServices() throws Exception {
        shows(catalogue(), "Library card renewal");
    }

    @Test
    public void chosenServiceIsSaved() throws Exception {
        // The started intent is checked to name ServiceManageActivity before start(intent) runs
        // it.
        catalogue().findViewById(R.id.iv_manager).performClick();
        Intent intent = nextStarted();
        assertEquals(ServiceManageActivity.class.getName(), intent.getComponent().getClassName());
        Activity manage = start(intent);
        View root = manage.getWindow().getDecorView();
        tap(root, "Metro card top-up");
        tap(root, "保存");
        // Saved services are read back through postPraiseDao from the database instance for the
        // manager's context. Rows are matched by the service name inside each row's service bean.
        List<ServiceData> saved = AppDataBase.getInstance(manage).postPraiseDao().getAll();
        assertTrue(saved.stream().anyMatch(s -> "Metro card top-up".equals(s.getServiceBean().getServicename())));
        // The manager must finish with RESULT_OK and an isChange extra of true; if the extra is
        // absent, the getBooleanExtra default of false fails the test.
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        assertTrue(shadowOf(manage).getResultIntent().getBooleanExtra("isChange", false));
    }
}
