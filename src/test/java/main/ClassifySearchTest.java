package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static start.Screens.find;
import static start.Screens.shows;
import static start.Screens.tap;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import app.search2.SearchNewsFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.fragment.ClassifySearchShortVideoFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The classified search (J-main-18) with its suggestions (J-main-19) and result tabs: news (J-main-20),
 * entries (J-main-22), departments (J-main-23), policies (J-main-24), services (J-main-25), the policy-explained
 * channel (J-main-21) and short videos (J-main-26), whose result opens in the short-video viewer (J-main-44, the vertical
 * feed J-main-42).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifySearchTest extends MainScreenTest {

    /** The search screen as AppRouter.openSearch opens it from the home tab's search box. */
    private View openSearch() throws Exception {
        return open(ARouter.getInstance().build("/main/ljSearchActivity")
                .withString("toolType", "news")
                .withString("channelId", "ch-index")
                .withString("search_key", "")
                .withInt("type", 0)
                .withBoolean("is_home_news", false));
    }

    /** Types the key, sends it from the keyboard and opens the result tab with this title. */
    private View searchIn(String key, String tab) throws Exception {
        View root = openSearch();
        EditText field = root.findViewById(R.id.et_searchkey);
        field.setText(key);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(root, tab);
        return root;
    }

    @Test
    public void openingShowsTheMonthsHotFocus() throws Exception {
        shows(openSearch(), "地铁三号线试运行");
    }

    @Test
    public void typingSuggestsAndASuggestionIsSearched() throws Exception {
        View root = openSearch();
        ((EditText) root.findViewById(R.id.et_searchkey)).setText("offline");
        tap(root, "City app adds offline maps");
        shows(root, "政策文件");
    }

    @Test
    public void newsTabListsMatchingNews() throws Exception {
        shows(searchIn("library", "综合"), "Library card now works on buses");
    }

    @Test
    public void newsTabRedrawsItsRowsWhenItsAudioChanges() throws Exception {
        View tab = currentTab(searchIn("library", "综合"));
        shows(tab, "Library card now works on buses");
        SearchNewsFragment news = FragmentManager.findFragment(tab);
        news.audioChange(new AudioPlayChangeEvent(news.hashCode()));
        shows(tab, "Library card now works on buses");
    }

    @Test
    public void entryTabShowsTheEntryCard() throws Exception {
        View root = searchIn("library", "词条");
        shows(root, "City library");
        shows(root, "Library cards");
    }

    @Test
    public void departmentTabListsMatchingDepartments() throws Exception {
        shows(searchIn("library", "部门"), "City Library Administration");
    }

    @Test
    public void policyTabListsMatchingPolicies() throws Exception {
        shows(searchIn("library", "政策文件"), "Library card subsidy rules");
    }

    @Test
    public void serviceTabListsMatchingServices() throws Exception {
        shows(searchIn("library", "服务"), "Library card renewal");
    }

    /** The result tab the pager shows now (its neighbours keep their lists too). */
    private static View currentTab(View root) {
        ViewPager pager = find(root, ViewPager.class, v -> true);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    @Test
    public void channelTabSearchesWithinThePolicyChannelOnly() throws Exception {
        View tab = currentTab(searchIn("library", "政策解读"));
        shows(tab, "What the library card subsidy means for you");
        assertNull(find(tab, TextView.class,
                v -> "Library card now works on buses".contentEquals(v.getText())));
    }

    @Test
    public void shortVideoTabListsOnlyShortVideos() throws Exception {
        View tab = currentTab(searchIn("library", "短视频"));
        shows(tab, "A minute in the new library");
        assertNull(find(tab, TextView.class,
                v -> "Library card now works on buses".contentEquals(v.getText())));
        // The next page asked for is the second.
        assertEquals(2, ((ClassifySearchShortVideoFragment) FragmentManager.findFragment(tab)).pageNum);
        // A tapped result opens in the short-video viewer.
        tap(tab, "A minute in the new library");
        shows(open(), "A minute in the new library");
    }

    @Test
    public void searchOpenedWithAKeyKeepsTheEarlierSearchesInHistory() throws Exception {
        searchIn("library", "综合");
        // A caller passes its own key, which is searched at once.
        open(ARouter.getInstance().build("/main/ljSearchActivity")
                .withString("toolType", "news")
                .withString("channelId", "ch-index")
                .withString("search_key", "museum")
                .withInt("type", 0)
                .withBoolean("is_home_news", false));
        View root = openSearch();
        shows(root, "library");
        shows(root, "museum");
    }
}
