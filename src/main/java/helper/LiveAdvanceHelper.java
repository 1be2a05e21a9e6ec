package helper;

import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseRecyclerFragment;
import app.download.ToastUtils2;

/**
 * What the live list pages do with the answers of LiveNewAppointmentPresenter.
 */
public final class LiveAdvanceHelper {

    /** Booking type sent with doAdvance: 1 books a live, 2 cancels the booking. */
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_CANCEL = 2;

    private LiveAdvanceHelper() {
    }

    /**
     * The server accepted a booking change for the row at index: tell the user and redraw the row.
     */
    public static void handleDoAdvance(BaseRecyclerFragment<?> fragment, int index, int type) {
        ToastUtils2.showShort(type == TYPE_CANCEL ? "已取消预约" : "预约成功");
        if (fragment.adapter != null && index >= 0 && index < fragment.adapter.getData().size()) {
            fragment.adapter.notifyItemChanged(index + fragment.adapter.getHeaderLayoutCount());
        }
    }

    /**
     * Shows the lives of a merged answer in one list, in the order on air, preview, replay,
     * recommended; with none, the page shows that it has no content.
     */
    @SuppressWarnings("unchecked")
    public static void handleLiveMergeResult(BaseRecyclerFragment<?> fragment, NewsLiveMergeData2 data) {
        fragment.finishRefreshLayout();
        List<LiveNewBean> lives = new ArrayList<>();
        if (data != null) {
            addAll(lives, data.getLiveOnListResult());
            addAll(lives, data.getLivePreviewListResult());
            addAll(lives, data.getLivePlaybackResult());
            addAll(lives, data.getLiveRecommendResult());
        }
        if (fragment.adapter != null) {
            fragment.adapter.setList(lives);
        }
        if (lives.isEmpty() && fragment instanceof com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper.View) {
            ((com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper.View) fragment).showNoContent();
        }
    }

    private static void addAll(List<LiveNewBean> into, NewsContentResult2 result) {
        if (result != null && result.getList() != null) {
            into.addAll(result.getList());
        }
    }
}
