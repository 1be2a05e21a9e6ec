/*
 * Shows the community sub-board list fragment in a plain host activity and checks it against the
 * local server. One sub-board lists its three posts newest first; another has none and shows the
 * no-post empty view.
 */
package community;

import static org.junit.Assert.assertEquals;
import static start.Screens.shows;
import static start.Screens.waitFor;

import android.os.Bundle;
import android.view.View;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.fragment.CommunityItemFragment;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-community-09 a neighbourhood sub-board's post list (the sub-board page of the community home). */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodBoardTest extends CommunityScreens {

    /**
     * Passes the sub-board id the fragment loads and the community flag, the two extras the
     * fragment reads.
     */
    private static CommunityItemFragment subBoard(String childPlateId) {
        Bundle extras = new Bundle();
        extras.putString("childPlateId", childPlateId);
        extras.putBoolean("community_type", true);
        return showPage("/community/fragment/CommunityItemFragment", extras);
    }

    @Test
    public void subBoardListsItsPostsNewestFirst() throws Exception {
        CommunityItemFragment board = subBoard("sb-1");
        View root = board.requireView();
        @SuppressWarnings("unchecked")
        List<CommunityListBean> rows = waitFor(() -> board.adapter.getItems().size() == 3 ? board.adapter.getItems() : null);
        // The ids must come back as nb-3, nb-2, nb-1, the reverse of their numbering.
        assertEquals(List.of("nb-3", "nb-2", "nb-1"), rows.stream().map(CommunityListBean::getId).collect(java.util.stream.Collectors.toList()));
        // A post without a title shows its text in the title's place.
        shows(root, "Who found a blue scarf?");
    }

    @Test
    public void emptySubBoardShowsNoPosts() throws Exception {
        CommunityItemFragment board = subBoard("sb-2");
        // An empty sub-board must set the NO_POST error type on the empty view.
        waitFor(() -> board.emptyView.getErrorType() == EmptyLayout.NO_POST);
    }
}
