/*
 * Tests the blocking dialog for a news item. The dialog page is opened by its route with the item
 * under the key newsitembean, it must show a server label, and tapping the refresh control must
 * bring in a label from the next batch.
 */
package news;

import static start.Screens.find;
import static start.Screens.shows;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Blocking content by labels (J-news-04): four labels from the server, "换一批" brings the next four. */
@RunWith(RobolectricTestRunner.class)
public class ShieldLabelsTest extends NewsScreenTest {

    @Test
    public void shieldDialogShowsLabelsAndTheNextBatch() throws Exception {
        Bundle extras = new Bundle();
        extras.putParcelable("newsitembean", new NewsItemBean("n03", 1));
        View root = showPage("/news/ShieldFragment", extras).getView();
        shows(root, "天气 Weather");
        // The refresh control is found by its id rather than its text, and a click on it asks for
        // the next labels.
        find(root, TextView.class, v -> v.getId() == com.dravator.basic.news.R.id.tv_refresh).performClick();
        shows(root, "文化 Culture");
    }
}
