package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.waitFor;

import android.os.Bundle;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.dravator.basic.news.fragment.EntryDetailFragment;
import com.dravator.basic.news.fragment.SurveyDetailFragment;
import com.dravator.basic.news.fragment.VoteDetailFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news H5 pages: sign-up (J-news-25), vote (J-news-26), survey (J-news-27) and live web page (J-news-32). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends NewsScreenTest {

    private static String loadedUrl(Fragment page) throws InterruptedException {
        WebView web = waitFor(() -> find(page.getView(), WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null));
        return shadowOf(web).getLastLoadedUrl();
    }

    private static Bundle item(String contentId, int contentType) {
        Bundle extras = new Bundle();
        extras.putString("contentId", contentId);
        extras.putInt("contentType", contentType);
        return extras;
    }

    @Test
    public void signUpPageLoadsTheEntryFromTheServer() throws Exception {
        EntryDetailFragment page = showPage("/news/EntryDetailFragment", item("entry-01", 9));
        assertEquals(server.baseUrl() + "h5.example/h5/page/entry-entry-01", loadedUrl(page));
        assertTrue(page.rightBtn.isShown());
    }

    @Test
    public void votePageLoadsTheVoteFromTheServer() throws Exception {
        VoteDetailFragment page = showPage("/news/VoteDetailFragment", item("vote-01", 8));
        assertEquals(server.baseUrl() + "h5.example/h5/page/vote-vote-01", loadedUrl(page));
        assertTrue(page.rightBtn.isShown());
    }

    @Test
    public void surveyPageLoadsTheSurveyAndOffersNoShare() throws Exception {
        SurveyDetailFragment page = showPage("/news/SurveyDetailFragment", item("survey-01", 10));
        assertEquals(server.baseUrl() + "h5.example/h5/page/survey-survey-01", loadedUrl(page));
        waitFor(() -> page.surveyDetail);
        assertFalse(page.rightBtn.isShown());
    }

    @Test
    public void liveWebPageLoadsItsUrl() throws Exception {
        Bundle extras = new Bundle();
        String url = server.baseUrl() + "h5.example/h5/page/live-01";
        extras.putString("web_url", url);
        assertEquals(url, loadedUrl(showPage("/news/WebLiveDetailFragment", extras)));
    }
}
