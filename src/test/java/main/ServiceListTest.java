package main;

import static start.Screens.find;
import static start.Screens.shows;
import static start.Screens.waitFor;

import android.view.View;
import android.widget.ImageView;
import com.dravator.basic.main.R;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J-main-33: the service list page, from its route with the extras ServiceActivity passes, shows the server's
 * service groups as tabs over a page of services per group, each with its served icon; a failed request shows the
 * network error.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceListTest extends MainScreenTest {

    private static View serviceList() {
        return page(ARouter.getInstance().build("/main/serviceListFragment").withString("tabName", "activity")
                .withBoolean("isDetaild", true).withString("serviceTitle", "服务"));
    }

    @Test
    public void serviceGroupsShowAsTabs() throws Exception {
        View root = serviceList();
        shows(root, "出行 Travel");
        shows(root, "Library card renewal");
        // The served icon, cropped to its view (not the placeholder).
        waitFor(() -> find(root, ImageView.class, v -> v.getId() == R.id.iv_livehood_pic && v.getDrawable() != null
                && v.getDrawable().getIntrinsicWidth() == v.getWidth()));
    }

    @Test
    public void failedRequestShowsTheNetworkError() throws Exception {
        server.stop();
        shows(serviceList(), "Network error, tap to retry");
    }
}
