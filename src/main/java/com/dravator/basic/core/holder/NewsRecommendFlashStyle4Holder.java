/*
 * Binds a content-type-20 card as a logo image plus a ViewFlipper that cycles through one text row
 * per item of the card's content list. Each bind runs the base class bind first, then empties the
 * flipper and inflates an item_flash row for every item. Each row shows the item's long title and
 * gets a click that opens the item and records a click event. Flipping starts once all rows are
 * added.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.adapter.NewsListAdapter2;
import analytics.AnalyticsTracker;
import app.download.ImageLoader;
import app.ui.AppRouter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendFlashStyle4Holder extends NewsCardViewHolder {

    public NewsRecommendFlashStyle4Holder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Replaced by the card's list on each bind, and row clicks index into this field at click
     * time, so they use the list from the latest bind.
     */
    private List<NewsItemBean> contentList = new ArrayList<>();
    private ViewFlipper notice_vf;

    @Override
    public void bindData(final XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        if (newsItemBean != null && newsItemBean.getContentType() == 20) {
            StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
            ImageView iv_news_pic = holder.findView(R.id.iv_news_pic);
            ImageLoader.with(iv_news_pic.getContext())
                    .placeholder(R.mipmap.ic_flash_4)
                    .load(styleCardBean.getLogo())
                    .into(iv_news_pic);

            notice_vf = holder.findView(R.id.homepage_notice_vf);
            contentList = styleCardBean.getContentList();

            if (notice_vf != null) {
                // Clearing old rows first stops rows from an earlier bind from piling up when the
                // holder is recycled.
                notice_vf.removeAllViews();
            }

            if (notice_vf != null && contentList != null && !contentList.isEmpty()) {
                for (int i = 0; i < contentList.size(); i++) {
                    View view = View.inflate(holder.getContext(), R.layout.item_flash, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText(contentList.get(i).getLongTitle());
                    // A copy of the loop index for the lambda, since a lambda can capture only
                    // effectively final locals.
                    int finalI = i;
                    view.setOnClickListener(v -> {
                                NewsItemBean bean = contentList.get(finalI);
                                AppRouter.openNewsItem(holder.getContext(), bean);
                                AnalyticsTracker.getInstance().trackNewsClick(bean.getId(), bean.getTitle(), bean.getChannelId(), bean.getChannelName());
                            }
                    );
                    notice_vf.addView(view);
                }
            }
            if (notice_vf != null) {
                // Called after the loop so that the flipper cycles through the full set of rows
                // added in this bind.
                notice_vf.startFlipping();
            }
        }
    }

}
