/*
 * Checks NewsListAdapter2 under Robolectric with a real RecyclerView that is measured and laid
 * out, so rows are actually created and bound. The first test feeds in an article, a video and an
 * advert, then checks the holder chosen for each item and the text and picture each row shows. The
 * second test binds one topic card twice with different cover styles and checks that its inner
 * list ends up horizontal and holds both covers.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.advert.NewsParser;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsAdvertPictureHolder;
import com.dravator.basic.core.holder.NewsSmallPicRightHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news feed adapter picks the holder by list pattern (adverts by their own type) and binds each row. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedAdapterTest {

    /**
     * Builds items the way the app parses feed JSON, so field names such as mListpattern must
     * match what NewsParser reads.
     */
    private static NewsItemBean item(JSONObject json) {
        return NewsParser.parseNewsItem(json);
    }

    @Test
    public void eachStyleGetsItsHolderAndBindsTitleImageAndCounts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // mListpattern 1 is expected to give the small-picture-right holder, which the first
        // assertion below checks.
        NewsItemBean article = item(new JSONObject().put("id", "n1").put("contentType", 1).put("mListpattern", 1)
                .put("title", "Library opens").put("mCoverImg_s", "http://127.0.0.1/cover.png")
                .put("mediaDetailPraiseCount", "12"));
        // This item has no cover picture; mListpattern 10 is expected to pick the video holder.
        NewsItemBean video = item(new JSONObject().put("id", "n2").put("contentType", 1).put("mListpattern", 10)
                .put("title", "Harbour sunrise").put("mediaDetailPraiseCount", "3"));
        // contentType 40000 marks an advert. Its row is built from the nested advertBean, which
        // has one picture and the label the row shows.
        NewsItemBean advert = item(new JSONObject().put("id", "a1").put("contentType", 40000)
                .put("advertBean", new JSONObject().put("id", "a1").put("label", "AD")
                        .put("picList", new JSONArray().put(new JSONObject().put("url", "http://127.0.0.1/ad.png")))));
        NewsListAdapter2 adapter = new NewsListAdapter2(activity);
        adapter.setListType(111);
        adapter.setItems(false, List.of(article, video, advert));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // An exact size of 1080 by 6000 is tall enough for all three rows, so each row is bound
        // and findViewHolderForAdapterPosition finds it. Without measure and layout, that call
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);

        // getBinder looks a holder up by view type and item id, so each id is checked against the
        // type its item should map to.
        assertTrue(adapter.getBinder(NewsListAdapter2.TYPE_SMALL_PIC_RIGHT, "n1") instanceof NewsSmallPicRightHolder);
        assertTrue(adapter.getBinder(NewsListAdapter2.TYPE_VIDEO, "n2") instanceof NewsVideoHolder);
        assertTrue(adapter.getBinder(NewsListAdapter2.TYPE_ADVERT_PICTURE, "a1") instanceof NewsAdvertPictureHolder);

        XYBaseViewHolder row = (XYBaseViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Library opens", row.getTextView(R.id.tv_news_title).getText().toString());
        assertEquals("12", row.getTextView(R.id.tv_praise_count).getText().toString());
        // Only checks that some drawable was set after binding, not which image it is.
        assertNotNull(((ImageView) row.getView(R.id.iv_news_pic)).getDrawable());
        XYBaseViewHolder videoRow = (XYBaseViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Harbour sunrise", videoRow.getTextView(R.id.tv_news_title).getText().toString());
        assertEquals("3", videoRow.getTextView(R.id.tv_praise_count).getText().toString());
        XYBaseViewHolder advertRow = (XYBaseViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("AD", advertRow.getTextView(R.id.tv_label).getText().toString());
    }

    @Test
    public void topicCardReboundFromVerticalToHorizontalCoversSwitchesItsInnerList() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray covers = new JSONArray();
        for (String title : List.of("Bridge closes", "Market reopens")) {
            covers.put(new JSONObject().put("id", title).put("contentType", 1).put("mListpattern", 1).put("title", title)
                    .put("articleBean", new JSONObject().put("title", title)));
        }
        NewsListAdapter2 adapter = new NewsListAdapter2(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        RecyclerView covered = null;
        // Style 1 is bound first and style 2 second. Only the holder from the last pass is kept,
        // so the assertions describe the card after it was rebound.
        for (int coverStyle : new int[] {1, 2}) {
            adapter.setItems(true, List.of(item(new JSONObject().put("id", "t1").put("contentType", 6).put("topicBean",
                    new JSONObject().put("id", "t1").put("title", "Flood season").put("coverStyle", coverStyle).put("coverList", covers)))));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            // For this to read the rebound card, position 0 must hold the newly set card after
            // each setItems call.
            covered = ((XYBaseViewHolder) list.findViewHolderForAdapterPosition(0)).getView(R.id.recyclerView);
        }

        assertTrue(covered.getAdapter() instanceof NewsMultiTypeAdapter);
        // Both entries of coverList reach the inner adapter.
        assertEquals(2, covered.getAdapter().getItemCount());
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) covered.getLayoutManager()).getOrientation());
    }
}
