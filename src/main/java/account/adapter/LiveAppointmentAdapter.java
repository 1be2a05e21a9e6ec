package account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.download.ImageLoader;
import app.repository.LocalDataCache;

/**
 * Rows of the live bookings list: cover, title, start time and the book / cancel button
 * (R.id.iv_operate, a child click the fragment handles). A row counts as booked when the server
 * says so or the local cache holds its id. Payload rebinds (any payload) refresh only the button.
 */
public class LiveAppointmentAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /** Which list the rows belong to (the fragment's type argument). */
    public final int type;
    private final LocalDataCache appointments;

    public LiveAppointmentAdapter(Context context, int type) {
        super(R.layout.item_live_appointment);
        this.type = type;
        this.appointments = new LocalDataCache(context);
        addChildClickViewIds(R.id.iv_operate);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getPublishTime());
        NewsLiveBean liveBean = item.getLiveBean();
        ImageView cover = holder.getView(R.id.iv_cover);
        String coverUrl = liveBean == null ? null : liveBean.getMCoverImg_s();
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.load(3, getContext(), cover, coverUrl);
        } else {
            cover.setImageDrawable(null);
        }
        bindOperate(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        bindOperate(holder, item);
    }

    private void bindOperate(BaseViewHolder holder, NewsItemBean item) {
        NewsLiveBean liveBean = item.getLiveBean();
        boolean booked = liveBean != null
                && (liveBean.getIsAppointment() == 1 || appointments.isAppointed(liveBean.getId()));
        TextView operate = holder.getView(R.id.iv_operate);
        operate.setText(booked ? "已预约" : "预约");
        operate.setSelected(booked);
        operate.setEnabled(liveBean != null);
    }
}
