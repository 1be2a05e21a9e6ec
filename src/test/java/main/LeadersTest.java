package main;

import static org.junit.Assert.assertEquals;
import static start.Screens.shows;
import static start.Screens.waitFor;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.fragment.LeaderListNthhFragment;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J-main-38: the leaders channel tab, from its route, shows the server's leader classifications as tabs and the first one's leaders.
 * J-main-39: a leader's news page (its host, the leader detail screen, is not in this build: opened by its route with
 * the leader the detail pager hands it) lists the news under the leader's label.
 */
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

    @Test
    public void leaderNewsListsTheNewsUnderTheLeadersLabel() throws Exception {
        Bundle extras = new Bundle();
        extras.putParcelable("LEADER_DETAIL", new Gson().fromJson("{\"code\":\"summer\"}", LeaderDetailBean.class));
        View root = page(ARouter.getInstance().build("/main/LeaderNewsContentFragment").with(extras)).getRootView();
        shows(root, "夏季用电高峰提示");
    }

    @Test
    public void refreshedLeaderListShowsTheChannelsPinnedNewsOnce() throws Exception {
        ChannelBean channel = new ChannelBean();
        channel.setAlias("keji");
        Bundle extras = new Bundle();
        extras.putParcelable("channel", channel);
        LeaderListNthhFragment list = FragmentManager.findFragment(
                page(ARouter.getInstance().build("/main/LeaderListNthhFragment").with(extras)));
        waitFor(() -> list.topAdapter != null && list.topAdapter.getData().size() == 1);
        int[] added = {0};
        list.topAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                added[0]++;
            }
        });
        // A pull to refresh loads the pinned news again.
        list.onRefresh();
        waitFor(() -> added[0] > 0);
        assertEquals(1, list.topAdapter.getData().size());
    }
}
