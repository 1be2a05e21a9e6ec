package app.search2;

import android.os.Bundle;
import android.view.View;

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

import g2.r;

import gr.i0_2;

import qc.f_2;

import s0.a_2;

/**
 * Department search results, fetched 30 per page using pageIndex.
 */
public class SearchDeptFragment extends BaseRecyclerFragment {

    public String keyword;

    public static SearchDeptFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("search_key", keyword);
        SearchDeptFragment fragment = new SearchDeptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public r getRecyclerAdapter() {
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
     * This also serves as the request's end hook, so after every request the empty layout becomes
     * type 3 with no rows and type 4 otherwise.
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
        // Without arguments the keyword stays null and nothing is requested.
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
    public void onItemClick(r adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SearchDeptBean data = (SearchDeptBean) adapter.getItem(position);
        // The create time, formatted as yyyy/MM/dd, goes into the detail URL together with the
        // base address and the item id, in that order.
        String date = DateUtil.format(data.getCreateTime(), "yyyy/MM/dd");
        String url = getString(R.string.dept_detail_url, "https://portal.example/", date, data.getId());
        // Opens the "/main/url" route with the department name as the title.
        a_2.i().c("/main/url")
                .withParcelable("web_bean", new WebBean(16, data.getName(), url))
                .withBoolean("getHtmlTitle", true)
                .navigation();
    }

    @Override
    public void onRefresh(f_2 refreshLayout) {
        super.onRefresh(refreshLayout);
        requestDeptList();
    }

    @Override
    public void onLoadMore(f_2 refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestDeptList();
    }

    /**
     * pageIndex is read as it stands. onRefresh and onLoadMore call super first, so the base class
     * values apply.
     */
    public final void requestDeptList() {
        RequestLiveListParams baseParam = new RequestLiveListParams();
        baseParam.setKeyword(keyword);
        baseParam.setPageNum(pageIndex);
        baseParam.setPageSize(30);
        HttpClient.getInstance()
                .createService(BasicApiService.class)
                .searchDept(baseParam.getMapNotNull())
                .I5(ot.b_2.d())
                .a4(jr.a_2.c())
                .r0(RxLifecycleUtils.bindFragment(SearchDeptFragment.this))
                .P1(SearchDeptFragment.this::hideLoading)
                .d(new i0_2<SearchBaseListResponse<SearchDeptBean>>() {
                    @Override
                    public void onNext(SearchBaseListResponse<SearchDeptBean> resp) {
                        // A null, unsuccessful or data-less response leaves the list untouched.
                        if (resp != null && resp.isSuccess() && resp.getData() != null) {
                            // A refresh replaces the list, a load-more appends to it
                            if (isRefresh(SearchDeptFragment.this)) {
                                getRefreshAdapter(SearchDeptFragment.this).p1(resp.getData().getList());
                            } else {
                                getLoadMoreAdapter(SearchDeptFragment.this).o(resp.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onSubscribe(lr.c_2 disposable) {}
                });
    }

    /**
     * Static accessors read fields of the given fragment. Both adapter accessors return the same
     * field.
     */
    public static boolean isRefresh(SearchDeptFragment searchDeptFragment) {
        return searchDeptFragment.isRefresh;
    }

    public static r getLoadMoreAdapter(SearchDeptFragment searchDeptFragment) {
        return searchDeptFragment.adapter;
    }

    public static r getRefreshAdapter(SearchDeptFragment searchDeptFragment) {
        return searchDeptFragment.adapter;
    }
}
