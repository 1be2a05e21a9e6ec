package helper;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.me.fragment.MeStyle2Fragment;

import java.util.List;

import account.adapter.MeItemAdapter;

/**
 * Puts the LoginWrapper replies the "Me" tab (style 2) receives onto its widgets. The style-2 tab
 * has the function list as its only widget for them: the extra entries go there; the replies it
 * has no widget for (department, group login, sign-in activity, unaudited count, punch-the-clock)
 * leave the tab as it is.
 */
public final class MeResultHelper {

    private MeResultHelper() {
    }

    /** Extra function entries the server enables: appended to the function list (null: none). */
    public static void handleEedsEnterList(MeStyle2Fragment fragment, List<MeItemBean> list) {
        if (list == null || list.isEmpty() || fragment.getView() == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = fragment.recyclerOtherFunction.getAdapter();
        if (adapter instanceof MeItemAdapter) {
            ((MeItemAdapter) adapter).addData(list);
        }
    }

    public static void handleDraftLib(MeStyle2Fragment fragment, UserDeptResult result) {
    }

    public static void handleGroupLogin(MeStyle2Fragment fragment, GroupLoginBean bean) {
    }

    public static void handleSignInActivity(MeStyle2Fragment fragment, SignInActivityResponse response) {
    }

    public static void handleUnAuditNum(MeStyle2Fragment fragment, NumResponse response) {
    }

    public static void handlePunchTheClock(MeStyle2Fragment fragment, CanPunchTheClockResponse response) {
    }
}
