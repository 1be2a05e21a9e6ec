package merge;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;

import java.util.ArrayList;
import java.util.List;

import app.selderex.LiveAppointmentFragment;

/**
 * Shows the merged live lists (on air, then previews, then playbacks) as the rows of the live
 * bookings page; the page drops repeats.
 */
public final class LiveMergeHelper {

    private LiveMergeHelper() {
    }

    public static void merge(LiveAppointmentFragment fragment, NewsLiveMergeData data) {
        List<NewsItemBean> rows = new ArrayList<>();
        if (data != null) {
            add(rows, data.getLiveOnListResult());
            add(rows, data.getLivePreviewListResult());
            add(rows, data.getLivePlaybackResult());
        }
        fragment.loadItems(rows);
        fragment.showNoContentIfEmpty();
    }

    private static void add(List<NewsItemBean> rows, NewsContentResult result) {
        if (result != null && result.getList() != null) {
            rows.addAll(result.getList());
        }
    }
}
