/*
 * Opens the theme "more" activity with a bundle of two service groups parsed from JSON. It first
 * checks that the first group's service shows, since selectIdx is 0. It then switches to the
 * second group's tab and taps its service, expecting the started web page to carry that service's
 * URL.
 */
package main;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.tap;

import android.os.Bundle;
import android.view.View;
import app.ui.AppRouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.guide.UrlActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-main-36: "more" on a service theme lists its groups; a chosen group shows its services, a tapped one opens. */
@RunWith(RobolectricTestRunner.class)
public class ServiceThemeMoreTest extends MainScreenTest {

    @Test
    public void chosenGroupsServiceOpens() throws Exception {
        // A theme's child groups as the service catalogue delivers them; "more" passes them as ServiceThemeAdapter does.
        ArrayList<ServiceGroupBean> groups = new Gson().fromJson("["
                + "{\"groupname\":\"出行\",\"serviceList\":[{\"id\":\"s02\",\"servicename\":\"Metro card top-up\",\"type\":1,\"url\":\"https://services.example/h5/s02\"}]},"
                + "{\"groupname\":\"社保\",\"serviceList\":[{\"id\":\"s03\",\"servicename\":\"Social security records\",\"type\":1,\"url\":\"https://services.example/h5/s03\"}]}]",
                new TypeToken<ArrayList<ServiceGroupBean>>() { }.getType());
        // The groups travel as a parcelable list under serviceGroupBeanList, and selectIdx 0
        // selects 出行. That is why Metro card top-up is expected before any tap.
        Bundle more = new Bundle();
        more.putParcelableArrayList("serviceGroupBeanList", groups);
        more.putInt("selectIdx", 0);
        AppRouter.openPageWithBundle("/main/activity/ServiceThemeMoreActivity", more);
        View root = open();
        shows(root, "Metro card top-up");
        tap(root, "社保");
        tap(root, "Social security records");
        // The WebBean under UrlActivity.KEY_WEB_BEAN must hold s03's URL, which shows the tap
        // reached the second group's service and not the first.
        WebBean web = nextStarted().getParcelableExtra(UrlActivity.KEY_WEB_BEAN);
        assertEquals("https://services.example/h5/s03", web.getUrl());
    }
}
