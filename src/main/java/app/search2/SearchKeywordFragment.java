/*
 * Shows keyword suggestions for a search term and hands the chosen suggestion to a listener.
 * initData sends one request when the argument keyword is non-empty and fills the adapter from the
 * response. It sets the empty layout's error type when the request completes or fails, and
 * initWidget turns refresh and load-more off. Tapping a suggestion checks the text and the
 * network, notifies the KeywordClickListener, and clears the list 50 ms later.
 */
package app.search2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.EntrySearchParams;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.main.R;

import app.api.BasicApiService;
import app.http.HttpClient;
import app.advert.RxLifecycleUtils;
import app.search.AuxiliarySearchAdapter;
import app.fragment.BaseRecyclerFragment;
import app.download.NetworkUtils;
import app.download.ToastUtils2;
import app.event.PageEvent;
import refresh.RefreshMode;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordFragment extends BaseRecyclerFragment {

    /**
     * Set from outside through setKeywordListener; while it is null, an item tap does nothing
     * after the text and network checks.
     */
    public KeywordClickListener keywordListener;

    public static SearchKeywordFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("search_key", keyword);
        SearchKeywordFragment fragment = new SearchKeywordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new AuxiliarySearchAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            String keyword = getArguments().getString("search_key");
            // A null or empty keyword sends no request and leaves the error type unchanged, but
            // the keyword is still passed to the adapter below; otherwise error type 2 is set
            // before the call.
            if (!TextUtils.isEmpty(keyword)) {
                emptyLayout.setErrorType(2);
                BaseParam baseParam = new EntrySearchParams(keyword);
                HttpClient.getInstance()
                        .createService(BasicApiService.class)
                        .searchKeyword(baseParam.getMapNotNull())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindContext(context))
                        .doOnComplete(SearchKeywordFragment.this::updateErrorType)
                        .subscribe(new Observer<SearchKeywordResponse>() {
                            @Override
                            public void onNext(SearchKeywordResponse searchKeywordResponse) {
                                // A null or empty list clears the adapter by setting an empty
                                // list, while an unsuccessful response leaves the adapter as it
                                // was.
                                if (searchKeywordResponse != null && searchKeywordResponse.isSuccess()) {
                                    List<String> list = searchKeywordResponse.getData();
                                    if (list != null && !list.isEmpty()) {
                                        getAdapter(SearchKeywordFragment.this).setList(list);
                                    } else {
                                        getEmptyAdapter(SearchKeywordFragment.this).setList(new ArrayList<>());
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {}

                            @Override
                            public void onError(Throwable e) {
                                // A failure gives error type 1 when nothing is shown, and 4 when
                                // earlier rows remain.
                                emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 1 : 4);
                            }

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
                        });
            }
            ((AuxiliarySearchAdapter) adapter).setKeyword(keyword);
        }
    }

    // Shows the no-data state when the request left the list empty
    private void updateErrorType() throws Exception {
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(3);
        } else {
            emptyLayout.setErrorType(4);
        }
    }

    /**
     * Both static getters return the same adapter field; they only give the anonymous observer
     * access to it.
     */
    public static BaseQuickAdapter getEmptyAdapter(SearchKeywordFragment searchKeywordFragment) {
        return searchKeywordFragment.adapter;
    }

    public static BaseQuickAdapter getAdapter(SearchKeywordFragment searchKeywordFragment) {
        return searchKeywordFragment.adapter;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setRefreshMode(RefreshMode.NONE);
        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    public void onPageEvent(PageEvent event) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is cast to String. An empty value shows a toast, and no network sets error type
        // 1; in both cases the listener is not called.
        String keyword = (String) adapter.getItem(position);
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils2.show("搜索内容不能为空");
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            emptyLayout.setErrorType(1);
        } else {
            if (getKeywordListener() != null) {
                getKeywordListener().onAuxiliaryClick(keyword);
                // The list is cleared 50 ms later through the recycler view, not at once, and only
                // when a listener was notified.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(null);
                    }
                }, 50);
            }
        }
    }

    public KeywordClickListener getKeywordListener() {
        return keywordListener;
    }

    public void setKeywordListener(KeywordClickListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    // Notified when a suggested keyword is picked
    public interface KeywordClickListener {
        void onAuxiliaryClick(String keyword);
    }
}
