/*
 * Tests the politics question pages against the test server. openQuestion routes an item of
 * content type 100 through AppRouter and returns the start request, which start or a controller
 * then launches. The satisfied test relies on server state: the second page for the same intent
 * must find the button disabled. The letters list opens with type 2 and must not show questions.
 * Its tapped row starts a page whose WebView loads the letter's HTML. The last test gives an open
 * question page a new intent naming another question.
 */
package politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import app.ui.AppRouter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.activity.PoliticDetailActivity;
import com.dravator.module_politics.activity.PoliticsCommonQuestionsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The politics module's questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class PoliticsQaTest extends PoliticsScreens {

    /** What Android is asked to start when a politics item (content type 100) with this id is opened. */
    private static Intent openQuestion(String id) throws InterruptedException {
        // Only the id and content type 100 are set, and these are what make the router start the
        // question page.
        NewsItemBean item = new NewsItemBean();
        item.setId(id);
        item.setContentType(100);
        AppRouter.openNewsItem(RuntimeEnvironment.getApplication(), item);
        // The router's start request is returned rather than started, so each test chooses how to
        // launch it.
        return nextStarted();
    }

    /** J-politics-05: a politics item opens its question with the answer; "satisfied" is kept by the server. */
    @Test
    public void questionShowsItsAnswerAndKeepsSatisfied() throws Exception {
        Intent intent = openQuestion("qa-1");
        assertEquals(PoliticDetailActivity.class.getName(), intent.getComponent().getClassName());
        PoliticDetailActivity detail = start(intent);
        View root = detail.getWindow().getDecorView();
        shows(root, "How do I renew a residence permit?");
        shows(root, "Renew at any service hall with your ID card; it takes about 15 minutes.");
        View satisfied = root.findViewById(R.id.iv_praise);
        // Before the vote the button must be enabled.
        assertTrue(satisfied.isEnabled());
        satisfied.performClick();
        // The server's answer turns the button to its "satisfied" picture.
        waitFor(() -> shadowOf(satisfied.getBackground()).getCreatedFromResId() == R.mipmap.ic_detail_praised);

        // A second, fresh activity from the same intent proves the satisfied state comes back from
        // the server and not from the first instance.
        PoliticDetailActivity again = start(intent);
        View button = again.getWindow().getDecorView().findViewById(R.id.iv_praise);
        // The department name is awaited first, so the detail data has loaded before the button is
        // checked.
        shows(again.getWindow().getDecorView(), "Public Security Bureau");
        waitFor(() -> !button.isEnabled());
    }

    /** J-politics-06: the letters list shows the letters only; a letter opens its page. */
    @Test
    public void lettersListOpensALetter() throws Exception {
        // type 2 selects the letters list, so the question from the other list must not appear in
        // it.
        ARouter.getInstance().build("/politics/PoliticsCommonQuestionsActivity").withInt("type", 2).navigation();
        Intent intent = nextStarted();
        assertEquals(PoliticsCommonQuestionsActivity.class.getName(), intent.getComponent().getClassName());
        View root = start(intent).getWindow().getDecorView();
        tapRow(shows(root, "Letter: more bike lanes downtown"));
        // Checked after the tap on the same root, which still holds the list.
        assertNull(find(root, TextView.class, v -> "How do I renew a residence permit?".contentEquals(v.getText())));

        // The tapped row's start request opens the letter page, which shows the letter in a
        // WebView.
        View page = start(nextStarted()).getWindow().getDecorView();
        WebView web = waitFor(() -> find(page, WebView.class, v -> shadowOf(v).getLastLoadedUrl() != null));
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must end with the letter's HTML path, qa-3.html, on the test server.
        assertTrue(url, url.endsWith("/politics.example/qa/qa-3.html"));
    }

    /** An open question page that Android hands a new intent shows the question it names. */
    @Test
    public void openQuestionShowsTheQuestionANewIntentNames() throws Exception {
        Intent first = openQuestion("qa-1");
        ActivityController<PoliticDetailActivity> page = Robolectric.buildActivity(PoliticDetailActivity.class, first).setup();
        View root = page.get().getWindow().getDecorView();
        shows(root, "How do I renew a residence permit?");
        // The copy changes only contentId, to qa-2. The second question's text appears only if the
        // open page reloads from the new intent.
        page.newIntent(new Intent(first).putExtra("contentId", "qa-2"));
        shows(root, "When is the river park open?");
    }
}
