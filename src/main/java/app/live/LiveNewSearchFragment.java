/*
 * Lists live items that match a search keyword taken from the arguments. The base list class
 * drives paging by calling requestNewsList, which builds search params from pageNum, pageSize and
 * the keyword and sends them to the presenter. Results replace the list on refresh and are
 * appended otherwise. When a keyword is set, no-content shows the binding's own empty view with a
 * specific error type rather than the base layout.
 */
package app.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import java.util.List;

import app.base.BaseNewsListFragment;
import app.ui.AppRouter;
import adapters.LiveNewListAdapter;
import helper.LiveAdvanceHelper;

@Route(path = "/news/LiveNewSearchFragment")
public class LiveNewSearchFragment extends BaseNewsListFragment implements LiveNewAppointWrapper.View {

    /**
     * Taken from the "searchKey" argument and may be null. It controls both the query and how
     * no-content is shown.
     */
    public String searchKey;

    public LiveNewAppointWrapper.Presenter presenter;

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewListAdapter();
    }


    @Override
    public void handleError(boolean listEmpty, String cacheHint, int errCode, String errMsg) {
        // Any error shows no-content, whatever the list already holds.
        showNoContent();
    }

    @Override
    public void handleLiveResult(NewsContentResult2 data
    ) {
        if (data != null) {
            List<LiveNewBean> newsList = data.getList();
            // On refresh, a missing or empty list shows no-content instead of clearing. On load
            // more, an empty page is ignored. The refresh indicator is finished on every path.
            if (isRefresh) {
                if (newsList != null && !newsList.isEmpty()) {
                    adapter.setList(newsList);
                } else {
                    showNoContent();
                }
                finishRefreshLayout();
            } else {
                if (newsList != null && !newsList.isEmpty()) {
                    adapter.addData(newsList);
                }
                finishRefreshLayout();
            }
        } else {
            showNoContent();
            finishRefreshLayout();
        }
    }


    @Override
    public void initBundle(Bundle args) {
        if (args != null) {
            // Set before super.initBundle, so the keyword is already present if the base class
            // starts loading from there.
            searchKey = args.getString("searchKey");
        }
        super.initBundle(args);
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        // The guard keeps a presenter already supplied through setPresenter. start() is called
        // only on the presenter created here.
        if (presenter == null) {
            presenter = new LiveNewAppointmentPresenter(context, this, this);
            presenter.start();
        }
    }


    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
        // Unlike the other live fragments, this one stores the injected presenter, and initData
        // then skips creating one.
        this.presenter = presenter;
    }

    @Override
    public void handleDoAdvance(int promoteId, int type) {
        LiveAdvanceHelper.handleDoAdvance(this, promoteId, type);
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 newsLiveMergeData) {

        LiveAdvanceHelper.handleLiveMergeResult(this, newsLiveMergeData);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        LiveNewBean newsItem = (LiveNewBean) baseQuickAdapter.getItem(position);

        AppRouter.openLiveNews(context, newsItem);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // A fresh params object is built for each page. The keyword may be null if the arguments
        // had none.
        LiveNewSearchListParams params = new LiveNewSearchListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        presenter.requestSearchLiveList(params);
    }

    @Override
    public void showNoContent() {
        // With no keyword, the base empty layout is used. Otherwise the scroll container is made
        // visible and the empty view is switched to error type 7.
        if (TextUtils.isEmpty(searchKey)) {
            super.showNoContent();
        } else {
            ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(7);
        }
    }

}
