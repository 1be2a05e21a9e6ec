/*
 * Signs a seed user in and starts the community picker by route, with a street whose one community
 * has id 12. Clicking list row 0 opens a dialog, and its OK button leads the picker to finish. The
 * test expects RESULT_OK with KEY_ID "12", the JSON's numeric id returned as a string.
 */
package me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.me.activity.BindingCottageActivity;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import start.ServerTest;

/** J-me-08: the signed-in reader picks a community of a street, confirms, the server binds it and the pick returns. */
@RunWith(RobolectricTestRunner.class)
public class BindCommunityTest extends ServerTest {

    @Test
    public void confirmedCommunityIsBoundAndReturned() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        // The street and its communities, as the street screen (not in the build) hands them on.
        RankModilarData street = new Gson().fromJson("{\"id\":3,\"displayName\":\"River street\","
                + "\"modilarrankCottageVos\":[{\"id\":12,\"title\":\"Lotus garden\"}]}", RankModilarData.class);
        ARouter.getInstance().build("/me/activity/BindingCottageActivity").withParcelable("KEY_DATA", street).navigation();
        BindingCottageActivity pick = start(nextStarted());
        ListView list = pick.binding.listView;
        // performItemClick needs a row view, so getView(0, null, list) builds one from the
        // adapter; position 0 is Lotus garden, the only community.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, v -> "OK".contentEquals(v.getText())).performClick();
        // The result is read only after the picker starts finishing, which the confirm leads to.
        waitFor(pick::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("12", shadowOf(pick).getResultIntent().getStringExtra("KEY_ID"));
    }
}
