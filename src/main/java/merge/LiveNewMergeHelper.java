package merge;

import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;

import java.util.ArrayList;
import java.util.List;

import app.selderex.LiveNewAppointmentFragment;

/**
 * Shows the merged live lists of the new live API (on air, previews, playbacks, recommended) as
 * the rows of the live bookings page; the page drops repeats.
 */
public final class LiveNewMergeHelper {

    private LiveNewMergeHelper() {
    }

    public static void merge(LiveNewAppointmentFragment fragment, NewsLiveMergeData2 data) {
        List<LiveNewBean> rows = new ArrayList<>();
        if (data != null) {
            add(rows, data.getLiveOnListResult());
            add(rows, data.getLivePreviewListResult());
            add(rows, data.getLivePlaybackResult());
            add(rows, data.getLiveRecommendResult());
        }
        fragment.loadItems(rows);
    }

    private static void add(List<LiveNewBean> rows, NewsContentResult2 result) {
        if (result != null && result.getList() != null) {
            rows.addAll(result.getList());
        }
    }
}
