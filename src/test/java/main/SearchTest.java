package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.SearchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import start.ServerTest;

/**
 * J-main-16: the home tab's search box opens the search; a typed key lists the server's matching news. An empty
 * box (its hint only the default prompt) searches nothing and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTest {

    @Test
    public void searchBoxFindsTheServersNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View box = waitFor(() -> find(main.getWindow().getDecorView(), View.class, v -> v.getId() == R.id.lly_nav_top_middle));
        box.performClick();

        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = start(intent);
        View root = search.getWindow().getDecorView();
        EditText key = search.findViewById(R.id.et_search_key);
        key.setText("library");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both news items that name the library are found, in the news search of the home tab's channel.
        waitFor(() -> find(root, TextView.class, v -> "Library card now works on buses".contentEquals(v.getText())));
    }

    @Test
    public void emptyKeySearchesNothing() throws Exception {
        ARouter.getInstance().build("/main/searchActivity").withString("toolType", "news").withString("channelId", "ch-index").navigation();
        SearchActivity search = start(nextStarted());
        EditText key = search.findViewById(R.id.et_search_key);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(search.getSupportFragmentManager().findFragmentById(R.id.fl_body_search));
    }
}
