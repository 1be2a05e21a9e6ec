/*
 * Pages through media accounts whose name matches a keyword and lets a signed-in user follow or
 * unfollow each row. onViewCreated reads the key from the arguments and wires pull-to-refresh,
 * load-more and the empty view's retry to load. load asks the media search service for page
 * pageNum of PAGE_SIZE rows. Page 1 replaces the adapter's list and later pages are appended; on
 * failure pageNum steps back, so the next load-more asks for the same page again. A tap on a
 * follow button goes through SubRecommendPresenter. The row changes only when a MediaFollowEvent
 * arrives over EventBus, which the fragment joins in onViewCreated and leaves in onDestroyView.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.subscribe.MediaSearchResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;
import com.dravator.basic.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

import app.api.MediaSearchApi;
import app.http.HttpClient;
import app.ui.AppRouter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import subscribe.adapter.FollowMoreAdapter;
import user.UserManager;

/**
 * Media accounts whose name matches the search key, page by page, with the key highlighted and a
 * follow button on each row (sign-in required).
 */
@Route(path = "/subscribe/fragment/SubcribeMeidaFragment")
public class SubcribeMeidaFragment extends Fragment {
    /**
     * Argument key written by getNewInstance and read back in onViewCreated.
     */
    public static final String KEY_SEARCH = "searchKey";
    /**
     * Rows asked for per request; a page shorter than this marks the end of the list.
     */
    public static final int PAGE_SIZE = 20;

    public String searchKey;
    /**
     * 1-based page of the request in flight or last loaded; load-more raises it before loading and
     * onFailed lowers it again.
     */
    public int pageNum = 1;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyView;
    public FollowMoreAdapter adapter;
    public SubRecommendPresenter followPresenter;

    /**
     * The key goes into the arguments, so it comes back when the fragment is recreated; a null key
     * makes the first load end in showEmpty.
     */
    public static SubcribeMeidaFragment getNewInstance(String searchKey) {
        SubcribeMeidaFragment fragment = new SubcribeMeidaFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SEARCH, searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscribe_media_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments leave the key null, and load then shows the no-result view without a
        // request.
        searchKey = getArguments() == null ? null : getArguments().getString(KEY_SEARCH);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyView = view.findViewById(R.id.emptyView);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new FollowMoreAdapter(requireContext());
        adapter.setSearchKey(searchKey);
        // Only the position reaches onFollowClick; the adapter and view passed to the listener are
        // ignored.
        adapter.setItemViewClickListener((a, v, position) -> onFollowClick(position));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        followPresenter = new SubRecommendPresenter(requireContext());
        // Refresh and the empty view's retry both restart from page 1, while load-more raises the
        // page before loading.
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            load();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageNum++;
            load();
        });
        emptyView.setOnLayoutClickListener(v -> {
            pageNum = 1;
            load();
        });
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The loading state stays until the first response or failure replaces it.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        load();
    }

    public void load() {
        // An empty or null key sends no request and shows the no-result view at once.
        if (TextUtils.isEmpty(searchKey)) {
            showEmpty();
            return;
        }
        HashMap<String, String> fields = new HashMap<>();
        fields.put("keyword", searchKey);
        fields.put("pageNum", String.valueOf(pageNum));
        fields.put("pageSize", String.valueOf(PAGE_SIZE));
        // The request runs asynchronously, and its callback may arrive after the fragment has left
        // its activity; the isAdded checks below drop such late results.
        HttpClient.getInstance().createService(MediaSearchApi.class).searchMedia(fields).enqueue(new Callback<MediaSearchResult>() {
            @Override
            public void onResponse(@NonNull Call<MediaSearchResult> call, @NonNull Response<MediaSearchResult> response) {
                MediaSearchResult result = response.body();
                if (!isAdded()) {
                    return;
                }
                if (result == null || !result.isSuccess()) {
                    onFailed();
                    return;
                }
                List<SubscribeBean> list = result.getList();
                // Page 1 always replaces the list, so a refresh that returns null clears old rows;
                // on a later page a null list keeps what is shown.
                if (pageNum == 1) {
                    adapter.setList(list);
                } else if (list != null) {
                    adapter.addData(list);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: 20 rows returned keeps load-more on, while 7 rows or a null list sets
                // no more data and stops further load-more calls.
                refreshLayout.setNoMoreData(list == null || list.size() < PAGE_SIZE);
                // Counts rows over all pages, so an empty later page leaves the loaded rows on
                // screen.
                if (adapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MediaSearchResult> call, @NonNull Throwable t) {
                if (isAdded()) {
                    onFailed();
                }
            }
        });
    }

    public void onFailed() {
        // Undoes the load-more increment so the failed page is asked for again; page 1 stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // Passing false ends the refresh and load-more animations as failed ones.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // The error view appears only when no rows are shown; with rows on screen, the list stays.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Used both for an empty search key and for a search that returned no rows.
     */
    public void showEmpty() {
        refreshLayout.finishRefresh();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
    }

    /** Follows or unfollows the media of the row; the result comes back as a MediaFollowEvent. */
    public void onFollowClick(int position) {
        // Without a signed-in user the login screen opens and no request is sent.
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(getContext());
            return;
        }
        SubscribeBean bean = adapter.getItemAt(position);
        // A position with no row ends the tap without a request.
        if (bean == null) {
            return;
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(bean.getId());
        // An isSubscribe of 1 means the media is already followed, so the tap unfollows; any other
        // value follows.
        if (bean.getIsSubscribe() == 1) {
            followPresenter.requestDelSubscribe(params);
        } else {
            followPresenter.requestAddSubscribe(params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaFollow(MediaFollowEvent event) {
        // Matches by id over every row, so each copy of the media in the list is updated; an event
        // for media not in the list changes nothing.
        List<SubscribeBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getId(), event.getMediaId())) {
                data.get(i).setIsSubscribe(event.getIsSubscribe());
                // payload 11 refreshes only the follow button
                adapter.notifyItemChanged(i, 11);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so no events reach the fragment once its views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in onViewCreated, so it is null if no view was ever made.
        if (followPresenter != null) {
            followPresenter.destroy();
        }
    }
}
