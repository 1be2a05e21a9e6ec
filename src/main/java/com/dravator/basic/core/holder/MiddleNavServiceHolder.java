/*
 * Binds a service-grid header row, showing the item's NewsItemBean list in a four-column grid
 * capped at eight cells. When there are more than eight entries, the first seven are kept and an
 * extra entry with content type 102 is appended. Tapping that entry opens the serve tool tab,
 * while tapping any other cell opens that item. setCardList applies the card background and side
 * margins when the list style is 2, caching the margin in horizontalMargin.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.ServiceGridAdapter;
import app.ui.AppRouter;

import java.util.List;

import app.holder.BaseItemHolder;

public class MiddleNavServiceHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    private int horizontalMargin;

    public MiddleNavServiceHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        RecyclerView rvContent = holder.findView(R.id.rv_service);
        // Four columns, so a full eight-cell grid fills two rows.
        rvContent.setLayoutManager(new GridLayoutManager(holder.getContext(), 4));
        List<NewsItemBean> listData = (List<NewsItemBean>) item.getItemData();
        // More than eight entries: show seven and a "more" entry
        if (listData.size() > 8) {
            // Copying the first seven into a new list lets the extra entry be added without
            // touching the item's own list; e.g. 12 entries become 7 plus the extra entry, 8
            // cells. Exactly 8 entries are shown unchanged.
            listData = new java.util.ArrayList<>(listData.subList(0, 7));
            listData.add(new NewsItemBean("more", 102));
        }
        ServiceGridAdapter gridAdapter = new ServiceGridAdapter(listData);
        // position1 is the grid cell index, not the row position passed to bindData.
        gridAdapter.setOnItemClickListener((adapter, view, position1) -> {
            NewsItemBean newsItemBean = gridAdapter.getItem(position1);
            // Content type 102 marks the appended extra entry created above.
            if (newsItemBean.getContentType() == 102) {
                AppRouter.openToolTab(holder.getContext(), AppTheme.ToolType.serve);
            } else {
                AppRouter.openNewsItem(holder.getContext(), newsItemBean);
            }
        });
        rvContent.setAdapter(gridAdapter);
    }

    private void setCardList(XYBaseViewHolder holder) {
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {

            View view = holder.getViewOrNull(R.id.rl_item_root);
            if (view == null) {
                return;
            }
            view.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Resource lookup happens once per holder; later binds reuse the cached pixel value.
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;
            view.setLayoutParams(layoutParams);
        }
    }


}
