/*
 * Shows a vertical, swipe-by-page short-video feed that starts from the shared list in
 * NewsListCache at a given position, plays the settled page and fetches more pages from a source
 * chosen by shortVideoType. The presenter answers requests through the handle* callbacks, which
 * patch the item beans and refresh the adapter. Praise, collect and share changes go out as
 * PaiPraiseStateEvent tagged with instanceId, so each instance applies its own changes directly
 * and ignores its own events when they return. initData must run after the views are bound,
 * because it builds the presenter and adapter and then registers the listeners that depend on
 * both.
 */
package com.dravator.basic.main.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommendVideoListParam;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.main.R;

import app.advert.IntegralHelper;

import app.adapter.ShortVideoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsTracker;

import io.reactivex.disposables.Disposable;

import app.player.VideoPlaybackManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.holder.BaseItemHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.download.CountFormatUtils;
import app.download.ToastUtils2;

import app.repository.PraiseStore;

import app.ui.AppRouter;
import app.ui.NewsListCache;
import app.ui.PageStatistics;
import app.ui.ShareDialogManager;
import app.ui.StatusBarUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import user.UserManager;

/**
 * Registered as an ARouter destination; callers pass its settings through the Bundle read in
 * initBundle.
 */
@Route(path = "/main/ShortVideoListFragment")
public class ShortVideoListFragment extends BaseFragment implements OnRefreshLoadMoreListener, NewsShortVideoFragmentWrapper.View {
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.refresh_layout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R.id.fl_top)
    public FrameLayout flTop;
    /**
     * Built in initData and set to null in onDestroy; requestDetailIfNeeded checks for null so a
     * late page settle after destruction sends nothing.
     */
    public NewsShortVideoFragmentWrapper.Presenter presenter;
    /**
     * Index of the page shown first (from "mPosition"); onPlayStateChanged later overwrites it
     * with the page the action came from.
     */
    public int position;
    public ShortVideoAdapter adapter;
    /**
     * Detail results keyed by item id and shared with the adapter; a key holding null marks a
     * detail request already sent, and onRefresh clears the whole map so details are fetched
     * again.
     */
    public HashMap<String, Object> itemDetailCache;
    /**
     * The starting list taken from NewsListCache; for shortVideoType 3 its first item's id seeds
     * the recommendation request.
     */
    public List<NewsItemBean> items;
    /**
     * onLoadMore increments this before loading, so the first load-more asks for page 2, or page 1
     * when shortVideoType 3 resets it to 0.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public int shortVideoType;//1:已赞 2:不加载列表 3:相关推荐 4:样式卡片内容
    public boolean showChannelHomeBtn;
    public String channelId;
    public String channelName;
    public String styleCardId;
    /**
     * Decides whether a list result replaces or appends items and which finish call
     * finishRefreshLayout makes.
     */
    public boolean isRefresh = true;
    /**
     * Integral tasks keyed by page index, created lazily by setVideoActive so that leaving a page
     * can dispose the task it started.
     */
    public HashMap<Integer, Disposable> disposables;
    /**
     * The fragment's hashCode, stamped on outgoing state events so changeItemState can skip events
     * this instance sent.
     */
    public int instanceId;
    /**
     * Set just before opening a media detail so the following onResume does not resume playback;
     * onResume clears it after one use.
     */
    public boolean skipResume = false;
    public boolean noMore = false;
    /**
     * Remembers whether a video was playing at onPause, so onResume only resumes playback it
     * paused itself.
     */
    public boolean wasPlayingOnPause = false;

    /**
     * The arguments set here reach initBundle, which reads every setting from this Bundle.
     */
    public static ShortVideoListFragment newInstance(Bundle args) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    /**
     * Reads the launch settings. A missing or non-positive pageSize becomes 10, and type 3 starts
     * pageNum at 0 so its first onLoadMore requests page 1.
     */
    @Override
    public void initBundle(Bundle arg0) {
        super.initBundle(arg0);
        // The list comes from a shared singleton cache rather than the Bundle; a null or empty
        // cache leaves the pager empty until a load arrives.
        items = NewsListCache.INSTANCE.getItems();
        position = arg0.getInt("mPosition", 0);
        pageNum = arg0.getInt("page_num", pageNum);
        channelId = arg0.getString("channelId");
        channelName = arg0.getString("channelName");
        showChannelHomeBtn = arg0.getBoolean("showChannelHomeBtn");
        pageSize = arg0.getInt("pageSize", 0);
        shortVideoType = arg0.getInt("shortVideoType", 0);
        styleCardId = arg0.getString("styleCardId");
        if (pageSize <= 0) {
            pageSize = 10;
        }
        if (shortVideoType == 3) {
            pageNum = 0;
        }
    }

    /**
     * Creates the detail cache, presenter and adapter, fills the pager from the cached list,
     * enables paging gestures and may start an early load-more.
     */
    @Override
    public void initData(Bundle arg0) {
        super.initData(arg0);
        instanceId = hashCode();
        itemDetailCache = new HashMap<>();
        presenter = new NewsShortVideoFragmentPresenter(mContext, this);
        // createAdapter also stores the adapter in the field, which addAllItems and
        // bindAdapterListener below rely on.
        viewPager2.setAdapter(createAdapter());
        if (items != null && !items.isEmpty()) {
            adapter.addAllItems(items);
            // Jumps without animation, then posts setupPager so the page holders exist before
            // playAt looks up a player.
            viewPager2.setCurrentItem(position, false);
            viewPager2.post(() -> {
                setupPager();
            });
        }
        if (!TextUtils.isEmpty(channelId) && shortVideoType != 2) {
            //有频道时才开启刷新和加载更多
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }
        bindAdapterListener();
        // Uses pageSize, not the list length, to detect a start near the end: with pageSize 10 and
        // position 8, 10 - 8 = 2 < 3, so the next page loads at once.
        if (pageSize - this.position < 3) {
            loadMoreIfNeeded();
        }
    }

    /**
     * Wires refresh and load-more to this fragment, makes paging vertical and pads the top bar for
     * the status bar; type 1 also gets the "already praised" title.
     */
    @Override
    public void initWidget(Bundle arg0) {
        super.initWidget(arg0);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        StatusBarUtils.fitStatusBar(mContext, flTop);
        if (shortVideoType == 1) {
            tvTitle.setText(R.string.alreadyPraise);
        }
    }

    //有初始列表时配置viewPager2并播放当前项
    private void setupPager() {
        // Keeps three pages on each side bound so neighbouring players exist when the user swipes.
        viewPager2.setOffscreenPageLimit(3);
        playAt(position);
    }

    /**
     * noMore becomes true only after a load-more returns nothing; onLoadMore resets it, so the
     * check must come before the call.
     */
    public void loadMoreIfNeeded() {
        if (!noMore) {
            onLoadMore(refreshLayout);
        }
    }

    /**
     * Registers the page-change observer and the adapter's action callbacks. Each callback indexes
     * adapter.getItems() directly with the position it receives, so that position must lie inside
     * the current list.
     */
    public final void bindAdapterListener() {
        viewPager2.registerOnPageChangeCallback(new PageChangeListener());
        adapter.setCallback(new ShortVideoAdapter.VideoActionListener() {
            @Override
            public void onItemClick(int position) {
                showShareDialog(position);
            }

            @Override
            public void onFollowClick(int position) {
                // The follow request uses the item's media id; handleFollowMedia applies the
                // result to every item of that media.
                NewsItemBean item = adapter.getItems().get(position);
                FollowMediaParams param = new FollowMediaParams();
                param.setMediaId(item.getMediaBean().getMediaId());
                param.setUserId(UserManager.getInstance().getUserId());
                presenter.requestFollowMedia(param);
                PageStatistics.recordFollow(true, 1, param.getMediaId());
            }

            @Override
            public void onShareClick(int position) {
                NewsItemBean item = adapter.getItems().get(position);
                // Opens the channel home for the channel of the item's article bean.
                ARouter.getInstance().build("/main/ShortVideoChannelHomeActivity").withString("channelId", item.getArticleBean().getChannelId()).navigation();
            }

            @Override
            public void onCommentClick(int position) {
                // Posts the current list so other screens can sync, releases the player, then runs
                // the back handling.
                postItemsUpdate();
                VideoPlaybackManager.releaseVideoPlayback();
                onBackPressed();
            }

            @Override
            public void onPraiseClick(int position) {
                // Opens the praised-videos list (type 1) only for a logged-in user.
                if (!AppRouter.isNotLoggedIn()) {
                    ARouter.getInstance().build("/main/AlreadyPraiseVideoActivity").withInt("shortVideoType", 1).navigation();
                }
            }

            @Override
            public void onProgressUpdate(int position, long progress) {
                // Set before leaving for the detail screen so playback stays paused when this
                // fragment resumes.
                skipResume = true;
                NewsItemBean item = adapter.getItems().get(position);
                HashMap<String, Long> progressCache = new HashMap<>();
                progressCache.put(instanceId + adapter.getItems().get(position).getId(), progress);
                // Content type 18 opens the media detail only when its cast state is 2 or 5; every
                // other type always opens it.
                if (item.getContentType() == 18) {
                    MediaBean mediaBean = item.getMediaBean();
                    if (mediaBean.getCastState() == 2 || mediaBean.getCastState() == 5) {
                        AppRouter.openMediaDetail(item.getMediaBean());
                    }
                } else {
                    AppRouter.openMediaDetail(item.getMediaBean());
                }
            }

            @Override
            public void onPlayerBind(String id, XYVerticalPlayer player) {
            }

            // Toggles praise for the item at this position and records it as the current position.
            // Subscribe-type items use the media praise calls and others the article calls. A
            // stored praise state of 1 sends a cancel; otherwise it sends an add and posts count
            // and integral events.
            @Override
            public void onPlayStateChanged(int position) {
                NewsItemBean item = adapter.getItems().get(position);
                ShortVideoListFragment.this.position = position;
                if (NewsItemBean.isSubscribe(item.getContentType())) {
                    AddPraiseParams param = new AddPraiseParams();
                    param.setContentId(item.getId());
                    if (PraiseStore.getInstance().getPraiseState(PraiseStore.TYPE_VIDEO, item.getId()) == 1) {
                        presenter.mediaDelPraise(param);
                    } else {
                        presenter.mediaAddPraise(param);
                        EventBus.getDefault().post(new AddCountEvent(item.getId(), 0, 2));
                        EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 0, 2));
                    }
                } else {
                    NewsAddPraiseParams param = new NewsAddPraiseParams();
                    param.setId(item.getId());
                    if (PraiseStore.getInstance().getPraiseState(PraiseStore.TYPE_ARTICLE, item.getId()) == 1) {
                        presenter.cancelPraise(param);
                    } else {
                        presenter.addPraise(param);
                        EventBus.getDefault().post(new AddCountEvent(item.getId(), 0, 2));
                        EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 0, 2));
                    }
                }
            }

            @Override
            public void onSeekTo(long seekToPosition, int totalDuration) {
            }

            // Blocks page swiping while the seek bar is dragged so a vertical drag does not change
            // the page; stopTracking turns it back on.
            @Override
            public void startTracking() {
                viewPager2.setUserInputEnabled(false);
            }

            @Override
            public void stopTracking() {
                viewPager2.setUserInputEnabled(true);
            }
        });
    }

    /**
     * Passes showChannelHomeBtn for both adapter flags and stores the adapter in the field used by
     * the rest of the class.
     */
    public ShortVideoAdapter createAdapter() {
        adapter = (new ShortVideoAdapter(mContext, itemDetailCache, showChannelHomeBtn, showChannelHomeBtn));
        return adapter;
    }

    /**
     * Finds the holder bound to the item at this index and starts its player. Only the media and
     * normal vertical holders carry a player; any other holder, or a player whose tag holds no
     * item yet, leaves playback unchanged. A paid item from another site stops playback and asks
     * for that site's info, answered in handleOtherSiteInfo. The item's detail request is posted
     * to run after the current frame.
     */
    public void playAt(int position) {
        // An empty adapter has no index to play, so it returns before any lookup.
        if (adapter.getData().size() == 0) {
            return;
        }
        final int viewType = adapter.getItemType(position);
        BaseItemHolder holder = adapter.getBinder(viewType, adapter.getItems().get(position).getId());
        final XYVerticalPlayer player;
        if (holder instanceof MediaVerticalVideoHolder) {
            player = ((MediaVerticalVideoHolder) holder).getVideoPlayer();
        } else if (holder instanceof NormalVerticalVideoHolder) {
            player = ((NormalVerticalVideoHolder) holder).getVideoPlayer();
        } else {
            player = null;
        }
        if (player == null) {
            return;
        }
        NewsItemBean item = (NewsItemBean) player.getTag();
        if (item == null) {
            return;
        }

        // A positive payAmount with a different original site takes the site-info path instead of
        // playing.
        if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
            VideoPlaybackManager.releaseVideoPlayback();
            OtherSiteParams params = new OtherSiteParams();
            params.setOtherSite(item.getDetailSiteId());
            presenter.requestOtherSiteInfo(params);
        } else if (!player.isInPlayingState()) {
            player.startPlayLogic();
        }

        viewPager2.post(() -> {
            requestDetailIfNeeded(item.getContentId(), item.getId(), item.getContentType());
        });
    }

    /**
     * Pauses only when something is playing and records that in wasPlayingOnPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        wasPlayingOnPause = VideoPlaybackManager.getInstance().isPlaying();
        if (wasPlayingOnPause) {
            VideoPlaybackManager.pauseMedia();
        }
    }

    /**
     * Resumes only what onPause paused, unless skipResume is set, in which case the flag is
     * consumed once. The current page is then marked active again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!skipResume) {
            if (wasPlayingOnPause) {
                VideoPlaybackManager.resumeMedia();
            }
        } else {
            skipResume = false;
        }
        int currentItem = viewPager2.getCurrentItem();
        setVideoActive(currentItem, true);
    }

    /**
     * Marks the current page inactive, which stops its analytics session and disposes its integral
     * task.
     */
    @Override
    public void onStop() {
        super.onStop();
        int currentItem = viewPager2.getCurrentItem();
        setVideoActive(currentItem, false);
    }

    /**
     * Left empty; the presenter is created directly in initData instead.
     */
    @Override
    public void setPresenter(NewsShortVideoFragmentWrapper.Presenter presenter) {

    }


    /**
     * Sends a play start or stop analytics event for the page's item. Activating stores a new
     * integral task under the page index; deactivating disposes the task stored under that index
     * if it is still running. An index with no item does nothing.
     */
    public final void setVideoActive(int currentItem, boolean isActive) {
        NewsItemBean item = adapter.getItemAt(currentItem);
        if (item != null) {
            AnalyticsTracker.getInstance().trackVideoPlay(isActive, item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
            if (disposables == null) disposables = new HashMap<>();
            if (isActive) {
                Disposable disposable = IntegralHelper.addHzVideoIntegral(mContext, item.getId());
                disposables.put(currentItem, disposable);
            } else {
                Disposable disposable = disposables.get(currentItem);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Posts an integral event on every call but sends at most one detail request per id. Storing
     * null under the id marks the request as sent, so settling on the same page again does not
     * repeat it; the real result replaces the null later. Subscribe types request media detail,
     * and all others request news detail with their content type.
     */
    public final void requestDetailIfNeeded(String channelId, String contentId, int contentType) {
        EventBus.getDefault().post(new AddIntegralEvent(channelId, contentType, 0));
        //每条内容只请求一次详情
        if (itemDetailCache.containsKey(contentId) || presenter == null) {
            return;
        }
        itemDetailCache.put(contentId, null);
        if (NewsItemBean.isSubscribe(contentType)) {
            MediaContentDetailParams param = new MediaContentDetailParams();
            param.setContentId(contentId);
            param.setCId(channelId);
            presenter.requestMediaDetail(param);
        } else {
            NewsDetailParams param = new NewsDetailParams();
            param.setId(contentId);
            param.setContentType(contentType);
            presenter.requestNewsDetailResult(param);
        }
    }

    /**
     * Posts the live adapter list so listeners elsewhere can pick up the praise, share and collect
     * counts changed here.
     */
    public final void postItemsUpdate() {
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getItems()));
    }

    /**
     * A fullscreen player is closed first and consumes the back press; otherwise the base class
     * decides.
     */
    @Override
    public boolean onBackPressed() {
        if (VideoPlaybackManager.exitFullscreenIfShown(mContext)) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * The share icon acts on the current page; the back icon finishes the host activity.
     */
    @OnClick({R.id.iv_share, R.id.ic_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_share) {
            showShareDialog(viewPager2.getCurrentItem());
        } else if (id == R.id.ic_back) {
            mActivity.finish();
        }
    }

    /**
     * Opens the share sheet only for subscribe items whose media state is "3", or for article
     * items. A successful share adds one to the item's share count, broadcasts it and updates this
     * list directly. The collect listener maps the flag in opposite directions: for subscribe
     * items 0 means add, while for articles 1 means cancel.
     */
    public final void showShareDialog(final int position1) {
        final NewsItemBean item = adapter.getItems().get(position1);
        if ((NewsItemBean.isSubscribe(item.getContentType()) && TextUtils.equals(item.getMediaBean().getState(), "3")) || item.isArticle()) {
            ShareInfo shareInfo = (NewsItemBean.isSubscribe(item.getContentType())) ? ShareInfo.getShareInfo(item.getMediaBean()) : ShareInfo.getShareInfo(item.getArticleBean());
            shareInfo.setmListPattern(8);
            shareInfo.setChannelId(channelId);
            shareInfo.setChannelName(channelName);
            ShareDialogManager.getInstance().setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Stays 0 when the item is neither subscribe nor article; handleState ignores
                    // a share count of 0.
                    int shareCount = 0;
                    if (NewsItemBean.isSubscribe(item.getContentType())) {
                        shareCount = item.getMediaBean().getShareCount() + 1;
                        item.getMediaBean().setShareCount(shareCount);
                    } else if (item.isArticle()) {
                        shareCount = item.getArticleBean().getShareCount() + 1;
                        item.getArticleBean().setShareCount(shareCount);
                    }

                    PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                    event.setId(item.getId());
                    event.setShareCount(shareCount);
                    // Both calls are needed because changeItemState skips events carrying this
                    // instance's flag, so the local list must be updated directly.
                    postPraiseStateEvent(event);
                    handleState(event);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                }
            });
            // The collect listener is installed after the sheet is shown, so it replaces whatever
            // listener the manager held before.
            ShareDialogManager.getInstance().showShareSheetWithOptions(mActivity, shareInfo, false);
            ShareDialogManager.getInstance().setCollectListener(new ShareDialogManager.CollectListener() {
                @Override
                public void onCollectChanged(int isCollect) {
                    if (NewsItemBean.isSubscribe(item.getContentType())) {
                        MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                        mediaAddCollectParams.setContentId(item.getId());
                        mediaAddCollectParams.setMediaId(item.getMediaBean().getMediaId());
                        mediaAddCollectParams.setUserId(UserManager.getInstance().getUserId());
                        if (isCollect == 0) {
                            presenter.mediaAddCollect(mediaAddCollectParams);
                        } else {
                            presenter.mediaDelCollect(mediaAddCollectParams);
                        }
                    } else {
                        if (isCollect == 1) {
                            CancelCollectParams param = new CancelCollectParams();
                            param.setContentIds(item.getId());
                            presenter.cancelCollect(param);
                        } else {
                            AddCollectParams param = new AddCollectParams();
                            param.setContentId(item.getId());
                            presenter.addCollect(param);
                        }
                    }
                }

                @Override
                public void onDismissed() {

                }
            });
        }
    }


    /**
     * Stamping instanceId lets each instance recognise and skip its own events.
     */
    public final void postPraiseStateEvent(PaiPraiseStateEvent event) {
        event.setActivityFlag(String.valueOf(instanceId));
        EventBus.getDefault().post(event);
    }

    public final void postCollectState(String id, int isCollect) {
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setId(id);
        event.setIsCollect(isCollect);
        postPraiseStateEvent(event);
    }

    /**
     * Broadcasts the new praise state and count, then applies them to this list, because the
     * broadcast is ignored here.
     */
    public final void postPraiseChange(String id, int isPraise, int count) {
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setId(id);
        event.setIsPraise(isPraise);
        event.setPraiseCount(count);
        postPraiseStateEvent(event);
        handleState(event);
    }

    /**
     * Applies praise, comment or share changes from other instances, then rebinds the whole list;
     * events from this instance are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent item) {
        if (TextUtils.equals(String.valueOf(instanceId), item.getActivityFlag())) {
            return;
        }
        handleState(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * Acts only when another activity is on top, meaning the follow happened elsewhere; then every
     * subscribe item of that media takes the new subscribe state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (adapter == null) {
            return;
        }
        if (ActivityUtils.getTopActivity() != mActivity) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                NewsItemBean newsItemBean = adapter.getItems().get(i);
                if (NewsItemBean.isSubscribe(newsItemBean.getContentType()) && TextUtils.equals(event.getMediaId(), newsItemBean.getMediaBean().getMediaId())) {
                    newsItemBean.getMediaBean().setIsSubScribe(event.getIsSubscribe());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Releases the player and the presenter before unregistering from EventBus, so no presenter
     * callback or event reaches a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlaybackManager.releaseVideoPlayback();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every selected position from PageChangeListener.onPageSelected; empty here.
     */
    public void onPageChanged(int position) {
    }

    /**
     * Resets noMore and returns to page 1. Clearing the detail cache lets the refreshed items
     * request their details again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        itemDetailCache.clear();
        loadData();
    }

    public void noMoreData(boolean noMoreData) {
        noMore = noMoreData;
    }

    /**
     * Picks one of four finish calls from isRefresh and noMore, so the footer shows "no more data"
     * only when the last load-more came back empty.
     */
    public void finishRefreshLayout() {
        if (isRefresh) {
            if (noMore) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (noMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Increments the page before loading, so loadData always sends the number of the page being
     * fetched.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        noMoreData(false);
        isRefresh = false;
        pageNum++;
        loadData();
    }

    /**
     * Type 2 never loads. Type 1 requests the praised list, type 4 the style-card contents with
     * card type 3, and type 3 recommendations seeded by the first cached item's id (an empty
     * string when there is none). Any other type loads the channel list, and only when channelId
     * is set.
     */
    public void loadData() {
        if (shortVideoType == 2) {
            return;
        }
        if (shortVideoType == 1) {
            AlreadyPraiseVideoListParams param = new AlreadyPraiseVideoListParams();
            param.setPageNum(pageNum);
            param.setPageSize(pageSize);
            presenter.requestAlreadyPraise(param);
        } else if (shortVideoType == 4) {
            StyleCardContentsParams param = new StyleCardContentsParams();
            param.setChannelId(channelId);
            param.setStyleCardId(styleCardId);
            param.setStyleCardType(3);
            param.setPageNum(pageNum);
            param.setPageSize(pageSize);
            presenter.requestStyleCardContents(param);
        } else if (shortVideoType == 3) {
            RecommendVideoListParam param = new RecommendVideoListParam();
            String contentId = "";
            if (items != null && items.size() > 0) {
                contentId = items.get(0).getId();
            }
            param.setChannelId(channelId);
            param.setContentId(contentId);
            param.setPageNum(pageNum);
            param.setPageSize(pageSize);
            presenter.requestRecommendVideoList(param);
        } else {
            if (!TextUtils.isEmpty(channelId)) {
                NewsContentListParams params = new NewsContentListParams();
                params.setChannelId(channelId);
                params.setPageNum(pageNum);
                params.setPageSize(pageSize);
                presenter.requestNewsListResult(params);
            }
        }
    }

    /**
     * The detail is always cached. Only an item with no play URL gets the detail copied in and a
     * full rebind; then, after layout, a partial refresh with payload 100 runs and that page is
     * played.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult dataResponse) {
        if (adapter == null) return;
        ArticleDetailResult articleDetailResult = dataResponse.getArticleDetailResult();
        itemDetailCache.put(articleDetailResult.getId(), articleDetailResult);
        // The result is applied to the page whose item id matches the detail's id. It is cached
        // under the detail's id.
        final int position = indexOfItem(articleDetailResult.getId());
        // Items that are no longer in the list are left alone; the result stays in the cache only.
        if (position < 0) return;
        NewsItemBean item = adapter.getItem(position);
        boolean isEmpty = TextUtils.isEmpty(item.getPlayUrl());
        if (isEmpty) {
            copyDetail(item, item.getArticleBean(), articleDetailResult);
            adapter.notifyItemChanged(position);
        }
        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position, 100);
                if (isEmpty) {
                    playAt(position);
                }
            }
        });
    }

    /**
     * Applies the result to the current page rather than matching by id, so the page must not
     * change while the request is in flight. Description, title and media name pass through
     * CountFormatUtils.format before being cached under the current item's id. As with article
     * details, only an item without a play URL takes the bean and restarts playback.
     */
    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        if (adapter == null) return;
        final int position = viewPager2.getCurrentItem();
        NewsItemBean item = adapter.getItem(position);
        mediaBean.setDescription(CountFormatUtils.format(mediaBean.getDescription()));
        mediaBean.setTitle(CountFormatUtils.format(mediaBean.getLongTitle()));
        mediaBean.setMediaName(CountFormatUtils.format(mediaBean.getMediaName()));
        itemDetailCache.put(item.getId(), mediaBean);
        boolean isEmpty = TextUtils.isEmpty(item.getPlayUrl());
        if (isEmpty) {
            item.setMediaBean(mediaBean);
            adapter.notifyItemChanged(position);
        }
        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position, 100);
                if (isEmpty) {
                    playAt(position);
                }
            }
        });
    }

    /**
     * Praise and cancel-praise failures show the server message. A channel-list failure restores
     * empty-layout type 4 and finishes the refresh or load-more; other failures are ignored.
     */
    @Override
    public void handleError(boolean refresh, String apiName, int errorCode, String errorMsg) {
        if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(apiName)) {
            ToastUtils2.show(errorMsg);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(apiName)) {
            ToastUtils2.show(errorMsg);
        } else if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(apiName)) {
            emptyLayout.setErrorType(4);
            finishRefreshLayout();
        }
    }

    /**
     * A non-empty refresh replaces the list, jumps to page 0 and plays it after layout. A
     * non-empty load-more appends. An empty refresh clears the list and switches the empty layout
     * to type 23. An empty load-more sets noMore and turns load-more off. The refresh layout is
     * finished in every case.
     */
    @Override
    public void handleNewsListResult(NewsContentResult response) {
        emptyLayout.setErrorType(4);
        List<NewsItemBean> resultList = response.getList();
        if (resultList != null && !resultList.isEmpty()) {
            if (isRefresh) {
                adapter.setItems(response.getList());
                viewPager2.setCurrentItem(0, false);
                viewPager2.post(() -> {
                    playAt(0);
                });
            } else {
                adapter.addAllItems(response.getList());
            }
        } else if (isRefresh) {
            adapter.setItems(new ArrayList<>());
            // Checked after clearing, so the empty state appears whenever a refresh returns no
            // items.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(23);
            }
        } else {
            noMoreData(true);
            refreshLayout.setEnableLoadMore(false);
        }
        finishRefreshLayout();
    }

    @Override
    public void handleBannerResult(NewsContentResult response) {

    }

    /**
     * getCurrentItemBean returns a blank bean when the id is gone, so the flag and analytics then
     * go to an object outside the list.
     */
    @Override
    public void handleAddCollect(NewsCollectBean response, String contentId) {
        ToastUtils2.show(getString(R.string.coll_success));
        NewsItemBean item = getCurrentItemBean(contentId);
        item.getArticleBean().setIsCollect(1);
        postCollectState(contentId, 1);
        AnalyticsTracker.getInstance().trackCollect(true, item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
    }

    /**
     * Finds the first item whose article id matches the request id, sets it praised and uses the
     * adapter's incremented count as the new count. postPraiseChange then broadcasts the change
     * and applies it locally. The loop stops at the first match.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean collData, NewsAddPraiseParams newsAddPraiseParams) {
        if (collData == null) {
            return;
        }
        String id = newsAddPraiseParams.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean item = adapter.getItems().get(i);
            NewsArticleBean articleBean = item.getArticleBean();
            if (articleBean != null && articleBean.getId().equals(id)) {
                articleBean.setIsPraise(1);
                int count = adapter.addItemPraise(id, true);
                articleBean.setPraiseCount(count);
                postPraiseChange(id, 1, count);
                AnalyticsTracker.getInstance().trackPraise(item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
                break;
            }
        }
    }

    /**
     * Mirrors handleAddCollect with a collect flag of 0.
     */
    @Override
    public void handleCancelCollect(NewsCollectBean response, String contentId) {
        ToastUtils2.show(getString(R.string.coll_cancel));
        NewsItemBean item = getCurrentItemBean(contentId);
        item.getArticleBean().setIsCollect(0);
        postCollectState(contentId, 0);
        AnalyticsTracker.getInstance().trackCollect(false, item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
    }

    /**
     * Mirrors handleAddPraise with the count lowered and no analytics event.
     */
    @Override
    public void handleCancelPraise(NewsPraiseBean collData, NewsAddPraiseParams newsAddPraiseParams) {
        if (collData == null) {
            return;
        }
        String id = newsAddPraiseParams.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsArticleBean articleBean = adapter.getItems().get(i).getArticleBean();
            if (articleBean != null && articleBean.getId().equals(id)) {
                int count = adapter.addItemPraise(id, false);
                articleBean.setPraiseCount(count);
                articleBean.setIsPraise(0);
                postPraiseChange(id, 0, count);
                break;
            }
        }
    }

    /**
     * Marks every item of the followed media as subscribed. The visible page updates its holder in
     * place so the playing view is not rebound, using view type 1 for subscribe items and 2 for
     * the rest. Other pages are just refreshed.
     */
    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams param) {
        if (TextUtils.isEmpty(param.getMediaId())) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean item = adapter.getItems().get(i);
            MediaBean mediaBean = item.getMediaBean();
            if (mediaBean != null && TextUtils.equals(mediaBean.getMediaId(), param.getMediaId())) {
                mediaBean.setIsSubScribe(1);
                if (i == viewPager2.getCurrentItem()) {
                    if (NewsItemBean.isSubscribe(item.getContentType())) {
                        ((MediaVerticalVideoHolder) adapter.getBinder(1, item.getId())).changeFollowState(true, mediaBean.getId());
                    } else {
                        ((NormalVerticalVideoHolder) adapter.getBinder(2, item.getId())).changeFollowState(true, item.getId());
                    }
                } else {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Besides the shared collect-state event, posts a PaiCollectEvent with 1 for listeners of
     * media collect changes.
     */
    @Override
    public void handleMediaAddCollect(CommonResponse response, String contentId) {
        EventBus.getDefault().post(new PaiCollectEvent(1, contentId));
        ToastUtils2.show(getString(R.string.coll_success));
        NewsItemBean item = getCurrentItemBean(contentId);
        item.getMediaBean().setIsCollect(1);
        postCollectState(contentId, 1);
        AnalyticsTracker.getInstance().trackCollect(true, item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
    }

    /**
     * Matches on the media bean id from the response and, unlike the article version, does not
     * break, so every matching item is incremented and broadcast.
     */
    @Override
    public void handleMediaAddPraise(NewsPraiseBean collData) {
        if (collData == null) {
            return;
        }
        String id = collData.getId();
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean item = adapter.getItems().get(i);
                MediaBean mediaBean = item.getMediaBean();
                if (mediaBean != null && mediaBean.getId().equals(id)) {
                    AnalyticsTracker.getInstance().trackPraise(item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
                    int count = adapter.addItemPraise(id, true);
                    mediaBean.setPraiseCount(count);
                    mediaBean.setIsPraise(1);
                    postPraiseChange(id, 1, count);
                }
            }
        }

    }

    /**
     * Mirrors handleMediaAddCollect with 0, clearing the collected flag.
     */
    @Override
    public void handleMediaDelCollect(CommonResponse response, String contentId) {
        EventBus.getDefault().post(new PaiCollectEvent(0, contentId));
        ToastUtils2.show(getString(R.string.coll_cancel));
        NewsItemBean item = getCurrentItemBean(contentId);
        item.getMediaBean().setIsCollect(0);
        postCollectState(contentId, 0);
        AnalyticsTracker.getInstance().trackCollect(false, item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
    }

    /**
     * Mirrors handleMediaAddPraise with the count lowered, again updating every matching item.
     */
    @Override
    public void handleMediaDelPraise(NewsPraiseBean collData) {
        if (collData == null) {
            return;
        }
        String id = collData.getId();
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MediaBean mediaBean = adapter.getItems().get(i).getMediaBean();
                if (mediaBean != null && mediaBean.getId().equals(id)) {
                    int count = adapter.addItemPraise(id, false);
                    mediaBean.setPraiseCount(count);
                    mediaBean.setIsPraise(0);
                    postPraiseChange(id, 0, count);
                }
            }
        }
    }

    /**
     * Attaches the site info to every item from that site. Type 13 matches on the media bean's
     * site id and all other types on the article bean's. Each match gets a partial refresh with
     * payload 1.
     */
    @Override
    public void handleOtherSiteInfo(OtherSiteResult response, String otherSite) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = adapter.getItems().get(i);
            if (newsItemBean.getContentType() == 13) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null
                        && TextUtils.equals(otherSite, mediaBean.getSiteId())) {
                    newsItemBean.setOtherSiteResult(response);
                    adapter.notifyItemChanged(i, 1);
                }
            } else {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                if (articleBean != null
                        && TextUtils.equals(otherSite, articleBean.getSiteId())) {
                    newsItemBean.setOtherSiteResult(response);
                    adapter.notifyItemChanged(i, 1);
                }
            }
        }
    }

    /**
     * Copies counts and praise state to both the item and its article bean, and runs the user
     * name, description and long title through CountFormatUtils.format.
     */
    public final void copyDetail(NewsItemBean item, NewsArticleBean articleBean, ArticleDetailResult articleDetail) {
        item.setPraiseCount(articleDetail.getPraiseCount());
        item.setCommentCount(articleDetail.getCommentCount());
        item.setNewsIsPraise(articleDetail.getIsPraise());

        articleBean.setIsPraise(articleDetail.getIsPraise());
        articleBean.setPraiseCount(articleDetail.getPraiseCount());
        articleBean.setCommentCount(articleDetail.getCommentCount());
        articleBean.setIsComment(articleDetail.getIsComment());
        articleBean.setIsShield(articleDetail.getIsShield());
        articleBean.setPayAmount(articleDetail.getPayAmount());
        articleBean.setMoVideoPath(articleDetail.getMoVideoPath());
        articleBean.setLinkType(articleDetail.getLinkType());
        articleBean.setUserName(CountFormatUtils.format(articleDetail.getUserName()));
        articleBean.setDescription(CountFormatUtils.format(articleDetail.getDescription()));
        articleBean.setCoverImg(articleDetail.getCoverImg());
        articleBean.setCoverImg_s(articleDetail.getMCoverImg_s());
        articleBean.setOpenPraise(articleDetail.getOpenPraise());
        articleBean.setCreatetime(articleDetail.getCreatetime());
        articleBean.setPublishTime(articleDetail.getPublishTime());
        articleBean.setId(articleDetail.getId());
        articleBean.setPayAmount(articleDetail.getPayAmount());
        articleBean.setTitle(CountFormatUtils.format(articleDetail.getLongTitle()));
        articleBean.setShorttitle(articleDetail.getShorttitle());
        articleBean.setShareCount(articleDetail.getShareCount());
    }

    /**
     * Applies an event to every item with its id. A negative comment or praise count and a share
     * count of 0 or less are skipped, which lets one event type carry only the fields it sets. The
     * praise icon state is read from PraiseStore, not from the event, and the holder is looked up
     * with view type 1 for subscribe items and 2 for others.
     */
    public void handleState(PaiPraiseStateEvent event) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            final NewsItemBean newsItemBean = adapter.getItems().get(i);
            if (TextUtils.equals(newsItemBean.getId(), event.getId())) {
                if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                    MediaBean mediaBean = newsItemBean.getMediaBean();
                    if (event.getCommentCount() >= 0) {
                        mediaBean.setCommentCount(event.getCommentCount());
                        ((MediaVerticalVideoHolder) adapter.getBinder(1, event.getId())).initComment(event.getId(), event.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
                    }
                    if (event.getPraiseCount() >= 0) {
                        mediaBean.setPraiseCount(event.getPraiseCount());
                        mediaBean.setIsPraise(event.getIsPraise());
                        ((MediaVerticalVideoHolder) adapter.getBinder(1, event.getId())).changePraise(mediaBean.getId(), PraiseStore.getInstance().getPraiseState(PraiseStore.TYPE_VIDEO, mediaBean.getId()), event.getPraiseCount());
                    }
                    if (event.getShareCount() > 0) {
                        mediaBean.setShareCount(event.getShareCount());
                        ((MediaVerticalVideoHolder) adapter.getBinder(1, event.getId())).initShare(event.getShareCount(), event.getId());
                    }
                } else {
                    NewsArticleBean articleBean = newsItemBean.getArticleBean();
                    if (event.getCommentCount() >= 0) {
                        articleBean.setCommentCount(event.getCommentCount());
                        ((NormalVerticalVideoHolder) adapter.getBinder(2, event.getId())).initComment(event.getId(), event.getCommentCount(), articleBean.getIsComment(), articleBean.getIsShield());
                    }
                    if (event.getPraiseCount() >= 0) {
                        articleBean.setPraiseCount(event.getPraiseCount());
                        articleBean.setIsPraise(event.getIsPraise());
                        ((NormalVerticalVideoHolder) adapter.getBinder(2, event.getId())).changePraise(articleBean.getId(), PraiseStore.getInstance().getPraiseState(PraiseStore.TYPE_ARTICLE, articleBean.getId()), event.getPraiseCount());
                    }
                    if (event.getShareCount() > 0) {
                        articleBean.setShareCount(event.getShareCount());
                        ((NormalVerticalVideoHolder) adapter.getBinder(2, event.getId())).initShare(event.getShareCount(), event.getId());
                    }
                }
            }
        }
    }

    /**
     * Never returns null: a missing id yields a new empty bean, so callers keep working on an
     * object that is not in the list.
     */
    public NewsItemBean getCurrentItemBean(String id) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            final NewsItemBean newsItemBean = adapter.getItems().get(i);
            if (TextUtils.equals(id, newsItemBean.getId())) {
                return newsItemBean;
            }
        }
        return new NewsItemBean();
    }

    /**
     * Returns -1 when no item has this id, and callers return early on a negative index.
     */
    private int indexOfItem(String id) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (TextUtils.equals(id, adapter.getItems().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 观察者
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        /**
         * Last selected page, -1 before any selection; used to play when scrolling settles.
         */
        public int activePosition = -1;
        /**
         * Page currently marked active for analytics and integral, separate from activePosition
         * because switching is delayed.
         */
        private int activatedPosition = -1;

        /**
         * Records the page at once but delays the active-page switch by 100 ms; playback itself
         * waits for the scroll to go idle.
         */
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            viewPager2.postDelayed(() -> {
                switchActivePage(position);
            }, 100L);
            activePosition = position;
            onPageChanged(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Playback starts only once scrolling settles, after a partial refresh with payload
            // 100, so a fast fling through pages does not start each one.
            if (state == ViewPager2.SCROLL_STATE_IDLE && activePosition >= 0) {
                adapter.notifyItemChanged(activePosition, 100);
                playAt(activePosition);
            }
        }

        /**
         * Deactivates the previous page before activating the new one. On the first call
         * activatedPosition is -1, so the new page is deactivated and then activated. Example for
         * the existing near-end check: with 10 items and position 8, 10 - 8 = 2 < 3, so the next
         * page is requested.
         */
        private void switchActivePage(int position) {
            if (adapter.getData().size() - position < 3) { // 末尾倒数第二个视频触发下页加载
                loadMoreIfNeeded();
            }
            setVideoActive(activatedPosition < 0 ? position : activatedPosition, false);
            setVideoActive(position, true);
            activatedPosition = position;
        }
    }

}
