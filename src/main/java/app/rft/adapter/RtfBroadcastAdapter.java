/*
 * Binds each channel bean to a list row with a Glide-loaded cover, the channel title and the name
 * of the programme now live. The programme line is hidden when that name is null or empty.
 */
package app.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

/**
 * Rows of the radio channel list: cover, channel title and the programme on air.
 */
public class RtfBroadcastAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    public RtfBroadcastAdapter() {
        super(R.layout.rtf_item_broadcast);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        ImageView cover = holder.getView(R.id.iv_cover);
        // The small cover is preferred; the full cover is used when the small one is null or
        // empty, with the placeholder shown while loading and on error.
        String img = TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s();
        Glide.with(getContext()).load(img).placeholder(R.drawable.rft_cover_placeholder)
                .error(R.drawable.rft_cover_placeholder).into(cover);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_program, item.getLiveProgramName());
        // Visibility is set on every bind, so a recycled row that hid the line shows it again for
        // a channel that has a programme.
        holder.setGone(R.id.tv_program, TextUtils.isEmpty(item.getLiveProgramName()));
    }
}
