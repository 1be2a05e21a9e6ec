package news;

import static start.Screens.find;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;
import static start.Screens.shows;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.NewsListAdapter2;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The article's comments (J-news-15): a signed-in reader likes a comment and the server's count comes back. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCommentsTest extends NewsScreenTest {

    @Test
    public void signedInReaderLikesACommentUnderTheArticle() throws Exception {
        signIn("13800000001", "demo1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = waitFor(() -> find(main.getWindow().getDecorView(), RecyclerView.class,
                v -> v.getAdapter() instanceof NewsListAdapter2 && v.getAdapter().getItemCount() > 0));
        list.findViewHolderForAdapterPosition(((NewsListAdapter2) list.getAdapter()).getHeaderLayoutCount()).itemView.performClick();
        NewsDetailActivity detail = start(nextStarted());
        View root = detail.getWindow().getDecorView();
        android.webkit.WebView page = waitFor(() -> find(root, android.webkit.WebView.class,
                v -> org.robolectric.Shadows.shadowOf(v).getLastLoadedUrl() != null));
        org.robolectric.Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        shows(root, "Works in the subway too.");
        TextView like = find(root, TextView.class, v -> v.getId() == com.dravator.basic.core.R.id.tv_comment_praise);
        like.performClick();
        shows(root, "已赞 1");
    }
}
