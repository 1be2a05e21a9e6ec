package app.leader;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

/**
 * Hands a result that a channel fragment received but does not show itself to the page that
 * hosts it: the nearest parent fragment that is a news page view.
 */
public final class FragmentResultDispatcher {

    private FragmentResultDispatcher() {
    }

    public static void handleLeaderCard(Fragment fragment, LeaderHomeCardBean leaderHomeCardBean) {
        Fragment parent = fragment == null ? null : fragment.getParentFragment();
        while (parent != null) {
            if (parent instanceof NewsFragmentWrapper.View) {
                ((NewsFragmentWrapper.View) parent).handleLeaderCardData(leaderHomeCardBean);
                return;
            }
            parent = parent.getParentFragment();
        }
    }
}
