/*
 * Signs a seed user in, opens my follows by its route and checks each tab's list: topics on the
 * first tab, followed users on the second and media accounts on the third. One test first follows
 * a post's author on the post page and then finds that author on the users tab. Another makes the
 * topic request fail once and expects a toast and an empty topic list.
 */
package community;

import static me.MeScreens.signIn;
import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppRouter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import net.dravator.topics.R;
import net.dravator.topics.activity.ScPostDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.Community;
import start.ServerTest;
import topic.adapter.ConvoTopicAdapter;

/** J-community-07 my follows: the topics and, on their tabs, the users and media accounts the signed-in reader follows. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowsTest extends ServerTest {

    @Test
    public void myFollowsListTheFollowedTopicUserAndMedia() throws Exception {
        signIn("13800000001", "demo1234");
        View root = openMyFollows();
        shows(root, "Lost and found");
        showUsersTab(root);
        shows(root, "Amy River");
        // The predicate accepts any TabLayout, so the first one in the view tree is used; index 2
        // is the media tab.
        find(root, TabLayout.class, t -> true).getTabAt(2).select();
        shows(root, "Riverside Daily");
    }

    @Test
    public void followingAPostsAuthorPutsThemInMyFollowedUsers() throws Exception {
        signIn("13800000002", "river2024");
        // Opens the post through the app-bean path: content type 41 with detail type 3 leads to
        // the post detail screen for poster p-01.
        AppRouter.openByAppBean(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"contentType\":\"41\",\"detailType\":3,\"posterId\":\"p-01\"}", OpenAppBean.class));
        ScPostDetailActivity post = start(nextStarted());
        // Waits for the follow button to show, so the tap comes after the post and its author have
        // loaded.
        waitFor(() -> post.findViewById(R.id.sc_tv_follow).isShown());
        post.findViewById(R.id.sc_tv_follow).performClick();

        View root = openMyFollows();
        showUsersTab(root);
        shows(root, "小林 Lin");
    }

    @Test
    public void aFailedTopicListSaysWhyAndListsNothing() throws Exception {
        signIn("13800000001", "demo1234");
        Community.failNext("communityapi/topic/followList");
        View root = openMyFollows();
        // The failure is reported as the network error toast.
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The topic list is found by its adapter type and must hold no items.
        RecyclerView topics = find(root, RecyclerView.class, v -> v.getAdapter() instanceof ConvoTopicAdapter);
        assertEquals(0, topics.getAdapter().getItemCount());
    }

    /** My follows, opened by its route (no screen in the build links to it). */
    private static View openMyFollows() throws Exception {
        ARouter.getInstance().build("/topics/MyAttentionActivity").navigation();
        // The cast lets the generic start return an Activity to read the window from.
        return ((Activity) start(nextStarted())).getWindow().getDecorView();
    }

    /**
     * Index 1 is the followed-users tab, selected on the first TabLayout found.
     */
    private static void showUsersTab(View root) {
        find(root, TabLayout.class, t -> true).getTabAt(1).select();
    }
}
