/*
 * Lists departments that match a search keyword in a paged list, and opens a department's detail
 * web page when a row is tapped. initData reads the keyword from the arguments, passes it to the
 * adapter and sends the first request. Pull-to-refresh and load-more call the same
 * requestDeptList, which reads the inherited pageIndex for the query and the isRefresh flag to
 * decide whether results replace the list or extend it. Every request ends in hideLoading through
 * doFinally, and hideLoading sets the empty layout's error type from the adapter's item count.
 */
package app.search2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.main.R;

import app.api.BasicApiService;
import app.http.HttpClient;
import app.advert.DateUtil;
import app.advert.RxLifecycleUtils;
import app.search.DeptSearchAdapter;
import app.fragment.BaseRecyclerFragment;
import app.event.PageEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;

public class SearchDeptFragment extends BaseRecyclerFragment {

    public String keyword;

    /**
     * Stores the keyword under "search_key", the key initData reads back; a fragment built without
     * this factory has no arguments, so it never sets the keyword or loads.
     */
    public static SearchDeptFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("search_key", keyword);
        SearchDeptFragment fragment = new SearchDeptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new DeptSearchAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Runs after every request, whether it succeeded or failed, because requestDeptList attaches
     * it with doFinally. An empty adapter gets error type 3 and a non-empty one gets 4, so a
     * failed load-more on a filled list keeps its rows.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(3);
        } else {
            emptyLayout.setErrorType(4);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments the keyword stays null and no first request is sent.
        if (getArguments() != null) {
            keyword = getArguments().getString("search_key");
            ((DeptSearchAdapter) adapter).setKeyword(keyword);
            requestDeptList();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    public void onPageEvent(PageEvent event) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The date is formatted as yyyy/MM/dd and passed with the base address and the id into the
        // dept_detail_url format string, so that resource must take three arguments in this order.
        SearchDeptBean data = (SearchDeptBean) adapter.getItem(position);
        String date = DateUtil.format(data.getCreateTime(), "yyyy/MM/dd");
        String url = getString(R.string.dept_detail_url, "https://portal.example/", date, data.getId());
        // Uses the same "/main/url" route as the entry screens, but with WebBean type 16 and the
        // department name, and with getHtmlTitle set.
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(16, data.getName(), url))
                .withBoolean("getHtmlTitle", true)
                .navigation();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // super runs first, and requestDeptList then reads pageIndex and isRefresh as they stand
        // after that call; load-more below follows the same order.
        super.onRefresh(refreshLayout);
        requestDeptList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestDeptList();
    }

    /**
     * The query carries the keyword, the inherited pageIndex and a fixed page size of 30. The call
     * runs on the io scheduler and delivers on the main thread. It is bound to this fragment
     * through RxLifecycleUtils.bindTarget.
     */
    public final void requestDeptList() {
        RequestLiveListParams baseParam = new RequestLiveListParams();
        baseParam.setKeyword(keyword);
        baseParam.setPageNum(pageIndex);
        baseParam.setPageSize(30);
        HttpClient.getInstance()
                .createService(BasicApiService.class)
                .searchDept(baseParam.getMapNotNull())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindTarget(SearchDeptFragment.this))
                .doFinally(SearchDeptFragment.this::hideLoading)
                .subscribe(new Observer<SearchBaseListResponse<SearchDeptBean>>() {
                    @Override
                    public void onNext(SearchBaseListResponse<SearchDeptBean> resp) {
                        // A null response, an unsuccessful one, or one without data leaves the
                        // list untouched, while hideLoading still runs from doFinally.
                        if (resp != null && resp.isSuccess() && resp.getData() != null) {
                            // A refresh replaces the list, a load-more appends to it
                            if (isRefresh(SearchDeptFragment.this)) {
                                getRefreshAdapter(SearchDeptFragment.this).setList(resp.getData().getList());
                            } else {
                                getLoadMoreAdapter(SearchDeptFragment.this).addData(resp.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown, and the rows already loaded stay;
                        // doFinally then updates the empty layout from the item count.
                        Toast.makeText(context, R.string.network_request_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
                });
    }

    /**
     * Static accessors that let the anonymous observer read the isRefresh flag and the adapter;
     * both adapter getters return the same adapter field.
     */
    public static boolean isRefresh(SearchDeptFragment searchDeptFragment) {
        return searchDeptFragment.isRefresh;
    }

    public static BaseQuickAdapter getLoadMoreAdapter(SearchDeptFragment searchDeptFragment) {
        return searchDeptFragment.adapter;
    }

    public static BaseQuickAdapter getRefreshAdapter(SearchDeptFragment searchDeptFragment) {
        return searchDeptFragment.adapter;
    }
}
