/*
 * Loads news filtered by one label for a routed fragment, reusing the inherited NewsFragment list,
 * paging and empty-state handling. The label comes from the arguments under "KEY_NEWS_LABEL" and
 * is sent with pageNum on each page request. Each result updates the no-more-data flag and then
 * the list.
 */
package app.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.adapter.BaseTypedAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/news/fragment/LabelNewsFragment")
public class LabelNewsFragment extends NewsFragment {
    /**
     * Stays null when the bundle is null or has no such key, and is then passed unchanged to
     * setCodeNames.
     */
    public String newsLabel;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            newsLabel = bundle.getString("KEY_NEWS_LABEL");
        }
    }

    @Override
    public void getData() {
        // getData can run before a presenter exists, so it returns without sending any request.
        if (presenter == null) {
            return;
        }
        LabelNewsParams labelNewsParams = new LabelNewsParams();
        labelNewsParams.setPageNum(pageNum);
        labelNewsParams.setCodeNames(newsLabel);
        // Page size is fixed at 20 for label requests; pageNum itself is kept by the parent
        // fragment.
        labelNewsParams.setPageSize(20);
        presenter.requestNewsByLabel(labelNewsParams);
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // A null result skips the paging and list updates, but updateEmptyState still runs, so the
        // view matches the list as it stands.
        if (newsContentResult != null) {
            noMoreData(newsContentResult.noMoreData());
            handleNewsList(newsContentResult.getList());
        }
        updateEmptyState();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The cast expects every row to hold a NewsItemBean, and getItem takes the data index
        // without the header offset.
        openNewsItem(view, (NewsItemBean) baseQuickAdapter.getItem(position));
        // Rows are refreshed by hand only for adapters that are not a BaseTypedAdapter; the index
        // is shifted by adapter.getHeaderLayoutCount().
        if (!(baseQuickAdapter instanceof BaseTypedAdapter)) {
            baseQuickAdapter.notifyItemChanged(position + baseQuickAdapter.getHeaderLayoutCount(), position);
        }
    }
}
