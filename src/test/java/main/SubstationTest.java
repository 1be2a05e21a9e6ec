package main;

import static start.Screens.shows;
import static start.Screens.tap;

import android.os.Bundle;
import android.view.View;
import app.ui.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J-main-30 / J-main-31: "more" on a feed's sub-site strip opens the sub-sites page, a tab per district with
 * its sub-sites; a tapped sub-site opens its detail page with its news.
 */
@RunWith(RobolectricTestRunner.class)
public class SubstationTest extends MainScreenTest {

    /** What SubstationHolder's "more" asks for on a card of the districts channel that names no channels itself. */
    private void askForTheDistrictsSubSites() {
        Bundle card = new Bundle();
        card.putString("photo_detail_imgsrc", server.baseUrl() + "static.example/img/districts.png");
        card.putString("channelCode", "local");
        card.putParcelableArrayList("KEY_DATA", null);
        AppRouter.openPageWithBundle("/main/SubstationActivity", card);
    }

    @Test
    public void districtSubSiteOpensWithItsNews() throws Exception {
        askForTheDistrictsSubSites();
        View root = open();
        shows(root, "云岩区 Yunyan");
        tap(root, "南明发布 Nanming release");
        shows(open(), "南明河步道夜景亮灯");
    }

    @Test
    public void subSitesPageWhoseChannelsFailToLoadOffersARetry() throws Exception {
        askForTheDistrictsSubSites();
        server.stop();
        View root = open();
        tap(root, "Loading failed, tap to retry");
        // The retry asks again, and fails again.
        shows(root, "Loading failed, tap to retry");
    }
}
