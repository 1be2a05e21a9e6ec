/*
 * Binds live grid cells from news items and their optional nested live bean. When the live part is
 * missing, state and time are blank, the state label is hidden and the cover is cleared. stateText
 * maps the numeric live state to its label, and it is public and static so callers can use it
 * without an adapter.
 */
package adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import app.download.ImageLoader;

/**
 * Grid cells of the live channel: cover, state (preview / live / replay), title and time.
 */
public class LiveAppointAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public LiveAppointAdapter() {
        super(R.layout.item_live_grid);
    }

    /** Live state 1 is a preview, 2 on air, 3 a replay. */
    public static String stateText(int state) {
        switch (state) {
            case 1:
                return "预告";
            case 2:
                return "直播中";
            case 3:
                return "回放";
            default:
                // Any other state yields an empty string, which convert turns into a hidden state
                // label.
                return "";
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        NewsLiveBean live = item.getLiveBean();
        holder.setText(R.id.tv_live_title, item.getTitle());
        String state = live == null ? "" : stateText(live.getState());
        holder.setText(R.id.tv_live_state, state);
        // An empty state, from a missing live bean or an unknown code, removes the label; a known
        // state shows it again on a recycled cell.
        holder.setGone(R.id.tv_live_state, TextUtils.isEmpty(state));
        holder.setText(R.id.tv_live_time, live == null ? "" : live.getPublishTime());
        String cover = live == null ? null : live.getMCoverImg_s();
        if (!TextUtils.isEmpty(cover)) {
            ImageLoader.load(ImageLoader.TYPE_CENTER_CROP, getContext(), (ImageView) holder.getView(R.id.iv_live_cover), cover);
        } else {
            // Cells are recycled, so without clearing the view a cell with no cover would keep the
            // previous live's image.
            ImageLoader.clear(getContext(), (ImageView) holder.getView(R.id.iv_live_cover));
        }
    }
}
