package news;

import static start.Screens.find;
import static start.Screens.shows;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.tap;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.SearchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J-news-13: the video tab's search box opens the video search; a typed key lists the server's matching videos.
 * A key no video matches shows the search's own empty state, a failed request the network error.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSearchTest extends NewsScreenTest {

    @Test
    public void videoTabSearchListsMatchingVideos() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        tap(root, "视频");
        // The search box of the video tab's page (the home page's box stays laid out beside it).
        View videoPage = main.mainPagerAdapter.getCachedFragment(main.viewPagerMain.getCurrentItem()).getView();
        waitFor(() -> find(videoPage, View.class, v -> v.getId() == R.id.lly_nav_top_middle)).performClick();

        SearchActivity search = start(nextStarted());
        EditText key = search.findViewById(R.id.et_search_key);
        key.setText("sunrise");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View page = search.getWindow().getDecorView();
        waitFor(() -> find(page, TextView.class, v -> "Sunrise over the harbour".contentEquals(v.getText())));
    }

    /** The video search page as the search screen builds it for a key. */
    private static View searched(String key) {
        Bundle extras = new Bundle();
        extras.putString("searchKey", key);
        return showPage("/news/videoFragment", extras).getView();
    }

    @Test
    public void keyWithoutVideosShowsNoResults() throws Exception {
        shows(searched("volcano"), "No results found");
    }

    @Test
    public void failedSearchShowsTheNetworkError() throws Exception {
        server.stop();
        shows(searched("sunrise"), "Network error, tap to retry");
    }
}
