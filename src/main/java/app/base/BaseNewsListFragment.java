/*
 * Base news list screen that fills a NewsListAdapter2, removes repeated items across pages and
 * keeps each row's praise, collect, follow and audio state current. Loading is triggered by lazy
 * resume, pull to refresh, load more and a tap on the empty view, and each of these ends in
 * requestNewsList(). The results go through handleNewsList, which removes duplicates, fills the
 * adapter, asks NewsPropertiesLoader for counts and syncs the shared audio player. Row button taps
 * go through itemViewClick to a lazily created presenter, whose NewsListView callbacks update the
 * counts in the adapter. EventBus events from other screens update the same counts. Audio events
 * are matched to this page through the fragment's hashCode().
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;
import app.advert.AppFlags;
import analytics.AnalyticsTracker;
import app.download.ClickUtils;
import app.player.VideoPlaybackManager;
import app.ui.AppRouter;
import app.ui.ListDividers;
import app.ui.NewsPropertiesLoader;
import app.ui.PageStatistics;
import user.UserManager;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.R;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.jetbrains.annotations.NotNull;

/**
 * 新闻基类
 */
public class BaseNewsListFragment extends BackgroundColorFragment<FragmentBaseNewsListBinding>
        implements BaseTypedAdapter.OnItemViewClickListener {
    /**
     * Created on first use by getBaseNewsPresenter() and destroyed and cleared in onDestroy(), so
     * always read it through that getter.
     */
    public BaseNewsListFragmentWrapper.Presenter baseNewsPresenter;
    /**
     * Items already shown since the last refresh, used by distinct() to drop repeats that a later
     * page sends again.
     */
    public Set<NewsItemBean> newsSets;

    public RelativeLayout rootView;


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        rootView = viewBinding.baseRoot;
        // A tap on the empty or error view retries the load through the same entry point as a
        // refresh.
        viewBinding.emptyView.setOnLayoutClickListener(v -> requestNewsList());
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        BaseQuickAdapter adapter = this.adapter;
        if (adapter instanceof NewsListAdapter2) {
            NewsListAdapter2 newsListAdapter2 = (NewsListAdapter2) adapter;
            newsListAdapter2.setItemViewClickListener(this);
            // The page's hashCode() is its identity. audioChange() and updateAudioPlayer() compare
            // it against the code carried by audio events and held by the player, so only this
            // page's rows react.
            newsListAdapter2.setPageIdentityHashCode(hashCode());

            // In channel T/U builds, media detail style is on for every class whose name lacks
            // "SubscribeNewsFragment". Other builds also require the host activity's class name to
            // contain "MediaDetailActivity", so a subscribe fragment gets false in both cases.
            if(AppFlags. isChannelTOrU()){
                newsListAdapter2.setMediaDetailStyle(!getClass().getName().contains("SubscribeNewsFragment") );
            }else {
                boolean showF = !getClass().getName().contains("SubscribeNewsFragment") && activity.getClass().getName().contains("MediaDetailActivity");
                newsListAdapter2.setMediaDetailStyle(showF);
            }
        }
    }


    /**
     * Instance hook that requestNewsProperties() consults, so a subclass can turn property loading
     * on or off for its own list.
     */
    public boolean isRequestNewsPropertiesList() {
        return isRequestNewsProperties();
    }

    /**
     * True only for the channel F, primary, partner and news group E builds.
     */
    public static boolean isRequestNewsProperties() {
        return AppFlags.isChannelF() || AppFlags.isChannelPrimary() || AppFlags.isPartnerBuild()||AppFlags.isNewsChannelGroupE();
    }

    /**
     * 接收关注事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // A follow change elsewhere redraws only the follow part of every row.
        handleFollowSubscribe();
    }

    /**
     * 注册EventBus响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent event) {
        // Guard against a null EventBus post.
        if (event == null) {
            return;
        }
        if (event.getPageIdentityHashCode() == hashCode()) {
            // Rebinds every row with the audio payload, so only the audio part of each row
            // redraws.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter2.PAYLOAD_AUDIO);
        }
    }


    /**
     * 注册EventBus响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        // The event's praise state goes into handleNewsPraise, where 1 adds one and any other
        // value removes one.
        handleNewsPraise(event.getId(), event.getPraiseState());
    }

    /**
     * Removes items from the given list in place. An item is a repeat if newsSets already holds an
     * equal one, judged by NewsItemBean's equals and hashCode. Example: after page 1 gives A and
     * B, a page 2 of [B, C] becomes [C] and the set becomes {A, B, C}.
     */
    public void distinct(List<NewsItemBean> newsItemBeans) {
        if (newsItemBeans == null || newsItemBeans.isEmpty()) {
            return;
        }
        if (newsSets == null) {
            newsSets = new HashSet<>();

        }
        // A refresh starts a new first page, so items seen before it must not be dropped.
        if (isRefresh) {
            newsSets.clear();
        }
        Iterator<NewsItemBean> iterator = newsItemBeans.iterator();
        while (iterator.hasNext()) {
            NewsItemBean next = iterator.next();
            if (newsSets.contains(next)) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the list.
                iterator.remove();
                continue;
            }
            newsSets.add(next);
        }


    }

    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        if (baseNewsPresenter == null) {
            // The NewsListView instance receives every presenter result, so all network replies
            // come back into this fragment's count handlers.
            baseNewsPresenter = new BaseNewsListFragmentPresenter(context, new NewsListView());
        }
        return baseNewsPresenter;
    }

    public void gotoCommentARouter(NewsItemBean item) {
        AppRouter.openNewsItem(context, item);
    }


    /**
     * isFollowed is the current state, so true sends an unsubscribe and false a subscribe. Both
     * replies redraw the follow buttons through handleFollowSubscribe().
     */
    private void followSubscribe(String mediaId, boolean isFollowed) {

        FollowMediaParams params = new FollowMediaParams();

        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());

        if (isFollowed) {
            getBaseNewsPresenter().requestDelSubscribe(params);
        } else {
            getBaseNewsPresenter().requestAddSubscribe(params);
        }
    }

    /**
     * Chooses how updateAudioPlayer() rebuilds the play list. When true it keeps the current
     * track's position, and when false it replaces the voice list.
     */
    public boolean isAudioChannel() {
        return false;
    }


    /**
     * 接收取消收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCancelCollectEvent(CancelCollectionEvent event) {
        // 0 makes handleNewsCollect lower the count by one, without going below zero.
        handleNewsCollect(event.getNewsId(), 0);
    }

    /**
     * 接收收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCollectEvent(AddCollectionEvent event) {
        handleNewsCollect(event.getNewsId(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        handleNewsPraise(event.getId(), event.getIsPraise());
    }


    /**
     * Rows can only take the follow payload when the adapter is a NewsListAdapter2.
     */
    public void handleFollowSubscribe() {
        if (adapter instanceof NewsListAdapter2) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter2.PAYLOAD_FOLLOW);
        }
    }


    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter2(context);
    }


    /**
     * 处理新闻阅读数量变化的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountEvent event) {
        boolean isNewsAdapter = adapter instanceof NewsListAdapter2;
    }


    /**
     * Replaces the base class's default vertical divider.
     */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return ListDividers.createListDivider(context);
    }

    @Override
    public void itemViewClick(BaseTypedAdapter adapter, View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItemAt(position);
        int id = view.getId();
        // Following needs a logged-in user. Otherwise the login screen opens and no request is
        // sent.
        if (id == R.id.follow_btn) {
            if (UserManager.getInstance().isLogin()) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null) {
                    // A value of 1 means the user already follows this media. The statistics call
                    // records the opposite of that, the state the tap asks for.
                    boolean subScribe = mediaBean.getIsSubScribe() == 1;
                    followSubscribe(mediaBean.getMediaId(), subScribe);
                    PageStatistics.recordFollow(!subScribe, 1, mediaBean.getMediaId());
                }
            } else {
                AppRouter.openLogin(activity);
            }
        } else if (id == R.id.tv_praise || id == R.id.praiseLayout) {

            onClickPraiseBtn(position, newsItemBean);

        } else if (id == R.id.tv_comment || id == R.id.commentLayout) {
            gotoCommentARouter(newsItemBean);
        } else if (id == R.id.tv_collect || id == R.id.collectLayout) {
            onClickCollectBtn(newsItemBean);
        }
    }

    /**
     * Casts the adapter to NewsListAdapter2 to read the row's properties. The request is chosen
     * from isCollected(): a collected item is cancelled and any other item is added. The count on
     * screen changes only when the presenter replies or a collect event arrives.
     */
    public void onClickCollectBtn(NewsItemBean newsItemBean) {
        NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter2) adapter).getProperties(newsItemBean);
        // Tracks the requested state (!isCollected) before the request is sent.
        AnalyticsTracker.getInstance().trackCollect(!newsPropertiesBean.isCollected(), newsItemBean.getId(), newsItemBean.getTitle(),newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());

        // Articles use the content-id collect calls. Subscribed media items need the media id and
        // user id. Items that are neither send no request.
        if (newsItemBean.isArticle()) {
            if (newsPropertiesBean.isCollected()) {
                CancelCollectParams params = new CancelCollectParams();
                params.setContentIds(newsItemBean.getId());
                getBaseNewsPresenter().cancelCollect(params);
            } else {
                AddCollectParams addCollectParams = new AddCollectParams();
                addCollectParams.setContentId(newsItemBean.getId());
                getBaseNewsPresenter().addCollect(addCollectParams);
            }
        } else if (newsItemBean.isSubscribe() && newsItemBean.getMediaBean() != null) {
            MediaAddCollectParams mMediaCollectParams = new MediaAddCollectParams();
            mMediaCollectParams.setContentId(newsItemBean.getId());
            mMediaCollectParams.setMediaId(newsItemBean.getMediaBean().getMediaId());
            mMediaCollectParams.setUserId(UserManager.getInstance().getUserId());
            if (newsPropertiesBean.isCollected()) {
                getBaseNewsPresenter().requestMediaDelCollect(mMediaCollectParams);
            } else {
                getBaseNewsPresenter().requestMediaAddCollect(mMediaCollectParams);
            }
        }
    }

    public void onClickPraiseBtn(int position, NewsItemBean newsItemBean) {
        // Fast repeated taps are ignored, so one tap cannot send both an add and a cancel before
        // the state returns.
        if (ClickUtils.isFastClick()) {
            return;
        }
        NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter2) adapter).getProperties(newsItemBean);
        // Count and integral events and praise tracking are posted only when adding a praise, not
        // when cancelling one.
        if (!newsPropertiesBean.isPraise()) {
            EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
            AnalyticsTracker.getInstance().trackPraise(newsItemBean.getId(), newsItemBean.getTitle(),newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        }

        if (newsItemBean.isArticle()) {
            NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
            newsAddPraiseParams.setId(newsItemBean.getId());

            if (newsPropertiesBean.isPraise()) {
                getBaseNewsPresenter().cancelPraise(newsAddPraiseParams);
            } else {
                getBaseNewsPresenter().addPraise(newsAddPraiseParams);
            }
        } else if (newsItemBean.isSubscribe() && newsItemBean.getMediaBean() != null) {
            AddPraiseParams addPraiseParams = new AddPraiseParams();
            // Media praise uses the media bean's id as the content id, while the article branch
            // uses the news item's id.
            addPraiseParams.setContentId(newsItemBean.getMediaBean().getId());
            addPraiseParams.setUserId(UserManager.getInstance().getUserId());
            if (newsPropertiesBean.isPraise()) {
                getBaseNewsPresenter().mediaDelPraise(addPraiseParams);
            } else {
                getBaseNewsPresenter().mediaAddPraise(addPraiseParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field means a later getBaseNewsPresenter() call builds a new presenter
        // instead of reusing a destroyed one.
        if (baseNewsPresenter != null) {
            baseNewsPresenter.destroy();
            baseNewsPresenter = null;
        }
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        Object obj = adapter.getItem(position);
        if (obj instanceof NewsItemBean) {
            NewsItemBean newsItemBean = (NewsItemBean) obj;
            AudioBean audioBean = new AudioBean();
            // Content types 5 and 15 open with fromType 2 set on the AudioBean passed to the
            // router.
            if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
                audioBean.setFromType(2);
            }
            AppRouter.openNewsItemFromView(view, context, newsItemBean, audioBean, null);
        }
        // Rows of a BaseTypedAdapter are not rebound here. For other adapters, the position is
        // shifted by getHeaderLayoutCount() before notifyItemChanged.
        if (!(adapter instanceof BaseTypedAdapter)) {
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), position);
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Each time the lazily loaded page resumes, it loads the list again.
        requestNewsList();
    }

    /**
     * Does nothing here. It is the single point that lazy resume, refresh, load more and the
     * empty-view tap all call to load data.
     */
    public void requestNewsList() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The super call runs first, so the base handling of the pull happens before the new
        // request is made.
        super.onRefresh(refreshLayout);
        requestNewsList();
    }


    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestNewsList();
    }

    /**
     * Starts a refresh in code through the same path as a pull by the user.
     */
    public void refresh() {
        onRefresh(refreshLayout);
    }

    /**
     * Empty results on load more change nothing but the spinner. Empty results on refresh clear
     * the list and show the no-content view. finishRefreshLayout() runs in every case, so the
     * refresh or load-more indicator always stops.
     */
    public void handleNewsList(List<NewsItemBean> newsItemBeanList) {
        hideEmptyLayout();
        if (newsItemBeanList != null && !newsItemBeanList.isEmpty()) {
            // Removing duplicates before setList or addData means the adapter and the properties
            // request both get the trimmed list.
            distinct(newsItemBeanList);
            if (isRefresh) {
                adapter.setList(newsItemBeanList);
                scrollToTop();
            } else {
                adapter.addData(newsItemBeanList);
            }
            // Properties are requested only for the newly received items, not the whole adapter
            // list.
            requestNewsProperties(newsItemBeanList);
            updateAudioPlayer();
        } else {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }
        finishRefreshLayout();
    }

    public void requestNewsProperties(List<NewsItemBean> newsItemBeanList) {
        if (!isRequestNewsPropertiesList()) {
            return;
        }
        // The loader calls back with counts and flags for the given items. They are applied only
        // when the adapter is still a NewsListAdapter2.
        NewsPropertiesLoader.loadNewsProperties(newsItemBeanList, new Function1<NewsPropertiesResult, Unit>() {
            @Override
            public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                if (adapter instanceof NewsListAdapter2) {
                    ((NewsListAdapter2) adapter).setPropertiesResult(newsPropertiesResult);
                }
                return null;
            }
        });
    }


    public void scrollToTop() {
        // Posted so the scroll runs after the current setList pass instead of during it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    public void updateAudioPlayer() {
        // Posted so it reads adapter.getData() after the new rows are in place.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter instanceof NewsListAdapter2) {
                    ListAudioPlayer listAudioPlayer = VideoPlaybackManager.getInstance().getAudioPlayer();
                    // 只处理当前页面的播放列表
                    if (listAudioPlayer != null && BaseNewsListFragment.this.hashCode() == listAudioPlayer.getPageIdentityHashCode()) {
                        List<NewsItemBean> newsItemBeans = adapter.getData();
                        if (!newsItemBeans.isEmpty()) {
                            if (isAudioChannel()) {
                                // For an audio channel the list is replaced, but playback stays at
                                // the index that findPlayPosition finds for the current track's id
                                // in the new list.
                                listAudioPlayer.updatePlayList(newsItemBeans, listAudioPlayer.findPlayPosition(newsItemBeans,listAudioPlayer.getCurrentPositionId()));
                            } else {
                                listAudioPlayer.setVoicePlayList(newsItemBeans);
                            }

                        }
                    }
                }

            }
        });
    }

    public void showNoContent() {
        // The nested scroll view holds the empty view and is shown for the no-content and loading
        // states. hideEmptyLayout() hides it.
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(9);
    }

    public void showLoading() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(2);
    }

    /**
     * The no-content state for an empty list; message is the text a list-embedded empty view shows
     * (subclasses that put the empty view into their list use it).
     */
    public void showEmptyRecyclerNoData(String message) {
        // Here the message is not used, and only the no-content overlay is shown.
        showNoContent();
    }

    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Presenter 回调视图
     */
    public class NewsListView implements BaseNewsListFragmentWrapper.View {

        @Override
        public void setPresenter(BaseNewsListFragmentWrapper.Presenter presenter) {

        }

        @Override
        public void handleAddCollect(NewsCollectBean data) {
            // A confirmed collect raises the row's count by one, just as an AddCollectionEvent
            // does.
            handleNewsCollect(data.getId(), 1);
        }

        @Override
        public void handleCancelCollect(NewsCollectBean data) {
            handleNewsCollect(data.getId(), 0);
        }

        @Override
        public void handleAddPraise(NewsPraiseBean data) {
            handleNewsPraise(data.getId(), 1);
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean data) {
            handleNewsPraise(data.getId(), 0);
        }

        @Override
        public void handleDelSubscribe(CommonResponse baseDataBean, FollowMediaParams baseParam) {
            // Both follow replies redraw the follow buttons, and the rows read the new state when
            // they rebind.
            handleFollowSubscribe();

        }

        @Override
        public void handleAddSubscribe(CommonResponse baseDataBean, FollowMediaParams baseParam) {
            handleFollowSubscribe();
        }

        @Override
        public void handleError(boolean isShowEmptyView, String failMsg, int failCode, String ErrorMsg) {

        }
    }

    /**
     * Any praiseState other than 1 counts as a cancel. Example: a count of 4 with state 1 becomes
     * 5, and a count of 0 with state 0 gives -1, which is clamped to 0. The changed bean is
     * written back through updateProperties so the row redraws.
     */
    public void handleNewsPraise(String id, int praiseState) {
        if (adapter instanceof NewsListAdapter2) {
            NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter2) adapter).getPropertiesById(id);
            int newPraiseCount = newsPropertiesBean.getPraiseCount();
            if (praiseState == 1) {
                newPraiseCount++;
            } else {
                newPraiseCount--;
                if (newPraiseCount < 0) {
                    newPraiseCount = 0;
                }
            }
            newsPropertiesBean.setPraiseCount(newPraiseCount);
            ((NewsListAdapter2) adapter).updateProperties(newsPropertiesBean);
        }
    }

    /**
     * Same rule as handleNewsPraise, applied to the collect count: 1 adds one, and any other value
     * removes one down to a floor of 0.
     */
    public void handleNewsCollect(String id, int addOrCancel) {
        if (adapter instanceof NewsListAdapter2) {
            NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter2) adapter).getPropertiesById(id);
            int newCollectCount = newsPropertiesBean.getCollectCount();
            if (addOrCancel == 1) {
                newCollectCount++;
            } else {
                --newCollectCount;
                if (newCollectCount < 0) {
                    newCollectCount = 0;
                }
            }
            newsPropertiesBean.setCollectCount(newCollectCount);
            ((NewsListAdapter2) adapter).updateProperties(newsPropertiesBean);
        }
    }
}
