/*
 * Searches services by keyword and shows them in a four-column grid without dividers, opening the
 * tapped service through AppRouter. initData reads the keyword from the arguments, gives it to the
 * adapter and sends the first request. Refresh and load-more request again with the base class's
 * pageIndex and a page size of 10. Results are applied on the main thread, and hideLoading runs
 * after each request to choose the empty-layout state from the item count.
 */
package app.search2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseRecyclerFragment;
import app.search.ServiceSearchAdapter;
import app.ui.AppRouter;

import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import app.api.BasicApiService;
import app.advert.RxLifecycleUtils;
import app.http.HttpClient;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import vl.BusEvent;

public class ServiceSearchFragment extends BaseRecyclerFragment {

    // 搜索关键字
    public String keyword;


    /**
     * Stores the keyword under "search_key", which initData reads back.
     */
    public static ServiceSearchFragment newInstance(String key) {

        Bundle bundle = new Bundle();
        bundle.putString("search_key", key);
        ServiceSearchFragment f = new ServiceSearchFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Four items per row.
        return new GridLayoutManager(getContext(), 4);

    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null means no divider is drawn between grid cells.
        return null;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ServiceSearchAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments there is no keyword and no first request; the grid stays empty until a
        // refresh.
        if (getArguments() != null) {
            keyword = getArguments().getString("search_key");
            ((ServiceSearchAdapter) adapter).setKeyword(keyword);
            requestServiceList();
        }
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Message and image shown by the empty layout when the search finds no service.
        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestServiceList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestServiceList();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item at the clicked position is cast to ServiceBean, the only type this adapter is
        // given, and AppRouter opens it.
        ServiceBean bean = (ServiceBean) adapter.getItem(position);
        AppRouter.openService(context, bean);
    }


    public final void requestServiceList() {


        RequestLiveListParams liveListParams = new RequestLiveListParams();
        liveListParams.setKeyword(keyword);
        liveListParams.setPageNum(pageIndex);
        // Ten results per page. pageIndex comes from the base class, whose onRefresh and
        // onLoadMore run before each new request.
        liveListParams.setPageSize(10);
        // Network work runs on the io scheduler and results come back on the main thread for
        // adapter updates. The subscription is bound to this fragment's lifecycle, and hideLoading
        // runs at the end either way.
        HttpClient.getInstance().createService(BasicApiService.class)
                .searchServiceKeyword(liveListParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindTarget(this))
                .doFinally(this::hideLoading)
                .subscribe(new Observer<SearchBaseListResponse<ServiceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchBaseListResponse<ServiceBean> t) {
                        if (t != null && t.isSuccess()) {
                            if (null != t.getData()) {
                                // A refresh replaces the list and a load-more appends to it.
                                // Failed or empty responses change nothing, and errors are
                                // reported with a toast.
                                if (isRefresh) {
                                    adapter.setList(t.getData().getList());
                                } else {
                                    adapter.addData(t.getData().getList());

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast; the grid keeps its current items.
                        Toast.makeText(context, R.string.network_request_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void hideLoading() {
        // Runs after the response has been applied, so the count is current. An empty grid gets
        // error type 3; otherwise type 4.
        super.hideLoading();
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(3);
        } else {
            emptyLayout.setErrorType(4);
        }
    }
}
