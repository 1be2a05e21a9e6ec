/*
 * Searches policy documents by keyword, lists them page by page and opens a web page for the
 * tapped item. initData reads the keyword from the arguments, passes it to the adapter and sends
 * the first request. Refresh and load-more repeat the request for the base class's current
 * pageIndex. Responses are delivered on the main thread, bound to the fragment's lifecycle.
 * hideLoading runs after every request and sets the empty layout according to whether the list
 * holds any items.
 */
package app.search2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PolicyAdapter;
import app.fragment.BaseRecyclerFragment;
import app.ui.AppRouter;
import app.ui.UrlUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.main.R;

import app.api.BasicApiService;
import app.advert.RxLifecycleUtils;
import app.http.HttpClient;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import vl.BusEvent;

import java.util.HashMap;
import java.util.Map;

public class PolicySearchFragment extends BaseRecyclerFragment {
    public String keyword;
    /**
     * Stores the keyword under "search_key", the key initData reads back.
     */
    public static PolicySearchFragment newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", key);
        PolicySearchFragment fragment = new PolicySearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Divider inset by dimen20, drawn in the theme's small background color and dimen0_5
        // thick.
        return new HorizontalDividerItemDecoration.Builder(context)
                .marginResId(R.dimen.dimen20)
                .colorResId(R.color.theme_small_bg_color)
                .sizeResId(R.dimen.dimen0_5)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new PolicyAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments there is no keyword and no first request, so the list stays empty
        // until the user refreshes.
        if (getArguments() != null) {
            keyword = getArguments().getString("search_key");
            ((PolicyAdapter) adapter).setKeyword(keyword);
            requestPolicyList();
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

        // Message and image shown by the empty layout when a search finds nothing.
        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));

    }

    /**
     * Called through doFinally after each request, whether it succeeded or failed, so the item
     * count already includes any data from onNext. An empty adapter gets error type 3; otherwise
     * type 4.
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
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestPolicyList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestPolicyList();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The clicked item is read from the adapter's data. Its createTime is parsed and
        // reformatted with the "yyyy/MM/dd" pattern, then passed with the id to UrlUtils.buildUrl
        // to build the page address opened through AppRouter.
        CqljPolicyBean bean = (CqljPolicyBean) adapter.getData().get(position);
        String date = TimeUtils.date2String(TimeUtils.string2Date(bean.getCreateTime()),"yyyy/MM/dd");
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("time", date);
        String url = UrlUtils.buildUrl("https://policy.example/statics/h5-lemma/index.html#/pages/policy/policy", map);
        AppRouter.openUrl(requireContext(), url);
    }


    public final void requestPolicyList() {

        // Uses the live-list parameter type only for keyword and paging, with a fixed page size of
        // 30, and sends it as the map returned by getMapNotNull.
        RequestLiveListParams liveListParams = new RequestLiveListParams();
        liveListParams.setKeyword(keyword);
        liveListParams.setPageNum(pageIndex);
        liveListParams.setPageSize(30);
        // The request runs on the io scheduler and results come back on the main thread, so the
        // adapter can be changed in onNext. bindTarget ties the subscription to this fragment's
        // lifecycle.
        HttpClient.getInstance().createService(BasicApiService.class)
                .searchPolicyKeyword(liveListParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindTarget(this))
                .doFinally(this::hideLoading)
                .subscribe(new Observer<SearchBaseListResponse<CqljPolicyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchBaseListResponse<CqljPolicyBean> t) {
                        if (t != null && t.isSuccess()) {
                            if (null != t.getData()) {
                                // A refresh replaces the list and a load-more appends to it. A
                                // failed or empty response leaves the list unchanged, and errors
                                // are reported with a toast.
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
                        // A failure only shows a toast and leaves the list as it was. doFinally
                        // still calls hideLoading afterwards.
                        Toast.makeText(context, R.string.network_request_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
