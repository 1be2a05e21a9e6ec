/*
 * Shows a channel's recommended news list on top of the base news fragment, with its own layout
 * and refresh widget, and handles a reader's request to see less of an item. onBindViewBefore
 * swaps in this layout and creates binding. setRefreshListWidget and initWidget then point the
 * inherited refreshLayout, recyclerView and rootView at its views, and they read binding, so
 * onBindViewBefore has to run first. getData asks the presenter for a page, and handleNewsContent
 * and handleNewsList fill or extend the adapter and set the pull-to-refresh tip. Tapping an item's
 * close icon opens a dislike dialog whose choice goes to dislikeNewsItem.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.params.news.RecommendNewsDislikeParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.common.ObjResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.FragmentRecommendNewsListBinding;

import user.UserManager;
import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;
import app.api.NewsApi;
import app.live.FirstNewsFragment;
import app.live.PopDialogFragment;
import app.repository.LocalDataCache;
import app.advert.AdvertManager;
import dialog.DislikeDialog;
import app.http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.download.ToastUtils2;

@Route(path = "/news/fragment/RecommendNewsFragment")
public class RecommendNewsFragment extends FirstNewsFragment {
    /**
     * Null until onBindViewBefore inflates it, and every view lookup in this class goes through
     * it.
     */
    public FragmentRecommendNewsListBinding binding;
    /**
     * The same object as the inherited refreshLayout, kept with its recommend-specific type so
     * setRecommend and setTips can be called on it.
     */
    public RecommendSmartRefreshLayout recommendRefreshLayout;

    private void scrollRecyclerToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Sends the dislike to the server. position is passed in, but the adapter row is found again
     * by newsId. A complaint only shows the thank-you toast. Otherwise, on an isObj response, the
     * matching item is dropped from the cache and then from the adapter. onError is empty, so a
     * failed request leaves list and cache unchanged and shows no toast.
     */
    public final void dislikeNewsItem(String newsId, int position, String reasonId, boolean isComplaint) {
        RecommendNewsDislikeParams params = new RecommendNewsDislikeParams(newsId, reasonId);
        // setM2oId is called only for a logged-in user; guests send just the news id and reason
        // id.
        if (UserManager.getInstance().isLogin()) params.setM2oId(UserManager.getInstance().getUserInfo().getM2oId());
        HttpClient.getInstance().create(NewsApi.class).dislikeRecommend(params)
                .map(new Function<ObjResponse, ObjResponse>() {
                    @Override
                    public ObjResponse apply(ObjResponse response) throws Exception {
                        // This map sits upstream of observeOn, so the cache read and write are not
                        // moved onto the main thread.
                        if (response.isObj() && !isComplaint) {
                            LocalDataCache cacheData = new LocalDataCache(context);
                            // The key the presenter caches this channel's recommendations under.
                            NewsContentResult dataResult = cacheData.getNewsContent("Recommend" + channel.getId());
                            if (dataResult != null && dataResult.getList() != null) {
                                List<NewsItemBean> cachedList = dataResult.getList();
                                Iterator<NewsItemBean> iterator = cachedList.iterator();
                                while (iterator.hasNext()) {
                                    NewsItemBean news = iterator.next();
                                    // Removes only the first item with this content id and stops,
                                    // so a duplicate id further down the cached list stays.
                                    if (TextUtils.equals(news.getContentId(), newsId)) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                                // The cache is rewritten only when a cached list existed; with no
                                // cached entry nothing is saved.
                                cacheData.saveNewsContent("Recommend" + channel.getId(), dataResult);
                            }
                        }
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObjResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ObjResponse response) {
                        if (response.isObj() && !isComplaint) {
                            // Looks the item up by content id, since the list may have changed
                            // since the dialog was opened.
                            List<?> items = adapter.getData();
                            for (int i = 0; i < items.size(); i++) {
                                Object item = items.get(i);
                                if (item instanceof NewsItemBean && TextUtils.equals(((NewsItemBean) item).getContentId(), newsId)) {
                                    adapter.removeAt(i);
                                    break;
                                }
                            }
                        }
                        // Runs for every response, whether or not isObj is true; only isComplaint
                        // picks the message.
                        ToastUtils2.show(isComplaint ? "感谢您的吐槽" : "将减少类似内容推荐");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * With no channel it returns before touching popDataBean, so a pending advert from an earlier
     * call stays in place.
     */
    @Override
    public void showCachedFloat() {
        ChannelBean channelBean = getChannel();
        if (channelBean == null) return;
        PopDataBean floatAdvert = AdvertManager.getInstance().getFloatAdvert(channelBean.getId());
        // The advert is kept in popDataBean and cleared only when it is shown, which needs
        // rootView.
        popDataBean = floatAdvert;
        if (floatAdvert != null && rootView != null) {
            showFloatView(popDataBean);
            popDataBean = null;
        }
    }

    /**
     * The success flag goes to the refresh header before the base handling. The tip counts items
     * flagged isRecommend: for example, a page of 10 items with 3 flagged gives the completion
     * string with the app name and 3. A page with none flagged, or a null or empty list, gives the
     * no-content string.
     */
    @Override
    public void handleNewsContent(NewsContentResult result) {
        recommendRefreshLayout.setRecommend(result.isSuccess());
        super.handleNewsContent(result);
        List<NewsItemBean> listNews = result.getList();
        int cnt = 0;
        if (listNews != null && !listNews.isEmpty()) {
            for (NewsItemBean news : listNews) {
                if (news.isRecommend()) cnt++;
            }
        }
        String tip = cnt == 0
                ? getString(R.string.news_refresh_recommend_no_content)
                : getString(R.string.news_refresh_complete, getString(R.string.app_name), cnt);
        recommendRefreshLayout.setTips(tip);
        if (isRefresh) {
            // Posted, so the scroll runs on a later pass of the main thread, after the current
            // list update has finished.
            recyclerView.post(() -> scrollRecyclerToTop());
        }
    }

    /**
     * The local popDataBean hides the field used by showCachedFloat. The dialog opens only when an
     * advert exists, rootView is set and popDialogFragment is null.
     */
    @Override
    public void showPopDialog() {
        ChannelBean channelBean = getChannel();
        if (channelBean == null) return;
        PopDataBean popDataBean = AdvertManager.getInstance().getPopUpAd(channelBean.getId());
        if (popDataBean == null || rootView == null || popDialogFragment != null) return;
        PopDialogFragment.newInstance(popDataBean).show(getChildFragmentManager(), PopDialogFragment.class.getSimpleName());
    }

    @Override
    public boolean isFloatAllowed() {
        return getChannel().getIndex() == 0;
    }

    @Override
    public void getData() {
        if (presenter == null) return;
        ChannelBean channelBean = getChannel();
        if (channelBean == null) return;
        // Returns without a request until both a presenter and a channel exist.
        presenter.requestNewsData(channelBean, pageNum, !isResumeLoaded());
    }

    /**
     * For an empty or null page it stops the refresh animation, and it shows no-content only on a
     * refresh that leaves the adapter empty, so an empty load-more page keeps the rows already
     * shown. Otherwise distinct runs on the incoming list, then a refresh replaces the adapter
     * data and a load-more appends to it.
     */
    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (list == null || list.isEmpty()) {
            if (isRefresh && adapter.getItemCount() == 0) {
                showNoContent();
            }
            return;
        }
        distinct(list);
        if (isRefresh) {
            adapter.setList(list);
            scrollToTop();
        } else {
            adapter.addData(list);
        }
        requestNewsProperties(list);
        updateAudioPlayer();
    }

    @Override
    public void hideEmptyLayout() {
        binding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // showCachedFloat and showPopDialog show nothing while rootView is null, so it is set
        // here.
        rootView = binding.baseRoot;
        binding.emptyView.setOnLayoutClickListener(view -> {
            // Retries only when the refresh state is RefreshState.None, so a tap during a refresh does
            // nothing.
            if (refreshLayout.getState() == RefreshState.None) {
                hideEmptyLayout();
                refreshLayout.autoRefresh();
            }
        });
        // setListType and setFragment are applied only when the adapter is a NewsListAdapter2; any
        // other adapter is left as it is.
        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setListType(107);
            ((NewsListAdapter2) adapter).setFragment(this);
        }
    }

    @Override
    public void itemViewClick(BaseTypedAdapter adapter, View view, int position) {
        super.itemViewClick(adapter, view, position);
        if (view.getId() == R.id.iv_news_close) {
            // The position captured here is forwarded, but dislikeNewsItem removes the row by
            // content id, so a list that shifted meanwhile still loses the right item.
            NewsItemBean item = (NewsItemBean) adapter.getItem(position);
            DislikeDialog dislikeDialog = new DislikeDialog(context);
            dislikeDialog.setOnDislikeListener(new DislikeDialog.OnDislikeListener() {
                @Override
                public void onDislike(String reasonId, boolean isComplaint) {
                    dislikeNewsItem(item.getContentId(), position, reasonId, isComplaint);
                }
            });
            dislikeDialog.show(view, position);
        }
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Drops the base content view so that only this fragment's layout sits in layContent.
        baseTitleBinding.layContent.removeView(viewBinding.getRoot());
        binding = FragmentRecommendNewsListBinding.inflate(getLayoutInflater());
        baseTitleBinding.layContent.addView(binding.getRoot());
    }

    @Override
    public void refreshEvent(RefreshEvent event) {
        if (isResumeLoaded() && isResumeLoaded() && isVisible()) {
            recyclerView.smoothScrollToPosition(0);
            // The auto-refresh starts 200 ms after the smooth scroll rather than at once, so the
            // scroll is already under way when refreshing begins.
            recyclerView.postDelayed(() -> refreshLayout.autoRefresh(), 200);
        }
    }

    @Override
    public void setRefreshListWidget() {
        // After the base setup, the inherited fields are pointed at this layout's views, so later
        // base-class code drives these views rather than those of the removed layout.
        super.setRefreshListWidget();
        RecommendSmartRefreshLayout refreshLayout = binding.refreshLayout;
        this.refreshLayout = refreshLayout;
        recyclerView = binding.recyclerView;

        recommendRefreshLayout = refreshLayout;

        // Starts in recommend mode; handleNewsContent later sets it from each result's success
        // flag.
        refreshLayout.setRecommend(true);
    }

    @Override
    public void showLoading() {
        // showLoading and showNoContent reuse the nested scroll view as the empty view's
        // container, and hideEmptyLayout hides it again.
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.emptyView.setErrorType(2);
    }

    @Override
    public void showNoContent() {
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.emptyView.showError(9, getString(R.string.news_refresh_no_content));
    }
}
