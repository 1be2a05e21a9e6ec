package subscribe;

import static org.junit.Assert.assertEquals;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.ui.AppRouter;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.activity.SearchActivity;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/** J-subscribe-03: the search of the media tab has a "媒体号" page that lists the media accounts named by the key. */
@RunWith(RobolectricTestRunner.class)
public class MediaSearchTest extends ServerTest {

    @Test
    public void mediaPageListsTheMatchingAccounts() throws Exception {
        FootListBean tab = new Gson().fromJson("{\"toolType\":\"wemedia\"}", FootListBean.class);
        AppRouter.openSearch(tab, 0, false, "riverside");

        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = start(intent);
        View root = search.getWindow().getDecorView();
        waitFor(() -> find(root, TextView.class, v -> "媒体号".contentEquals(v.getText()))).performClick();
        waitFor(() -> find(root, TextView.class, v -> "Riverside Food Guide".contentEquals(v.getText())));
        waitFor(() -> find(root, TextView.class, v -> "Riverside Daily".contentEquals(v.getText())));
    }
}
