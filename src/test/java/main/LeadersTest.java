package main;

import static start.Screens.shows;

import android.os.Bundle;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-main-38: the leaders channel tab, from its route, shows the server's leader classifications as tabs and the first one's leaders. */
@RunWith(RobolectricTestRunner.class)
public class LeadersTest extends MainScreenTest {

    @Test
    public void leaderTabsListTheirLeaders() throws Exception {
        ChannelBean channel = new ChannelBean();
        channel.setName("领导 Leaders");
        Bundle extras = new Bundle();
        extras.putParcelable("channel", channel);
        View root = page(ARouter.getInstance().build("/main/LeaderParentFragment").with(extras)).getRootView();
        shows(root, "市政府 City government");
        shows(root, "王明 Wang Ming");
    }
}
