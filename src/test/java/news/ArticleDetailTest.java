package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.NewsListAdapter2;
import app.player.VideoPlaybackManager;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/**
 * J-news-14 (and J-ui-18, the feed's article row): a news item tapped in the home feed opens the article's page with
 * its comments from the server.
 * J-news-16: the headset on the article's page reads the article's text from the server aloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest extends ServerTest {

    /** Opens the home feed and taps its first news row; returns that row's news. */
    private static NewsItemBean tapFirstNews() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = waitFor(() -> find(main.getWindow().getDecorView(), RecyclerView.class,
                v -> v.getAdapter() instanceof NewsListAdapter2 && v.getAdapter().getItemCount() > 0));
        NewsListAdapter2 adapter = (NewsListAdapter2) list.getAdapter();
        // The channel's header strips come before the first news row.
        list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.performClick();
        return adapter.getItems().get(0);
    }

    @Test
    public void tappedNewsOpensTheArticleWithItsComments() throws Exception {
        NewsItemBean first = tapFirstNews();

        Intent intent = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity detail = start(intent);
        View root = detail.getWindow().getDecorView();
        // The article's page comes from the server once its detail has arrived.
        WebView page = waitFor(() -> find(root, WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null));
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/h5/content/" + first.getId()));
        // The browser finishes the page; the article's comments load below it.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        waitFor(() -> find(root, TextView.class, v -> "Works in the subway too.".contentEquals(v.getText())));
    }

    @Test
    public void headsetReadsTheArticlesTextAloud() throws Exception {
        NewsItemBean first = tapFirstNews();
        NewsDetailActivity detail = start(nextStarted());
        View root = detail.getWindow().getDecorView();
        View headset = waitFor(() -> find(root, View.class, v -> v.getId() == com.dravator.basic.news.R.id.ic_audio));
        headset.performClick();
        ListAudioPlayer player = waitFor(() -> VideoPlaybackManager.getInstance().audioPlayer);
        NewsItemBean reading = player.getPlayList().get(0);
        assertEquals(first.getId(), reading.getId());
        assertEquals("City app adds offline maps  The update also brings a dark theme.", reading.txt);
    }
}
