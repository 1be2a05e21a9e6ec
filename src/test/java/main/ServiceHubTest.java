package main;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.idle;
import static start.Screens.shows;

import android.content.Intent;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceActivity;
import com.dravator.basic.main.guide.UrlActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J-main-32 / J-main-34: the service hub, opened as AppRouter.openFootTab opens it, shows this build's
 * government-services page with the server's service groups, the first as a carousel; a tapped web service
 * opens its page, a tap on the carousel page beside its icons none.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceHubTest extends MainScreenTest {

    @Test
    public void groupedServiceOpensItsPage() throws Exception {
        View root = open(ARouter.getInstance().build("/main/activity/ServiceActivity").withBoolean("isAnimation", true));
        shows(root, "社保 Social security");
        // Each group lists its services under its name.
        shows(root, "Social security records");
        // The carousel page shows the first group's services; a tap beside the icons opens nothing,
        // a tap on a service's icon opens it.
        shows(root, "Library card renewal");
        ((View) root.findViewById(R.id.cl_container)).performClick();
        root.findViewById(R.id.iv_img_left).performClick();
        Intent page = nextStarted();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        WebBean web = page.getParcelableExtra(UrlActivity.KEY_WEB_BEAN);
        assertEquals("https://services.example/h5/s01", web.getUrl());
    }

    @Test
    public void hubRecreatedByAndroidKeepsItsServices() throws Exception {
        ARouter.getInstance().build("/main/activity/ServiceActivity").navigation();
        ActivityController<ServiceActivity> hub = Robolectric.buildActivity(ServiceActivity.class, nextStarted()).setup();
        idle();
        // A rotation: the restored services page is found in its container and kept.
        hub.recreate();
        idle();
        shows(hub.get().getWindow().getDecorView(), "社保 Social security");
    }
}
