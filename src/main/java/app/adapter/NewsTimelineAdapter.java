/*
 * Section list where each row holds a group of news items shown in a nested vertical list. The
 * work happens in bindView, while convert stays empty. bindView sets up the inner RecyclerView
 * once, reuses its TopicTimelineAdapter when one is attached and loads the group into it. A child
 * tap stores newsTag in AppConstants.LAST_LOADED_URL and then opens the item through AppRouter.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.config.AppConstants;
import app.download.AppContext;
import app.pager.BaseSectionAdapter;
import app.pager.ItemHolder;
import app.ui.AppRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class NewsTimelineAdapter extends BaseSectionAdapter<List<NewsItemBean>> {
    public NewsTimelineAdapter(List<List<NewsItemBean>> data) {
        super(R.layout.item_news_time_line_recy, data);
    }

    /**
     * Copied into AppConstants.LAST_LOADED_URL on each child tap; it stays null until setNewsTag
     * is called.
     */
    public String newsTag;

    public void setNewsTag(String newsTag) {
        this.newsTag = newsTag;
    }

    /**
     * Empty because the group is bound in bindView.
     */
    @Override
    public void convert(@NonNull ItemHolder holder, List<NewsItemBean> item) {
    }

    @Override
    public void bindView(View view, List<NewsItemBean> item) {
        super.bindView(view, item);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The layout manager is set only on the first bind; recycled rows keep theirs.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        TopicTimelineAdapter contentAdapter = null;
        // The instanceof check reuses the adapter already attached, so a recycled row gets new
        // data without a new adapter.
        if (recyclerView.getAdapter() instanceof TopicTimelineAdapter) {
            contentAdapter = (TopicTimelineAdapter) recyclerView.getAdapter();
        }
        if (contentAdapter == null) {
            contentAdapter = new TopicTimelineAdapter();
        }
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setList(item);
        // Reassigned on every bind; the lambda captures the outer row view to take its context.
        contentAdapter.setOnItemClickListener((adapter, view1, position) -> onChildItemClick(view, adapter, view1, position));
    }

    /**
     * The tag is stored before navigation starts; the item is then read from the inner adapter at
     * the tapped position.
     */
    private void onChildItemClick(View view, BaseQuickAdapter adapter, View view1, int position) {
        AppConstants.LAST_LOADED_URL = newsTag;
        NewsItemBean bean = (NewsItemBean) adapter.getItem(position);
        AppRouter.openNewsItem(view.getContext(), bean);
    }
}
