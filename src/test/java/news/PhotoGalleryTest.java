/*
 * Tests the picture gallery screen end to end against the local test server. The first test routes
 * an atlas item through AppRouter, checks that the recorded start request names the photo detail
 * activity, then starts that activity by hand and reads the counter, title and caption that the
 * server's data fills in. The second test keeps a gallery open and hands it a new intent. The
 * counter must then reflect only the new intent's picture list, not the old one.
 */
package news;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.shows;

import android.content.Intent;
import android.view.View;
import app.ui.AppRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.detail.PhotoDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The photo gallery (J-news-18): an atlas item opens its pictures with the caption of the first. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest extends NewsScreenTest {

    @Test
    public void atlasItemOpensItsPicturesFromTheServer() throws Exception {
        // The router does not show the screen itself. nextStarted picks up the start request it
        // made, and start then brings that activity up so its views can be read.
        AppRouter.openNewsItem(RuntimeEnvironment.getApplication(), new NewsItemBean("n27", 2));
        Intent intent = nextStarted();
        assertEquals(PhotoDetailActivity.class.getName(), intent.getComponent().getClassName());
        View root = start(intent).getWindow().getDecorView();
        // The counter and the first picture's title share one text: 1/2 is picture one of two.
        shows(root, "1/2 初开 First bloom");
        shows(root, "东湖北岸的第一朵荷花。");
    }

    @Test
    public void openGalleryShowsTheNewIntentsPicturesAlone() throws Exception {
        // Both picture URLs point at the test server, so no outside host is needed.
        String img = server.baseUrl() + "static.example/img/";
        // picString is a comma-separated list, so these two URLs give the counter 1/2 checked
        // below.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putExtra("picString", img + "a.png," + img + "b.png").putExtra("isBottomNumShow", true);
        ActivityController<PhotoDetailActivity> gallery = Robolectric.buildActivity(PhotoDetailActivity.class, first).setup();
        View root = gallery.get().getWindow().getDecorView();
        shows(root, "1/2");
        // The copy keeps every extra of the first intent and swaps only picString for one URL. If
        // the activity kept its old list, the counter would still read 1/2 instead of 1/1.
        gallery.newIntent(new Intent(first).putExtra("picString", img + "c.png"));
        shows(root, "1/1");
    }
}
