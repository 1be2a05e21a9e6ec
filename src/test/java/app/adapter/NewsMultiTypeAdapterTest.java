/*
 * Exercises NewsMultiTypeAdapter, set to the horizontal video type, with rows laid out in a real
 * RecyclerView under Robolectric. One test adds a header view and checks that item types and click
 * positions count from the data, not from adapter positions. The other test checks the bound title
 * and source text and the holder kept for each item id. It also checks that removing an item drops
 * only that item's binder.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.advert.NewsParser;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorizontalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A feed adapter: the holder registered for the type binds each item, and removing keeps the right binders. */
@RunWith(RobolectricTestRunner.class)
public class NewsMultiTypeAdapterTest {

    /**
     * sourceName is set so that the row's tv_source text can be checked.
     */
    private static NewsItemBean article(String id, String title) throws Exception {
        return NewsParser.parseNewsItem(new JSONObject().put("id", id).put("contentType", 1)
                .put("title", title).put("sourceName", "Daily"));
    }

    /**
     * Measuring and laying out at 1080 by 4000 makes the RecyclerView create and bind the rows, so
     * holders can be fetched by position.
     */
    private static RecyclerView laidOut(Activity activity, NewsMultiTypeAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void withAHeaderRowsBindAndReportTheirDataIndex() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsMultiTypeAdapter adapter = new NewsMultiTypeAdapter(activity);
        adapter.setItemType(NewsMultiTypeAdapter.TYPE_HORIZONTAL_VIDEO);
        // The header takes adapter position 0, which moves the two articles to positions 1 and 2.
        adapter.addHeaderView(new View(activity));
        adapter.setItems(true, List.of(article("n1", "Library opens"), article("n2", "Bridge closes")));
        List<Integer> clicked = new ArrayList<>();
        adapter.setItemClickListener((position, item, view) -> clicked.add(position));
        RecyclerView list = laidOut(activity, adapter);

        // Two items plus one header give 3.
        assertEquals(3, adapter.getItemCount());
        // getItemType takes a data index: 1 is the second article, not the row at adapter position
        // 1.
        assertEquals(NewsMultiTypeAdapter.TYPE_HORIZONTAL_VIDEO, adapter.getItemType(1));
        assertEquals(0, adapter.getItemType(2)); // past the data: no item to ask
        // Because of the header, adapter position 2 is data index 1, so this row shows the second
        // title.
        XYBaseViewHolder second = (XYBaseViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Bridge closes", second.getTextView(R.id.tv_title).getText().toString());
        second.itemView.performClick();
        // The listener receives 1, the data index: adapter position 2 minus the one header.
        assertEquals(List.of(1), clicked);
    }

    @Test
    public void registeredHolderBindsEachItemAndRemovingTheLastDropsOnlyItsBinder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        NewsMultiTypeAdapter adapter = new NewsMultiTypeAdapter(activity);
        adapter.setItemType(NewsMultiTypeAdapter.TYPE_HORIZONTAL_VIDEO);
        // The items are wrapped in an ArrayList so the list given to the adapter can be changed,
        // which List.of forbids.
        List<NewsItemBean> items = new ArrayList<>(List.of(article("n1", "Library opens"), article("n2", "Bridge closes")));
        adapter.setItems(true, items);
        // Here the items are set before the adapter is attached, the reverse of the order in
        // laidOut.
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        XYBaseViewHolder first = (XYBaseViewHolder) list.findViewHolderForAdapterPosition(0);
        XYBaseViewHolder second = (XYBaseViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Library opens", first.getTextView(R.id.tv_title).getText().toString());
        assertEquals("Daily", first.getTextView(R.id.tv_source).getText().toString());
        assertEquals("Bridge closes", second.getTextView(R.id.tv_title).getText().toString());
        assertTrue(adapter.getBinder(NewsMultiTypeAdapter.TYPE_HORIZONTAL_VIDEO, "n1") instanceof NewsHorizontalVideoHolder);

        // Removes n2, the last item, so the count drops from 2 to 1.
        adapter.removeItemAt(1);
        assertEquals(1, adapter.getItemCount());
        assertEquals("n1", adapter.getItems().get(0).getId());
        // Binders are kept per type and item id: n1's binder survives the removal, while the
        // lookup for n2 now gives null.
        assertNotNull(adapter.getBinder(NewsMultiTypeAdapter.TYPE_HORIZONTAL_VIDEO, "n1"));
        assertNull(adapter.getBinder(NewsMultiTypeAdapter.TYPE_HORIZONTAL_VIDEO, "n2"));
    }
}
