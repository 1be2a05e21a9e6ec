/*
 * Binds a content-type-20 news card that shows a hot-list header icon, up to three items of the
 * card's content list in a vertical list, and a "more" action. Tapping the more button or the card
 * root opens a detail route carrying the whole StyleCardBean, while tapping a list item opens that
 * item and records a click event. The inner RecyclerView keeps its layout manager and
 * HotNewsAdapter across rebinds, so each later bind only replaces the adapter's data.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HotNewsAdapter;
import app.adapter.NewsListAdapter2;
import app.advert.ThemedIconLoader;
import analytics.AnalyticsTracker;
import app.ui.AppRouter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class NewsRecommendFlashStyle3Holder extends NewsCardViewHolder {

    public NewsRecommendFlashStyle3Holder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // A null item or any other content type leaves the views as the previous bind left them.
        if (newsItemBean != null && newsItemBean.getContentType() == 20) {
            StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
            ThemedIconLoader.setIconResourceName(holder.getView(R.id.iv_hot), "icon_jia_xiu_gui_yang_hot.png");
            // The button and the whole root both lead to the same detail screen, each capturing
            // the card from this bind.
            holder.getView(R.id.tv_more).setOnClickListener(v -> skipMore(styleCardBean));
            holder.getView(R.id.rl_item_root).setOnClickListener(v -> skipMore(styleCardBean));
            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
            List<NewsItemBean> list = styleCardBean.getContentList();
            if (list != null && !list.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                // A recycled holder keeps its layout manager, so one is created only on the first
                // bind.
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                }
                // The adapter is set only when no adapter is attached yet.
                if (recyclerView.getAdapter() == null) {
                    HotNewsAdapter adapter = new HotNewsAdapter();
                    // The item is read back from the adapter at click time, so the listener
                    // follows whatever data the latest replaceData put in, even though it was
                    // attached on the first bind.
                    adapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
                        NewsItemBean newsItemBean1 = (NewsItemBean) baseQuickAdapter.getItem(position1);
                        AppRouter.openNewsItem(holder.getContext(), newsItemBean1);
                        AnalyticsTracker.getInstance().trackNewsClick(newsItemBean1.getId(), newsItemBean1.getTitle(), newsItemBean1.getChannelId(), newsItemBean1.getChannelName());
                    });
                    recyclerView.setAdapter(adapter);
                }
                // Once the block above has run, an adapter is always attached here, whether newly
                // created or reused.
                HotNewsAdapter adapter = (HotNewsAdapter) recyclerView.getAdapter();
                // show at most the first three items
                if (list.size() > 3) {
                    adapter.replaceData(list.subList(0, 3));
                } else {
                    adapter.replaceData(list);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Routes by path through ARouter and passes the card as a Parcelable extra under the key
     * "styleCardBean".
     */
    private void skipMore(StyleCardBean styleCardBean) {
        ARouter.getInstance().build("/news/JiaXiuGuiYangHotDetailActivity")
                .withParcelable("styleCardBean", styleCardBean).navigation();
    }

}
