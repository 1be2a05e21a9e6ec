/*
 * Tests the single video page. A news item whose first value is a video URL on the test server is
 * routed by AppRouter to VideoSingleActivity. The first test makes the player report the end of
 * playback and checks that the page then finishes. The second hands the open page a new intent and
 * checks that the activity's videoUrl field takes the new URL.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;

import android.app.Activity;
import android.content.Intent;
import app.ui.AppRouter;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.detail.VideoSingleActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The single video player (J-news-23): a single-video item plays its URL and the page closes when it ends. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest extends NewsScreenTest {

    @Test
    public void singleVideoPlaysAndClosesAtTheEnd() throws Exception {
        String url = server.baseUrl() + "static.example/video/sorting.mp4";
        // The video URL itself is passed as the item's first value, paired with 1000; this routes
        // to the single video page asserted below.
        AppRouter.openNewsItem(RuntimeEnvironment.getApplication(), new NewsItemBean(url, 1000));
        Intent intent = nextStarted();
        assertEquals(VideoSingleActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = start(intent);
        // The predicate accepts any player, so this takes the first XYVideoPlayer found in the
        // page.
        XYVideoPlayer player = find(page.getWindow().getDecorView(), XYVideoPlayer.class, v -> true);
        // Checking before completion proves the finish below is caused by the end of playback, not
        // by opening the page.
        assertFalse(page.isFinishing());
        // The player reports the end of the stream.
        player.onAutoCompletion();
        // onAutoCompletion is called directly on the player, and the page must be finishing
        // afterwards.
        assertTrue(page.isFinishing());
    }

    @Test
    public void openVideoPlaysTheVideoANewIntentNames() throws Exception {
        AppRouter.openNewsItem(RuntimeEnvironment.getApplication(),
                new NewsItemBean(server.baseUrl() + "static.example/video/sorting.mp4", 1000));
        Intent first = nextStarted();
        ActivityController<VideoSingleActivity> page = Robolectric.buildActivity(VideoSingleActivity.class, first).setup();
        String other = server.baseUrl() + "static.example/video/library.mp4";
        // The copied intent differs from the first only in videoUrl.
        page.newIntent(new Intent(first).putExtra("videoUrl", other));
        // The check reads the activity's field, not what the player is doing.
        assertEquals(other, page.get().videoUrl);
    }
}
