/*
 * Tests the board feed fragment in its two hosts: the board page opened from a board icon, and the
 * forum channel tab built from its route with only a channel. Results are read through the
 * fragment's list adapter, refresh layout and empty view. The tests wait on conditions rather than
 * fixed delays, and use the server's one-shot failures to reach the retry, toast and empty paths.
 * Board switching goes through the chooser screen, whose result intent is handed back to the feed
 * by hand.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.adapter.CommunityChannelPagerAdapter;
import app.repository.LocalDataCache;
import com.dravator.basic.community.activity.CommunityChangeBbsActivity;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.strait.PostData;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import emptyload.EmptyLoadView;
import java.lang.reflect.Field;
import java.util.List;
import net.dravator.topics.activity.MediaPreviewActivity;
import net.dravator.topics.activity.PlateDetailActivity;
import net.dravator.topics.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.Community;
import topic.adapter.PostImageListAdapter;
import topic.adapter.TopicVerticalAdapter;
import topics.fragment.InteractionTopicFragment;

/**
 * J-community-01 forum board feed (a board icon's board page, the forum channel tab), J-community-11 the board switch,
 * J-community-04 the full-screen preview of a post's images; the board page's paging and empty rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumBoardTest extends CommunityScreens {

    /** The forum channel tab's page from its route, with the channel as the channel pager passes it (no board code). */
    private static InteractionTopicFragment openForumTab() {
        // The channel carries no board code, so the fragment picks a board itself: the first from
        // the board list, or the one cached by an earlier switch.
        Bundle tab = new Bundle();
        tab.putParcelable("channel", new Gson().fromJson("{\"id\":\"ch-forum\",\"name\":\"Forum\"}", ChannelBean.class));
        return showPage("/topics/InteractionTopicFragment", tab);
    }

    @Test
    public void boardIconOpensItsFirstFiveTopicsAndPagesThroughItsPostsToTheEnd() throws Exception {
        InteractionTopicFragment board = openBoard("{\"code\":\"linli\",\"name\":\"邻里 Neighbours\",\"pageStyle\":1}");
        shows(board.requireActivity().getWindow().getDecorView(), "邻里 Neighbours");
        // The board holds 21 posts, and the first load stops at 20.
        assertEquals("Spring fair photos", posts(board, 20).get(0).title);
        // Six topics on the board: the header shows the first five, in the board's vertical style. A header that
        // arrives after the posts goes in above them, so the reader scrolls up to it.
        RecyclerView topics = waitFor(() -> {
            // Scrolling again inside the wait lets each try see a header that was bound after the
            // previous try.
            board.getRecyclerView().scrollToPosition(0);
            return find(board.getView(), RecyclerView.class, v -> v.getAdapter() instanceof TopicVerticalAdapter);
        });
        assertEquals(5, topics.getAdapter().getItemCount());

        // The second page adds one post, 20 + 1 = 21, with the new post at index 20.
        board.onLoadMore(board.refreshLayout);
        assertEquals("Neighbour note 21", posts(board, 21).get(20).title);
        // The third load finds nothing more. The feed must mark its footer as having no more data
        // and keep the 21 posts, neither clearing nor repeating them.
        board.onLoadMore(board.refreshLayout);
        waitFor(() -> footerNoMoreData(board));
        assertEquals(21, board.getListAdapter().getData().size());
    }

    @Test
    public void forumTabShowsTheFirstBoardAndTheSwitchLoadsTheChosenBoard() throws Exception {
        InteractionTopicFragment board = openForumTab();
        View root = board.requireActivity().getWindow().getDecorView();
        posts(board, 20);
        ((View) shows(root, "邻里 Neighbours").getParent()).performClick();

        // Tapping the board name's parent row starts the chooser with the current board's code,
        // which here is the first board, linli.
        Intent pick = nextStarted();
        assertEquals("linli", pick.getStringExtra("BBS_CODE"));
        CommunityChangeBbsActivity chooser = start(pick);
        // Waits until the chooser's list holds all three boards before tapping; the second row is
        // the Q&A board.
        RecyclerView boards = waitFor(() -> find(chooser.getWindow().getDecorView(), RecyclerView.class, v -> v.getAdapter().getItemCount() == 3));
        boards.getChildAt(1).performClick();
        // Robolectric does not pass activity results between screens on its own, so the chooser's
        // result is given to the feed's activity by hand.
        shadowOf(board.requireActivity()).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        // The chosen board has a single post, so the feed reloaded rather than appending to the 20
        // posts it had.
        assertEquals("When is the lift serviced?", posts(board, 1).get(0).title);
        shows(root, "问答 Q&A");
    }

    /** A reader whose cached board has no topics (so no topic header yet) switches to a board with topics. */
    @Test
    public void forumTabOnABoardWithoutTopicsSwitchesToABoardWithTopicsAndItsHeader() throws Exception {
        // The cached board code makes the tab open on the swap board, which has no posts and no
        // topics.
        new LocalDataCache(RuntimeEnvironment.getApplication()).saveBbsCode("xianzhi");
        InteractionTopicFragment board = openForumTab();
        View root = board.requireActivity().getWindow().getDecorView();
        waitFor(() -> board.emptyLoad.getCurrentState() == EmptyLoadView.STATE_NO_DATA);
        ((View) shows(root, "闲置 Swap").getParent()).performClick();

        Intent pick = nextStarted();
        CommunityChangeBbsActivity chooser = start(pick);
        RecyclerView boards = waitFor(() -> find(chooser.getWindow().getDecorView(), RecyclerView.class, v -> v.getAdapter().getItemCount() == 3));
        // Row 0 is the neighbours board, which has topics. The header must be built now, even
        // though the first load had none.
        boards.getChildAt(0).performClick();
        shadowOf(board.requireActivity()).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        assertEquals("Spring fair photos", posts(board, 20).get(0).title);
        RecyclerView topics = waitFor(() -> {
            board.getRecyclerView().scrollToPosition(0);
            return find(board.getView(), RecyclerView.class, v -> v.getAdapter() instanceof TopicVerticalAdapter);
        });
        assertEquals(5, topics.getAdapter().getItemCount());
    }

    @Test
    public void forumTabOffersARetryWhenTheBoardListFailsAndTheChooserSaysWhy() throws Exception {
        // The first channel-list request fails, so the tab shows the retry text. Tapping it loads
        // the list again, and the first board's 20 posts follow.
        Community.failNext("communityapi/plate/channelList");
        InteractionTopicFragment board = openForumTab();
        View root = board.requireActivity().getWindow().getDecorView();
        tap(root, "Loading failed, tap to retry");
        posts(board, 20);

        // A second one-shot failure hits the chooser's own board-list request, which reports the
        // network error as a toast.
        Community.failNext("communityapi/plate/channelList");
        ((View) shows(root, "邻里 Neighbours").getParent()).performClick();
        start(nextStarted());
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingAPostImageOpensThePreviewAtThatImage() throws Exception {
        InteractionTopicFragment board = openBoard("{\"code\":\"linli\",\"name\":\"邻里 Neighbours\",\"pageStyle\":0}");
        posts(board, 20);
        // Waits for an image list bound with all three images, so the second child is the second
        // image.
        RecyclerView images = waitFor(() -> find(board.getView(), RecyclerView.class,
                v -> v.getAdapter() instanceof PostImageListAdapter && v.getChildCount() == 3));
        images.getChildAt(1).performClick();

        MediaPreviewActivity preview = start(nextStarted());
        View root = preview.getWindow().getDecorView();
        // The counter reads position plus one over the count: tapping index 1 shows 2/3, and
        // moving the pager to index 2 shows 3/3.
        shows(root, "2/3");
        ViewPager2 pager = preview.findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        shows(root, "3/3");
    }

    @Test
    public void boardWithNothingShowsEmptyOnceBothLoadsEndEvenWhenTheTopicsFail() throws Exception {
        // Only the topic request fails. The swap board has no posts, and the empty state must
        // still show once both loads have ended.
        Community.failNext("communityapi/topic/plateList");
        InteractionTopicFragment board = openBoard("{\"code\":\"xianzhi\",\"name\":\"闲置 Swap\",\"pageStyle\":0}");
        waitFor(() -> board.emptyLoad.getCurrentState() == EmptyLoadView.STATE_NO_DATA);
    }

    /** Whether the board told its refresh layout that the list has no more pages. */
    private static Boolean footerNoMoreData(InteractionTopicFragment board) {
        // Reads SmartRefreshLayout's private flag by reflection. A missing field is rethrown as an
        // AssertionError, so it fails the test plainly.
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            f.setAccessible(true);
            return (Boolean) f.get(board.refreshLayout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
