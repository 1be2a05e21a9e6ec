/*
 * Binds one grid cell per NewsItemBean: a full bind loads the cover through Glide, sets the title,
 * hides four decoration views and shows the play count, while a partial bind triggered by the
 * properties payload redoes only the count. The adapter keeps the caller's map by reference, so
 * entries the caller adds later show up at the next bind or payload notification.
 */
package com.dravator.basic.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.main.R;

import java.util.HashMap;
import java.util.List;

import app.download.CountFormatUtils;

/**
 * Grid of a short-video channel's items: cover, title and play count. The play counts come from
 * the shared properties map (keyed like the properties request: contentId, else id), which the
 * page fills later and announces with payload 666; that payload only rebinds the count.
 */
public class ShortVideoChannelAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * The partial bind ignores any other payload and leaves the cell unchanged.
     */
    public static final int PAYLOAD_PROPERTIES = 666;

    private final HashMap<String, NewsPropertiesBean> propertiesMap;

    public ShortVideoChannelAdapter(HashMap<String, NewsPropertiesBean> propertiesMap) {
        super(R.layout.item_short_video_img);
        this.propertiesMap = propertiesMap;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        Glide.with(getContext()).load(item.getMCoverImg_s()).placeholder(R.drawable.vc_default_image_1_1).into(ivPic);
        holder.setText(R.id.tv_content, item.getTitle());
        // The four hide calls run on every full bind, so a recycled cell never shows those views.
        holder.setGone(R.id.ll_living, true);
        holder.setGone(R.id.iv_cast_state, true);
        holder.setGone(R.id.v_left, true);
        holder.setGone(R.id.v_right, true);
        bindPlayCount(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        // Several payloads can arrive merged in one list; each matching entry rebinds the count
        // again, which gives the same result.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (Integer) payload == PAYLOAD_PROPERTIES) {
                bindPlayCount(holder, item);
            }
        }
    }

    private void bindPlayCount(BaseViewHolder holder, NewsItemBean item) {
        TextView tvVisit = holder.getView(R.id.tv_visit);
        // A null or empty contentId falls back to id; for example, an item with no contentId and
        // id 7 is looked up under key 7.
        String key = TextUtils.isEmpty(item.getContentId()) ? item.getId() : item.getContentId();
        NewsPropertiesBean properties = propertiesMap == null ? null : propertiesMap.get(key);
        int count = properties == null ? 0 : properties.getReadCount();
        // A null map, a missing entry and a zero count all hide the label, and any nonzero count
        // is formatted and shown. Visibility is set in both branches because cells are reused.
        if (count == 0) {
            tvVisit.setVisibility(View.GONE);
        } else {
            tvVisit.setVisibility(View.VISIBLE);
            tvVisit.setText(CountFormatUtils.format(count) + "次播放");
        }
    }
}
