/*
 * Binds on-demand programmes to a cover image, a title and a selected state, with the layout given
 * by the subclass or caller. A full bind loads the cover when the layout has one and sets the
 * title and selection. A bind with payloads touches only the playing mark or the selection, so
 * callers can mark the playing row without reloading covers.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import java.util.List;

import app.download.ImageLoader;

/**
 * On-demand programmes (or snippets) with cover and title; the selected one is highlighted.
 * Payloads: 0 refreshes the selection, 1 marks the row as playing, 2 as not playing.
 */
public class ProgramListAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {
    public static final int PAYLOAD_SELECTION = 0;
    public static final int PAYLOAD_PLAYING = 1;
    public static final int PAYLOAD_NOT_PLAYING = 2;

    public ProgramListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item) {
        // getViewOrNull lets layouts without a cover view use this adapter; only the title view
        // must be present.
        ImageView cover = holder.getViewOrNull(R.id.iv_vod_cover);
        if (cover != null) {
            // The coverImg field is preferred; when it is null or empty the cover field is loaded
            // instead.
            String url = TextUtils.isEmpty(item.getCoverImg()) ? item.getCover() : item.getCoverImg();
            ImageLoader.loadImage(1, getContext(), cover, url, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        }
        holder.setText(R.id.tv_vod_title, item.getTitle());
        bindSelection(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VodProgramBean item, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            // Comparing through Integer.valueOf(...).equals never throws for a payload of another
            // type; such a payload simply does not match.
            if (Integer.valueOf(PAYLOAD_PLAYING).equals(payload)) {
                holder.setVisible(R.id.iv_vod_playing, true);
            } else if (Integer.valueOf(PAYLOAD_NOT_PLAYING).equals(payload)) {
                holder.setVisible(R.id.iv_vod_playing, false);
            } else {
                bindSelection(holder, item);
            }
        }
    }

    private void bindSelection(BaseViewHolder holder, VodProgramBean item) {
        // Both the row and its title get the selected state so that selectors in the layout can
        // style either of them.
        holder.itemView.setSelected(item.isSelect());
        holder.getView(R.id.tv_vod_title).setSelected(item.isSelect());
    }
}
