package helper;

import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.base.BaseRecyclerFragment;
import app.download.ToastUtils2;

/**
 * What the live grid does once the server answered a booking change for the row at a data
 * position: the row shows its new booking state and the user is told.
 */
public final class AdvanceHelper {

    private AdvanceHelper() {
    }

    /** The live at this position was booked. */
    public static void handleDoAdvance(BaseRecyclerFragment<?> fragment, int position) {
        setAppointment(fragment, position, 1);
        ToastUtils2.showShort("预约成功");
    }

    /** The booking of the live at this position was cancelled. */
    public static void handleCancelAdvance(BaseRecyclerFragment<?> fragment, int position) {
        setAppointment(fragment, position, 0);
        ToastUtils2.showShort("已取消预约");
    }

    private static void setAppointment(BaseRecyclerFragment<?> fragment, int position, int appointed) {
        if (fragment.adapter == null) {
            return;
        }
        List<?> items = fragment.adapter.getData();
        if (position < 0 || position >= items.size() || !(items.get(position) instanceof NewsItemBean)) {
            return;
        }
        NewsLiveBean live = ((NewsItemBean) items.get(position)).getLiveBean();
        if (live != null) {
            live.setIsAppointment(appointed);
        }
        fragment.adapter.notifyItemChanged(position + fragment.adapter.getHeaderLayoutCount());
    }
}
