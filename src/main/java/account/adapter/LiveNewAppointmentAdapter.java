package account.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.repository.LocalDataCache;

/**
 * Rows of the live bookings list (new live API): title, start time and the book / cancel button
 * (R.id.iv_operate, a child click the fragment handles). The booked state is the local cache's.
 * Payload rebinds (any payload) refresh only the button.
 */
public class LiveNewAppointmentAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    /** Which list the rows belong to (the fragment's type argument). */
    public final int type;
    private final LocalDataCache appointments;

    public LiveNewAppointmentAdapter(Context context, int type) {
        super(R.layout.item_live_appointment);
        this.type = type;
        this.appointments = new LocalDataCache(context);
        addChildClickViewIds(R.id.iv_operate);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getPublishTime());
        holder.setGone(R.id.iv_cover, true);
        bindOperate(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item, @NonNull List<?> payloads) {
        bindOperate(holder, item);
    }

    private void bindOperate(BaseViewHolder holder, LiveNewBean item) {
        boolean booked = appointments.isAppointed(item.getId());
        TextView operate = holder.getView(R.id.iv_operate);
        operate.setText(booked ? "已预约" : "预约");
        operate.setSelected(booked);
    }
}
