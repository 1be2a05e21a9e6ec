/*
 * Shows a vertical feed of full-screen videos that opens at a given row, using a list taken from
 * NewsListCache instead of a first network page. initData builds videoHelper before it passes the
 * cached list to handleNewsContent, which needs the helper. On the first non-empty list it jumps
 * to the start row, preloads it and auto-plays it, then attaches an idle listener. When that
 * listener first sees scrolling settle, it replaces itself with a listener that loads more,
 * preloads the visible range and releases a player that has scrolled out of view. Event bus events
 * mark the row whose video URL is active and chain auto-play to the next row.
 */
package app.live;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;
import app.adapter.VideoDarkAdapter;
import app.player.VideoPlaybackManager;
import app.ui.AppRouter;
import app.ui.NewsListCache;
import app.ui.StatusBarUtils;
import app.video.VideoScrollHelper;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.news.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 视频列表可以上下滑动
 */
public class NewsVideoListFragment extends NewsFragment {
    /**
     * Filled from NewsListCache in initBundle, not from the bundle, and wrapped in a
     * NewsContentResult by initData.
     */
    public List<NewsItemBean> newsItems;
    public VideoScrollHelper videoHelper;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Adapter row to open at. The first auto-play event carries position - 1, because
     * autoPlayVideo adds one to reach the row to play.
     */
    public int position;
    /**
     * Set to false only after a non-empty list has been handled, because an empty list returns
     * early. Until then pull-to-refresh is ignored.
     */
    public boolean firstLoad = true;
    /**
     * When true, every preloadRange call in this class is skipped, but checkPlay and the release
     * logic still run.
     */
    public boolean preloadPaused = false; // 预加载暂停/恢复状态

    /**
     * The channel goes under "channel", and the start row and page under "position" and "pageNum".
     * initBundle reads the last two back.
     */
    public static NewsVideoListFragment newInstance(ChannelBean channelBean, int position, int pageNum) {
        NewsVideoListFragment fragment = new NewsVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelBean);
        bundle.putInt("position", position);
        bundle.putInt("pageNum", pageNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isRequestNewsPropertiesList() {
        return true;
    }

    @Override
    public void getData() {
        presenter.requestNewsData(false, false, false,
                getChannel(), pageNum);
    }

    @Override
    public void handleNewsContent(NewsContentResult newsContentResult) {
        // The parent handles the list first. An empty or null list stops here, leaving firstLoad
        // unchanged.
        super.handleNewsContent(newsContentResult);
        List<NewsItemBean> newsItems = newsContentResult.getList();
        if (newsItems == null || newsItems.isEmpty()) {
            return;
        }
        if (firstLoad) {
            // Posting waits for layout so the jump lands on real rows. For example, position 3
            // scrolls to row 3, preloads only 3..3, and sends an event with position 2, so
            // autoPlayVideo plays row 3.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(position);

                    videoHelper.preloadRange(position, position);
                    final NewsListVideoAutoPlayEvent newsListAutoPlayEvent = new NewsListVideoAutoPlayEvent(position - 1, false, "");
                    // The 200 ms delay lets the jumped-to row bind its player before playing. The
                    // idle listener is attached only after that, so loading more waits for the
                    // first settled scroll.
                    recyclerView.postDelayed(() -> {
                        onAutoPlayEvent(newsListAutoPlayEvent);
                        attachIdleScrollListener();
                    }, 200);
                }
            });
        } else if (isRefresh) {
            // After a later refresh, the visible range is preloaded and checked for play once the
            // new rows have had 200 ms to lay out.
            recyclerView.postDelayed(this::scheduleVideoCheck, 200);
        }
        firstLoad = false;
    }

    private void scheduleVideoCheck() {
        updateVisibleVideos();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refreshing before the first list is shown would reset the page while the first-load
        // scroll and play are still pending.
        if (firstLoad) {
            return;
        }
        super.onRefresh(refreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoNetEvent(String url) {
        if (adapter == null) {
            return;
        }
        VideoDarkAdapter videoAdapter = (VideoDarkAdapter) adapter;
        if (!TextUtils.isEmpty(url)) {
            for (int i = 0; i < videoAdapter.getData().size(); i++) {
                NewsItemBean newsItemBean = (NewsItemBean) videoAdapter.getData().get(i);
                // The casts expect the adapter from getRecyclerAdapter, a VideoDarkAdapter whose
                // type-109 holders are NewsVideoDarkHolder.
                NewsVideoHolder holder = (NewsVideoDarkHolder) videoAdapter.findHolder(109, videoAdapter.getItemKey(newsItemBean));
                if (holder != null) {
                    String videoUrl = holder.getVideoTag(newsItemBean);
                    if (TextUtils.equals(url, videoUrl)) {
                        newsItemBean.setSelect(true);
                    } else if (!TextUtils.equals(url, videoUrl)) {
                        if (newsItemBean.isSelect()) {
                            newsItemBean.setSelect(false);
                        }
                    }
                    videoAdapter.notifyItemChanged(videoAdapter.getHeaderLayoutCount() + i, 888);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoPlayEvent(NewsListVideoAutoPlayEvent newsListAutoPlayEvent) {
        // The wait is 300 ms when the event says it comes back from fullscreen, otherwise 10 ms.
        recyclerView.postDelayed(() -> {
            autoPlayVideo(newsListAutoPlayEvent);
        }, newsListAutoPlayEvent.isBackFullScreen() ? 300 : 10);
    }

    private void scrollToPosition2(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    private void autoPlayAt(int i) {
        videoHelper.playAt(recyclerView, i);
    }

    private void autoPlayVideo(NewsListVideoAutoPlayEvent newsListVideoAutoPlayEvent) {
        // 下一条
        int videoPosition = newsListVideoAutoPlayEvent.getPosition() + 1;
        XYVideoPlayer xyVideoPlayer = videoHelper.findPlayer(recyclerView, videoPosition, R.id.video_view);
        // No player means the target row is not bound on screen. The list smooth-scrolls there,
        // and playAt is tried 50 ms later while the scroll is under way.
        if (xyVideoPlayer == null) {
            recyclerView.post(() -> scrollToPosition2(videoPosition));
            recyclerView.postDelayed(() -> autoPlayAt(videoPosition), 50);
        } else {
            // player in normal (0) or error (7) state
            if (xyVideoPlayer.getCurrentPlayer().getCurrentState() == 0
                    || xyVideoPlayer.getCurrentPlayer().getCurrentState() == 7) {
                videoHelper.preparePlayer(xyVideoPlayer);
                videoHelper.playAt(recyclerView, videoPosition);
            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        // Only records the page view, and does not call the parent.
        trackPageShown();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Clears the praised flag, which is set when an item is opened from its title.
        if (adapter != null) {
            ((VideoDarkAdapter) adapter).setPraised(false);
        }
    }

    @Override
    public void setBgColor() {
        rootView.setBackgroundResource(R.color.black);
    }

    /**
     * Play window: the top is dimen49 plus the status bar, and the bottom is the screen height
     * minus dimen49 and the navigation bar. With a 2000 px screen, dimen49 at 100 px, a 60 px
     * status bar and a 120 px navigation bar, the window is 160..1780.
     */
    public final void initVideoHelper() {
        int videoHeight = CommonUtil.getScreenHeight(context);
        int bottomPaddingHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + StatusBarUtils.getNavigationBarHeight(context);
        int topPaddingHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + CommonUtil.getStatusBarHeight(context);

        videoHelper = new VideoScrollHelper(R.id.video_view, topPaddingHeight, videoHeight - bottomPaddingHeight);

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.setBackgroundResource(R.color.black);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initVideoHelper();
        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setChannel(getChannel());
        }
        // Sends the cached list through the same path as a network result, so the first-load jump
        // and auto-play happen here.
        NewsContentResult newsContentResult = new NewsContentResult();
        newsContentResult.setList(newsItems);
        handleNewsContent(newsContentResult);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen6)
                .colorResId(R.color.white_p10)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new VideoDarkAdapter(context);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            pageNum = bundle.getInt("pageNum");
            newsItems = NewsListCache.INSTANCE.getNewsList();
            position = bundle.getInt("position");
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void itemViewClick(BaseTypedAdapter baseTypedAdapter, View view, int i) {
        super.itemViewClick(baseTypedAdapter, view, i);
        int viewId = view.getId();
        if (viewId == R.id.fl_praise) {
            // 赞操作
            Object item = baseTypedAdapter.getItemAt(i);
            onClickPraiseBtn(i, (NewsItemBean) item);
        } else if (viewId == R.id.tv_news_title) {
            Object data = baseTypedAdapter.getItem(i);
            if (data instanceof NewsItemBean) {
                NewsItemBean newsItemBean = (NewsItemBean) data;
                openNewsItem(view, newsItemBean);
                ((VideoDarkAdapter) baseTypedAdapter).setPraised(true);
            }
        }
    }

    @Override
    public void openNewsItem(View view, NewsItemBean newsItem) {
        AudioBean audioBean = new AudioBean();
        // Content types 5 and 15 set from-type 2 on the AudioBean. Other types pass it with its
        // default values.
        if (newsItem.getContentType() == 5 || newsItem.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        AppRouter.openNewsItemFromViewWithFlag(view, context, newsItem, audioBean, getChannel(), false);
    }

    public final void updateVisibleVideos() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            // The first index has the header count taken off, but the end index is last visible +
            // 1. With one header and rows 4..6 visible, preloadRange gets 3..7.
            final int firstPosition = linearLayoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
            final int endPosition = linearLayoutManager.findLastVisibleItemPosition() + 1;

            if (!preloadPaused) {
                videoHelper.preloadRange(firstPosition, endPosition);
            }
        }
        // Runs even when the layout manager is null or preloading is paused.
        videoHelper.checkPlay(recyclerView);
    }

    public final void attachIdleScrollListener() {
        // Exists only to wait for the first idle state, and is then swapped for the load-more
        // listener.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    attachLoadMoreListener();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    public final void attachLoadMoreListener() {
        // Removing the idle listener first means the swap happens once. Without it, every idle
        // state would add another load-more listener.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int firstPosition;
            public int endPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More is loaded only while the refresh layout is idle or being pulled down, the
                // helper says the scroll reached the load point, and the last page did not report
                // the end.
                if ((refreshLayout.getState() == RefreshState.None || refreshLayout.getState() == RefreshState.PullDownToRefresh) && videoHelper.shouldLoadMore(recyclerView, newState)) {
                    if (!noMoreData) {
                        onLoadMore(refreshLayout);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    // Work runs only when the first visible row changes, not on every scroll
                    // pixel.
                    if (firstPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                        firstPosition = linearLayoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
                        endPosition = linearLayoutManager.findLastVisibleItemPosition() + 1;

                        if (!preloadPaused) {
                            videoHelper.preloadRange(firstPosition, endPosition);
                        }

                        // Turns the manager's data index into an adapter row. For example, with no
                        // header, rows 4..6 visible (end 7) and row 2 playing, 2 < 4 so playback
                        // is released. A negative result skips the release, and so does a visible
                        // fullscreen player.
                        int playPosition = VideoPlaybackManager.getInstance().getPlayPosition() + adapter.getHeaderLayoutCount();
                        if (playPosition >= 0 && (playPosition < firstPosition + adapter.getHeaderLayoutCount() || playPosition >= endPosition) && !VideoPlaybackManager.isFullscreenShown((Activity) context)) {
                            VideoPlaybackManager.releaseVideoPlayback();
                        }
                    }
                }
            }
        });
    }
}
