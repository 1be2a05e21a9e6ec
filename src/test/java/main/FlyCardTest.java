package main;

import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.idle;
import static start.Screens.shows;
import static start.Screens.waitFor;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import app.comment.CommentDialog;
import app.main.adapter.FlyCardAdapter;
import app.ui.AppRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LocalServer;

/** J-main-29: the "flycard" channel opens the fly-card screen: a tab per channel, its news as stacked cards. */
@RunWith(RobolectricTestRunner.class)
public class FlyCardTest extends MainScreenTest {

    @Test
    public void flyCardChannelShowsItsChannelsNewsAsCards() throws Exception {
        View root = openFlyCards();
        shows(root, "视频 Video");
    }

    @Test
    public void swipingToTheLastCardWhileOfflineAddsNoCardTwice() throws Exception {
        View root = openFlyCards();
        ViewPager2 pager = cardPager(root);
        List<NewsItemBean> cards = ((FlyCardAdapter) pager.getAdapter()).getData();
        int last = cards.size() - 1;
        server.stop();
        // A swipe that leaves fewer than five cards ahead asks for the next page.
        swipeTo(pager, last);
        waitFor(() -> !loadingMore(FragmentManager.findFragment(pager)));
        assertEquals(cards.size(), cards.stream().map(NewsItemBean::getTitle).distinct().count());
    }

    @Test
    public void commentPostedOnACardAddsOneToItsCount() throws Exception {
        View root = openFlyCards();
        TextView count = waitFor(() -> find(root, TextView.class, v -> v.getId() == R.id.tvCommentNum));
        int before = Integer.parseInt(count.getText().toString());
        root.findViewById(R.id.ivComment).performClick();
        idle();
        Fragment page = FragmentManager.findFragment(cardPager(root));
        CommentDialog dialog = (CommentDialog) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentDialog).findFirst().get();
        // The server took the reader's comment.
        dialog.addCommentSuccess("ok");
        idle();
        assertEquals(String.valueOf(before + 1), count.getText().toString());
    }

    @Test
    public void cardWhoseDetailFailedOfflineGetsItWhenShownAgainOnline() throws Exception {
        View root = openFlyCards();
        // The first card's detail counts its three comments.
        TextView count = waitFor(() -> find(root, TextView.class, v -> v.getId() == R.id.tvCommentNum));
        ViewPager2 pager = cardPager(root);
        Fragment page = FragmentManager.findFragment(pager);
        int last = pager.getAdapter().getItemCount() - 1;
        int port = server.port();
        server.stop();
        swipeTo(pager, last);
        waitFor(() -> !waitsForADetail(page));
        server = LocalServer.start(port);
        swipeTo(pager, 0);
        swipeTo(pager, last);
        // The last card's detail has no comments, so the count goes.
        waitFor(() -> !count.isShown());
    }

    /** The "flycard" channel's screen, once its first card shows. */
    private View openFlyCards() throws Exception {
        AppRouter.openChannelByAlias(from, "flycard");
        View root = open();
        shows(root, "城市新图书馆今日开放");
        return root;
    }

    private static ViewPager2 cardPager(View root) {
        return find(root, ViewPager2.class, v -> v.getAdapter() instanceof FlyCardAdapter);
    }

    private static void swipeTo(ViewPager2 pager, int card) throws InterruptedException {
        pager.setCurrentItem(card, true);
        waitFor(() -> pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE && pager.getCurrentItem() == card);
    }

    /** Whether the fly-card page holds a card whose detail it asked for and has not got. */
    @SuppressWarnings("unchecked")
    private static boolean waitsForADetail(Fragment page) {
        try {
            Field f = page.getClass().getDeclaredField("detailCache$delegate");
            f.setAccessible(true);
            return ((kotlin.Lazy<Map<String, Object>>) f.get(page)).getValue().containsValue(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the fly-card page still waits for the next page it asked for. */
    private static boolean loadingMore(Fragment page) {
        try {
            Field f = page.getClass().getDeclaredField("isLoadingMore");
            f.setAccessible(true);
            return f.getBoolean(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
