/*
 * Tests the news web pages by the URL each loads. Sign-up, vote and survey pages are opened by
 * route with an item bundle, and each must load the test server's page for that content id. The
 * live page must load the URL it is given. Sign-up and vote must show the share button; the survey
 * must not. The last test fakes a build key in the app's metadata, opens a client page, has its
 * script bridge share an image and checks that a tap on the share target labelled 微信 closes the
 * sheet.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.tap;
import static start.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.dravator.basic.core.R;
import com.dravator.basic.news.fragment.EntryDetailFragment;
import com.dravator.basic.news.fragment.SurveyDetailFragment;
import com.dravator.basic.news.fragment.VoteDetailFragment;
import navigation.AppNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The news H5 pages: sign-up (J-news-25), vote (J-news-26), survey (J-news-27) and live web page (J-news-32). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends NewsScreenTest {

    /**
     * The WebView loads asynchronously, so this waits until some WebView in the fragment has a
     * recorded loaded URL, then returns that URL.
     */
    private static String loadedUrl(Fragment page) throws InterruptedException {
        WebView web = waitFor(() -> find(page.getView(), WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null));
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * The detail fragments read the item from the contentId and contentType arguments.
     */
    private static Bundle item(String contentId, int contentType) {
        Bundle extras = new Bundle();
        extras.putString("contentId", contentId);
        extras.putInt("contentType", contentType);
        return extras;
    }

    @Test
    public void signUpPageLoadsTheEntryFromTheServer() throws Exception {
        EntryDetailFragment page = showPage("/news/EntryDetailFragment", item("entry-01", 9));
        // The expected URL is the server base plus the h5 page path plus a type prefix and the id;
        // entry- followed by entry-01 gives entry-entry-01.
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
        // The share button is checked only after the fragment's surveyDetail flag turns true, so
        // the check does not run before that state is set.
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

    /**
     * A client page's poster (its image alone) in the poster sheet of a build with a WeChat key (the sheet offers WeChat
     * only then): a tap on WeChat shares the image and closes the sheet.
     */
    @Test
    public void clientPagePosterSharesToWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle keys = new Bundle();
        keys.putString("WECHAT_APPID", "wx-test");
        // Writing the key into the shadow package manager's metadata for this package makes the
        // app read it as if the build carried it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = keys;
        // A plain activity set up here serves only as the context the navigator starts the client
        // page from.
        AppNavigator.openClientUrl(Robolectric.buildActivity(Activity.class).setup().get(), server.baseUrl() + "h5/page/local-life");
        View web = start(nextStarted()).getWindow().getDecorView();
        // The page's script bridge is the object registered under o2oClient. sharePostImage is
        // called on it by reflection with a data URI image, as page script would call it.
        Object page = shadowOf(find(web, WebView.class, v -> true)).getJavascriptInterface("o2oClient");
        page.getClass().getMethod("sharePostImage", String.class).invoke(page, "data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The sheet appears after the share call, so the test waits for the latest dialog.
        Dialog sheet = waitFor(ShadowDialog::getLatestDialog);
        tap(sheet.findViewById(R.id.share_container_recycler), "微信");
        assertFalse(sheet.isShowing());
    }
}
