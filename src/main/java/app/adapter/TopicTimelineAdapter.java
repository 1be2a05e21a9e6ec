/*
 * Draws a vertical timeline of topic news. Each row shows a formatted publish time, a title, and a
 * dot with connecting lines tinted in the theme colour. The line above the first row and the line
 * below the last row are hidden.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.advert.AppFlags;
import app.advert.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Description: 时间轴专题列表adapter
 */
public class TopicTimelineAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * Read once in the constructor, so a theme change takes effect only in a new adapter.
     */
    public final int themeColor;

    public TopicTimelineAdapter() {
        super(AppFlags.isChannelPrimary() ? R.layout.news_item_topic_timeline_yw : R.layout.news_item_topic_timeline);
        themeColor = AppThemeInstance.getInstance().getThemeBaseColor();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_time, DateUtil.formatTime(item.getPublishTime(), true));
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView ovalView = holder.getView(R.id.v_oval);
        View topLineView = holder.getView(R.id.v_divider_top);
        View bottomLineView = holder.getView(R.id.v_divider_bottom);
        ovalView.setColorFilter(themeColor);
        topLineView.setBackgroundColor(themeColor);
        bottomLineView.setBackgroundColor(themeColor);
        int position = getItemPosition(item);
        // Both lines are made visible first because a recycled row may carry a hidden line; a list
        // of one item hides both.
        topLineView.setVisibility(View.VISIBLE);
        bottomLineView.setVisibility(View.VISIBLE);
        if (position == 0) {
            topLineView.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            bottomLineView.setVisibility(View.GONE);
        }
    }
}
