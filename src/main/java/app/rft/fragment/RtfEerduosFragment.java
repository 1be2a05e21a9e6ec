/*
 * Shows a page of live channels: a carousel where each page can hold one inline player, a
 * horizontal channel strip kept in step with the carousel, a featured-program list, and a paged
 * VOD list below. On lazy resume or refresh it asks the presenter for the live list and the VOD
 * list. The live-list result fills the carousel and strip, restores the last saved channel, and
 * then requests live-program names and the EPG; those results fill programCache and epgList.
 * startTimer walks epgList to show the current entry and schedules a one-shot Timer that reruns it
 * when the next entry starts. On pause, playback may be handed to a floating ListAudioPlayer, and
 * onDestroy cancels the timer and the presenter and releases shared playback tagged to this
 * instance.
 */
package app.rft.fragment;

import app.rft.adapter.LiveChannelAdapter;
import app.rft.adapter.ProgramAdapter;
import adapters.VodProgramAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftEerduosBinding;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.dravator.basic.rft.widget.CenterLayoutManger;
import com.dravator.carousel.OnPageChangeListener;
import com.dravator.xinhuasdk.base.UserInfoStore;

import app.advert.AppFlags;
import app.advert.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import floatwindow.AudioControl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.base.BaseRecyclerFragment;

import analytics.AnalyticsTracker;

import app.download.ImageLoader;

import app.player.MediaType2;
import app.player.VideoPlaybackManager;

import org.greenrobot.eventbus.ThreadMode;

import banner.CarouselItemCallback;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.AppContext;
import app.download.ClickUtils;
import app.widget.DisplayUtils;


import decoration.DividerDecoration;

import app.repository.LocalDataCache;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.ui.AppRouter;
import permission.OverlayPermission;
import app.ui.ShareDialogManager;

import playback.PlaybackLauncher;

@Route(path = "/rft/rftEEDSFragment")
public class RtfEerduosFragment extends BaseRecyclerFragment<FragmentRftEerduosBinding> implements RtfListWrapper.View {
    /**
     * Content type; the code branches on 1 and 2 for pause, audio, float-window and release
     * behaviour. initData first reads it from the "type" argument and only then runs ARouter
     * injection.
     */
    @Autowired
    public int rtfType;
    /**
     * Navigation channel, which may be null. Its name is sent with analytics page enter and leave
     * events, and content type 1 turns off pull-to-refresh in initWidget.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;

    private static final String PROP_RTF_TYPE = "type";

    /**
     * Set to null whenever the carousel page changes or a stream completes.
     */
    private String currentPlayId;
    /**
     * Set in onPause when the inline player, or floating audio for the same channel, was playing.
     * onResume reads it once to restart playback and then clears it.
     */
    private boolean resumeOnShow;

    private int liveSelectState = 1;
    /**
     * Created in requestLiveList if setPresenter has not supplied one. The other request methods
     * use it without a null check, so onLazyLoadResume and onRefresh call requestLiveList first.
     */
    private RtfListWrapper.Presenter presenter;
    private UserInfoStore contentManager;
    /**
     * The one inline player. attachPlayerToItem creates it inside the current carousel page's
     * container, and onPageSelected releases it and sets it to null before a new one is attached.
     */
    private XYTVPlayer videoPlayer;
    private LinearSnapHelper snapHelper;
    /**
     * Created once, on the first non-empty live list. Its positions match carousel page positions
     * because both come from the same list, and several methods rely on that when they call
     * getItem with the carousel's current index.
     */
    private LiveChannelAdapter channelAdapter;
    private ProgramAdapter programAdapter;
    /**
     * Channel id taken from the selected channel's cached live-program response. It is used to
     * filter the choice list and is passed to the audio and float players.
     */
    private String channelId;
    /**
     * Today's EPG entries for the selected channel, cleared and refilled by handleEPGResult.
     * startTimer stops at the first entry that is current or still to come, so the entries must be
     * ordered by start time.
     */
    private List<EPGBean> epgList = new ArrayList<>();
    /**
     * One-shot timer that reruns startTimer when the next program starts. startTimer cancels it
     * and creates a new Timer each time, because a cancelled Timer cannot schedule again.
     */
    private Timer epgTimer;
    /**
     * startTimer replaces this task each time it schedules, cancelling the old task first.
     * TimerTask.run executes on the timer's background thread, so the work is posted to the UI
     * thread.
     */
    private TimerTask refreshTask = new TimerTask() {

        // When the page is resumed and visible and the player is in state 5 (paused, per the note
        // below), the schedule is left alone. In every other case startTimer runs again with the
        // current time.
        private void refreshIfNotPaused() {
            // 页面可见且播放器处于暂停状态（5）时不刷新节目单
            if (isResumed() && isVisible() && getUserVisibleHint()
                    && videoPlayer != null && videoPlayer.getCurrentState() == 5) {
                return;
            }
            restartEpgSchedule();
        }

        @Override
        public void run() {
            activity.runOnUiThread(() -> refreshIfNotPaused());
        }
    };
    /**
     * Live-program responses keyed by channel id and filled by handleNewsLiveProgramList; a newer
     * response for the same id overwrites the older one. A channel with no entry yet has its
     * channel name shown as the title.
     */
    private HashMap<String, NewsLiveProgramResponse> programCache = new HashMap<>();
    /**
     * Channel bound to the inline player, set in attachPlayerToItem. onPause compares it with the
     * app-wide live bean to tell whether the floating audio belongs to this channel.
     */
    private RTFLiveBean currentLiveBean;
    /**
     * Created on the first switch to background audio and reused after that. onResume closes the
     * float window when this player is the playback manager's last listener.
     */
    private ListAudioPlayer audioPlayer;
    /**
     * The RecyclerView inside the carousel's ViewPager2, found in bindCarousel. While it is null,
     * page changes do not release players, attach a new one or request the EPG.
     */
    private RecyclerView carouselRecyclerView;

    /**
     * 延迟 200ms 后挂载播放器到指定 item
     */
    private void delayAttachPlayer(RecyclerView recyclerView, int index, EPGBean bean) {
        // The delay gives the selected page time to be laid out. If its view still cannot be
        // found, attachPlayerToItem returns without attaching anything.
        recyclerView.postDelayed(() -> attachPlayerToItem(recyclerView, index, bean), 200);
    }

    /**
     * Uses the base class's pageNum and pageSize with an empty program id. handleVodProgramList
     * then replaces or appends rows depending on isRefresh.
     */
    private void requestVodProgramList() {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setProgramId("");
        params.setType(rtfType);
        presenter.requestVodProgramList(params);
    }

    /**
     * Always fetches the first page. When the all-channels flag is off, the request is narrowed to
     * channelId, so this should run only after channelId has been set from the program cache.
     */
    private void requestVodNoCategoryList() {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(1);
        params.setPageSize(pageSize);
        params.setType(rtfType);

        if (!AppFlags.isChoiceForAllChannels()) {
            params.setChannelId(channelId);
        }

        presenter.requestVodNoCategoryList(params);
    }

    /**
     * Asks for the given channel's schedule for today, with the date formatted as yyyy-MM-dd from
     * the device clock. handleEPGResult receives the answer.
     */
    private void requestEpg(String channelId) {
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        params.setDateTime(DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        presenter.requestEPG(params);
    }

    /**
     * Runs on every live-list result. It rebinds the carousel pages, finds the carousel's inner
     * RecyclerView, and installs the page listener that handles channel changes.
     */
    private void bindCarousel(List<RTFLiveBean> venueBeans) {
        viewBinding.carousel.setVisibility(View.VISIBLE);
        viewBinding.carousel.setMarginToParent(16f);
        viewBinding.carousel.setPages(new CarouselItemCallback<RTFLiveBean>() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_item_rtf_cover;
            }

            @Override
            public void bindItem(View itemView, RTFLiveBean itemBean) {
                // Each cover page binds its image and a share button. The share button builds
                // share info from that page's channel bean.
                ImageView iv_img = itemView.findViewById(R.id.iv_img);
                itemView.findViewById(R.id.iv_share).setOnClickListener(v -> {
                    shareBean(itemBean, v);
                });
                ImageLoader.with(context)
                        .placeholder(R.drawable.vc_default_image_16_9)
                        .load(itemBean.getCoverImg())
                        .into(iv_img);
            }

            private void shareBean(RTFLiveBean responseBean, View view) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(responseBean);
                ShareDialogManager.getInstance().showShareSheetWithFlags(getActivity(), shareInfo, false, true);
            }

        }, venueBeans);
        // 获取 view pager 实例
        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 != null) {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Holding
            // that RecyclerView lets the code reach a page's item view by adapter position.
            View child = viewPager2.getChildAt(0);
            if (child instanceof RecyclerView) {
                carouselRecyclerView = (RecyclerView) child;
            }
        }
        viewBinding.carousel.setOnPageChangeListener(new OnPageChangeListener() {

            private void scrollChannelTo(int position) {
                viewBinding.channelRecyclerview.smoothScrollToPosition(position);
            }

            @Override
            public void onPageSelected(int position) {
                liveSelectState = 1;
                currentPlayId = null;
                // 延迟 500ms 滚动频道列表
                viewBinding.channelRecyclerview.postDelayed(() -> scrollChannelTo(position), 500);
                channelAdapter.setSelectedChannelId(venueBeans.get(position).getId());
                // 切换频道时，记下当前频道id，下次进入时，自动定位到该频道
                LocalDataCache atomCommonCache = new LocalDataCache(context);
                atomCommonCache.saveLastRtfChannelId(channelAdapter.getSelectedChannelId());

                // 展示节目单
                NewsLiveProgramResponse newsLiveProgramResponse = programCache.get(channelAdapter.getSelectedChannelId());
                if (newsLiveProgramResponse != null) {
                    channelId = newsLiveProgramResponse.getChannelId();
                    // When the flag is on, the choice list already covers all channels, so it is
                    // not fetched again per channel.
                    if (!AppFlags.isChoiceForAllChannels()) {
                        requestVodNoCategoryList();
                    }
                }
                if (newsLiveProgramResponse != null && !TextUtils.isEmpty(newsLiveProgramResponse.getLiveProgramName())) {
                    viewBinding.tvCurrentProgramName.setText(newsLiveProgramResponse.getLiveProgramName());
                } else {
                    viewBinding.tvCurrentProgramName.setText(venueBeans.get(position).getChannelName());
                }

                // === 释放所有 item 中的 videoPlayer ===
                if (carouselRecyclerView != null) {
                    int count = carouselRecyclerView.getChildCount();
                    // The old player is released before its container is emptied, so the stream
                    // stops before its view is detached.
                    if (videoPlayer != null) {
                        videoPlayer.release();
                        videoPlayer = null;
                    }
                    // 清空其他播放载体
                    for (int i = 0; i < count; i++) {
                        View child = carouselRecyclerView.getChildAt(i);
                        if (child != null) {
                            ViewGroup container = child.findViewById(R.id.video_player_container);
                            container.removeAllViews();
                        }
                    }
                    // Also releases the shared playback manager and reports completion to its
                    // listener, so any other UI tied to that playback resets.
                    VideoPlaybackManager.getInstance().releaseMediaPlayer();
                    if (VideoPlaybackManager.getInstance().listener() != null) {
                        VideoPlaybackManager.getInstance().listener().onCompletion();
                    }
                    // A channel without a URL gets no live player here. The EPG request still
                    // runs, and showEpgOnCurrentChannel may later attach a player for the current
                    // EPG entry.
                    String url = venueBeans.get(position).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        delayAttachPlayer(carouselRecyclerView, position, null);
                    }
                    // Requested after the players are released, so the result's startTimer pass
                    // sees either no player or the newly attached one.
                    requestEpg(channelAdapter.getSelectedChannelId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings store; onPause later uses it to check whether background playback is enabled.
        contentManager = UserInfoStore.getInstance(BaseApplication.instance());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        rtfType = getArguments().getInt(PROP_RTF_TYPE);
        emptyLoad.showLoading();
        ARouter.getInstance().inject(this);
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (channel != null) {
            if (channel.getContentType() == 1) {
                refreshLayout.setEnableRefresh(false);
            }
        }
        viewBinding.tvCurrentProgramName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCurrentChannelDetail();
            }
        });
        viewBinding.tvProgramGuides.setOnClickListener(v -> {
            openCurrentChannelDetail();
        });
        viewBinding.tvFeaturedProgramsMore.setOnClickListener(v -> {
            openVodMoreList(v);
        });
    }

    /**
     * The all-channels flag also decides whether the more-list page receives a channel id.
     */
    private void openVodMoreList(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("RTFType", rtfType);
        bundle.putString("title", getString(R.string.rft_choice_channel));
        if (!AppFlags.isChoiceForAllChannels()) {
            bundle.putString("channelId", channelId);
        }
        AppRouter.openPageWithBundle("/rft/RftVodMoreActivity", bundle);
    }

    /**
     * Returns the AppFlags.isChannelF flag. onPause uses it to choose between giving the audio
     * player all channels or only the playing stream.
     */
    final boolean isTabletLayout() {
        return AppFlags.isChannelF();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        VodProgramBean programBean = (VodProgramBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("channelId", programBean.getChannelId());
        bundle.putString("programId", programBean.getProgramId());
        bundle.putString("PID", programBean.getId());
        bundle.putString("programCover", programBean.getCoverImg());
        bundle.putInt("RTFType", programBean.getType());
        bundle.putString("programName", programBean.getTitle());
        bundle.putString("share_url", programBean.getShareUrl());
        bundle.putString("roomId", programBean.getRoomId());
        bundle.putInt("chatRoomType", programBean.getChatRoomType());
        bundle.putInt("chatType", programBean.getChatType());
        bundle.putString("roomId", programBean.getRoomId());
        bundle.putParcelable("RTFFrom", programBean);
        AppRouter.openPageWithBundle(AppFlags.getRftVodDetailPath(rtfType), bundle);
    }

    /**
     * Creates the presenter on first use, which makes this the entry point for every other
     * request.
     */
    private void requestLiveList() {
        if (null == presenter) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(rtfType);
        presenter.requestLiveList(params);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        requestLiveList();
        requestVodProgramList();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layoutParam) {
        super.onRefresh(layoutParam);
        // Stops shared playback only when it is playing and its tag matches this instance, so a
        // refresh does not stop a player owned by another page.
        if (VideoPlaybackManager.getInstance().isPlaying() && VideoPlaybackManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlaybackManager.releaseVideoPlayback();
        }
        requestLiveList();
        requestVodProgramList();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layoutParam) {
        super.onLoadMore(layoutParam);
        requestVodProgramList();
    }


    @Override
    public void handleError(boolean isRefresh, String requestName, int errorCode, String errorMsg) {

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showEmptyState(errorMsg);

        if (RequestRTFLiveListLogic.class.getName().equalsIgnoreCase(requestName)) {
            if (videoPlayer != null) {
                videoPlayer.release();
            }
        }
    }

    /**
     * Shows the empty view only when the VOD list, the channel strip and the featured list are all
     * empty or not yet created. For example, with 3 VOD rows and no channels it returns early and
     * the content stays visible.
     */
    private void showEmptyState(String errorMsg) {
        // 全部空才展示空态
        if (null != adapter && adapter.getItemCount() > 0) {
            return;
        }
        if (null != channelAdapter && channelAdapter.getItemCount() > 0) {
            return;
        }
        if (null != programAdapter && programAdapter.getItemCount() > 0) {
            return;
        }
        emptyLoad.showEmpty(R.drawable.ic_no_data, errorMsg);
    }

    /**
     * Combines the simple class name and hashCode. The shared playback manager's tag can then be
     * compared with it in onRefresh and onDestroy to find playback this instance started.
     */
    public String getVideoPlayerTag() {
        return this.getClass().getSimpleName() + this.hashCode();
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        refreshLayout.finishRefresh();
        emptyLoad.showContent();
        List<RTFLiveBean> liveList = result.getList();
        List<String> channelIds = new ArrayList<>();
        bindCarousel(liveList);
        // Builds a comma-joined id list for the live-program request. For ids a, b and c the
        // builder holds "a,b,c,", and the substring drops the trailing comma to give "a,b,c".
        StringBuilder channelIdsBuilder = new StringBuilder();
        if (liveList != null && !liveList.isEmpty()) {
            for (RTFLiveBean channelBean : liveList) {
                channelIds.add(channelBean.getId());
                channelIdsBuilder.append(channelBean.getId()).append(",");
            }
            String allChannelIdsStr = "";
            if (channelIdsBuilder.length() > 0) {
                allChannelIdsStr = channelIdsBuilder.substring(0, channelIdsBuilder.length() - 1);
            }
            if (!TextUtils.isEmpty(allChannelIdsStr)) {
                NewsLiveProgramParams programParams = new NewsLiveProgramParams();
                programParams.setChannelIds(allChannelIdsStr);
                if (null != presenter) {
                    presenter.requestLiveProgram(programParams);
                }
            }
            viewBinding.rlChannelContainer.setVisibility(View.VISIBLE);
            // The strip's adapter, snap helper and layout manager are set up only once. Later
            // results replace only the data.
            if (null == channelAdapter) {
                channelAdapter = new LiveChannelAdapter();
                channelAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onChannelItemClick(adapter, view, position);
                });
                snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(
                        viewBinding.channelRecyclerview
                );
                viewBinding.channelRecyclerview.setLayoutManager(
                        new CenterLayoutManger(
                                context,
                                RecyclerView.HORIZONTAL,
                                false
                        )
                );
                viewBinding.channelRecyclerview.setAdapter(channelAdapter);
            }
            channelAdapter.setList(liveList);
            // 获取上次退出时，所在频道
            LocalDataCache atomCommonCache = new LocalDataCache(context);
            String selectChannelId = atomCommonCache.getLastRtfChannelId();
            // Restores the channel saved on the last page change if it is still in the list;
            // otherwise the first channel is selected. setCurrentItem moves the carousel, and when
            // the page actually changes the page listener does the player and EPG work.
            if (!TextUtils.isEmpty(selectChannelId) && channelIds.contains(selectChannelId)) {
                channelAdapter.setSelectedChannelId(selectChannelId);
                ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
                if (null != viewPager2) {
                    viewPager2.setCurrentItem(channelIds.indexOf(selectChannelId));
                }
            } else {
                channelAdapter.setSelectedChannelId(liveList.get(0).getId());
            }
            // Requested directly as well, so the selected channel gets its schedule even when no
            // page-change callback fires.
            requestEpg(channelAdapter.getSelectedChannelId());
        } else {
            // With no channels, the strip is cleared and hidden. The empty view appears only if
            // the other lists are empty too.
            if (null != channelAdapter) {
                channelAdapter.setList(null);
            }
            viewBinding.rlChannelContainer.setVisibility(View.GONE);
            showEmptyState(getString(R.string.error_nodata));
        }
    }


    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        finishRefreshLayout();
        emptyLoad.showContent();
        List<ProgramBean> programList = result.getList();
        if (programList != null && programList.size() > 0) {
            viewBinding.rlFeaturedPrograms.setVisibility(View.VISIBLE);
            if (programAdapter == null) {
                programAdapter = new ProgramAdapter();
                programAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onProgramItemClick(adapter, view, position);
                });
                viewBinding.programRecyclerview.setAdapter(programAdapter);
                // 分隔线只添加一次
                if (viewBinding.programRecyclerview.getItemDecorationCount() == 0) {
                    viewBinding.programRecyclerview.addItemDecoration(new DividerDecoration(context));
                }
            }
            programAdapter.setList(result.getList());
        } else {
            if (programAdapter != null) {
                programAdapter.setList(null);
            }
            viewBinding.rlFeaturedPrograms.setVisibility(View.GONE);
            showEmptyState(getString(R.string.error_nodata));
        }
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        List<NewsLiveProgramResponse> responseList = response.getList();
        if (responseList != null && !responseList.isEmpty()) {
            for (NewsLiveProgramResponse programResponse : responseList) {
                programCache.put(programResponse.getChannelId(), programResponse);
            }
        }
        NewsLiveProgramResponse newsLiveProgramResponse = programCache.get(channelAdapter.getSelectedChannelId());
        if (newsLiveProgramResponse != null) {
            channelId = newsLiveProgramResponse.getChannelId();
            requestVodNoCategoryList();
        }
        if (newsLiveProgramResponse != null && !TextUtils.isEmpty(newsLiveProgramResponse.getLiveProgramName())) {
            viewBinding.tvCurrentProgramName.setText(newsLiveProgramResponse.getLiveProgramName());
        }
    }

    @Override
    public void handleEPGResult(EPGResult result) {
        epgList.clear();
        refreshLayout.finishRefresh();
        if (result.status == 200) {
            epgList.addAll(result.getList());
            RTFLiveBean currentLiveBean = null;
            ViewPager2 carousel = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
            if (carousel != null) {
                // The selected channel is taken from the carousel's current page, indexed into the
                // channel strip's data.
                int index = carousel.getCurrentItem();
                currentLiveBean = channelAdapter.getItem(index);
            }
            if ((epgList == null || epgList.isEmpty()) && currentLiveBean != null) {
                // When the channel has recording enabled but the schedule is empty, 24 hourly
                // entries are built on the result's date. For example, hour 13 runs from 13:00:00
                // to 13:59:59, and each entry's id is its start time in milliseconds.
                if (currentLiveBean.isOpenRecord()) {
                    // 回看开启 无回看数据
                    epgList = new ArrayList<>();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtil.parseDate(result.getDateTime(), "yyyy-MM-dd"));
                    for (int hour = 0; hour <= 23; hour++) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        long startTimeInMillis = calendar.getTimeInMillis();
                        EPGBean epgBean = new EPGBean();
                        epgBean.setId(String.valueOf(startTimeInMillis));
                        epgBean.setTitle(context.getString(R.string.highlight));
                        epgBean.setChannelId(currentLiveBean.getId());
                        epgBean.setStartTime(startTimeInMillis);
                        epgBean.setIsBroadcastImg(currentLiveBean.getIsBroadcastImg());
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        long endTimeInMillis = calendar.getTimeInMillis();
                        epgBean.setEndTime(endTimeInMillis);
                        epgList.add(epgBean);
                    }
                }
            }

            startTimer();
        }
    }

    /**
     * 启动节目单，节目布局定时器
     */
    private void startTimer() {
        long currentTimeMillis = System.currentTimeMillis();
        int currentProgramIndex = -1;
        int nextProgramIndex = -1;
        for (int i = 0; i < epgList.size(); i++) {
            // An entry that has already ended fails both tests and is skipped. So at 09:30, with A
            // ending 09:00 and B starting 10:00, B becomes next and there is no current entry.
            if (epgList.get(i).getStartTime() > currentTimeMillis) {
                nextProgramIndex = i;
                break;
            } else if (epgList.get(i).getEndTime() >= currentTimeMillis) {
                currentProgramIndex = i;
                nextProgramIndex = i + 1;
                break;
            }
        }

        // 获取当前播放节目
        if (currentProgramIndex > -1) {
            // Updates the title and playback only when some entry covers the current time.
            showEpgOnCurrentChannel(epgList.get(currentProgramIndex));
        }

        // 创建定时器，定时刷新节目单
        if (nextProgramIndex < epgList.size() && nextProgramIndex >= 0) {
            if (null != epgList.get(nextProgramIndex)) {
                long nextProgramStartTime = epgList.get(nextProgramIndex).getStartTime();
                long timeDifference = nextProgramStartTime - currentTimeMillis;
                if (timeDifference > 0) {
                    // A cancelled Timer cannot be reused, so the old one is cancelled with its
                    // task and a new Timer is created.
                    if (null != epgTimer) {
                        epgTimer.cancel();
                        refreshTask.cancel();
                    }
                    epgTimer = new Timer();
                    refreshTask = new TimerTask() {

                        private void triggerRestart() {
                            restartEpgSchedule();
                        }

                        @Override
                        public void run() {
                            activity.runOnUiThread(() -> triggerRestart());
                        }
                    };
                    // 按照timeDifference毫秒后进行重置
                    epgTimer.schedule(refreshTask, timeDifference);
                } else {
                    // 下一个节目已开始时，向后查找第一个尚未开始的节目
                    for (int i = nextProgramIndex + 1; i < epgList.size(); i++) {
                        long timeDifference2 = epgList.get(i).getStartTime() - currentTimeMillis;
                        if (timeDifference2 > 0) {
                            if (null != epgTimer) {
                                epgTimer.cancel();
                                refreshTask.cancel();
                            }
                            epgTimer = new Timer();
                            refreshTask = new TimerTask() {
                                @Override
                                public void run() {
                                    activity.runOnUiThread(() -> restartEpgSchedule());
                                }
                            };
                            // 按照timeDifference2毫秒后进行重置
                            epgTimer.schedule(refreshTask, timeDifference2);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each fire runs startTimer again with a fresh clock, which shows the new current entry and
     * schedules the next one.
     */
    private void restartEpgSchedule() {
        startTimer();
    }

    /**
     * If a player exists but is not playing, the method returns before updating the title. With no
     * player, one is attached to the current page after the 200 ms delay so it starts on this EPG
     * entry; that needs carouselRecyclerView to be set.
     */
    public void showEpgOnCurrentChannel(EPGBean epgBean) {
        if (channelAdapter == null) {
            return;
        }
        ViewPager2 carousel = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (carousel == null) {
            return;
        }
        int index = carousel.getCurrentItem();
        RTFLiveBean currentLiveBean = channelAdapter.getItem(index);
        if (videoPlayer != null) {
            if (!videoPlayer.isInPlayingState()) {
                return;
            }
            PlaybackLauncher.instance.playEpgOnly(rtfType, true, videoPlayer, currentLiveBean, epgBean, false);
        } else {
            delayAttachPlayer(carouselRecyclerView, index, epgBean);
        }

        if (epgBean.isShield() || currentLiveBean.isOpenRecord()) {
            viewBinding.tvCurrentProgramName.setText(epgBean.getTitle());
        } else {
            viewBinding.tvCurrentProgramName.setText(epgBean.getTitle());
        }
    }


    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        finishRefreshLayout();
        emptyLoad.showContent();
        List<VodProgramBean> programList = result.getList();
        if (programList != null && programList.size() > 0) {
            if (isRefresh) {
                ((VodProgramAdapter) adapter).setList(programList);
            } else {
                ((VodProgramAdapter) adapter).addData(programList);
            }
        } else {
            if (isRefresh) {
                ((VodProgramAdapter) adapter).setList(new ArrayList<>());
                showEmptyState(getString(R.string.error_nodata));
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .colorResId(R.color.theme_small_bg_color)
                .marginResId(R.dimen.dimen12)
                .showLastDivider()
                .positionInsideItem(true)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new VodProgramAdapter();
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        reportChannelEnter();
        if (audioPlayer != null && VideoPlaybackManager.getInstance().lastListener() == audioPlayer) {
            ((BaseActivity) context).closeFloatWindow();
        }
        if (videoPlayer != null && resumeOnShow) {
            if (!AudioControl.isShowing() || rtfType == 2) {
                resumeOnShow = false;
                // 2：播放中
                if (videoPlayer.getCurrentState() != 2) {
                    videoPlayer.setPlayTag(getVideoPlayerTag());
                    videoPlayer.getStartButton().performClick();
                }
            }
            if (rtfType == 2) {
                videoPlayer.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Acts only while visible. A nested fragment also needs a visible parent, while a fragment
        // with no parent refreshes directly. The list scrolls to the top before the 100 ms delayed
        // auto-refresh.
        if (isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && parentFragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            } else {
                if (null == parentFragment) {
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(100);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportChannelLeave();
        if (videoPlayer != null) {
            // 5：暂停
            boolean playing = videoPlayer.isInPlayingState() && videoPlayer.getCurrentState() != 5;
            // Counts as playing when a float window is showing for this same channel and the GSY
            // manager reports playback.
            boolean audioPlaying = AudioControl.isShowing() && currentLiveBean != null && CoreApplication.instance().getRtfLiveBean() != null && TextUtils.equals(currentLiveBean.getId(), CoreApplication.instance().getRtfLiveBean().getId()) && com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying();
            if (playing || audioPlaying) {
                resumeOnShow = true;
            }
            if (rtfType == 1) {
                // 类型 1 只暂停，不切换音频后台播放
                videoPlayer.onVideoPause();
            } else {
                // 延时 600ms 后再判断是否切换为音频后台播放
                videoPlayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Switches to background audio only if that setting is on and the player
                        // is still playing and not paused.
                        if (contentManager.isBackgroundPlayEnabled() && videoPlayer.isInPlayingState() && videoPlayer.getCurrentState() != 5) {
                            videoPlayer.onVideoPause();
                            // The audio hand-off applies only with the channel flag and type 2. It
                            // needs the top activity to be a BaseActivity, which shows the float
                            // window.
                            if (AppFlags.isChannelF() && rtfType == 2) {
                                Activity context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                                if (context instanceof BaseActivity) {
                                    String playingUrl = videoPlayer.getPlayUrl();
                                    if (audioPlayer == null) {
                                        audioPlayer = new ListAudioPlayer(context);
                                    }
                                    if (isTabletLayout()) {
                                        // 带上所有频道
                                        List<NewsItemBean> allChannelList = new ArrayList<>();
                                        HashMap<String, RTFLiveBean> map = new HashMap<>();
                                        int index = 0;
                                        for (RTFLiveBean channelBean1 : channelAdapter.getData()) {
                                            NewsItemBean newsResponseBean = new NewsItemBean();
                                            newsResponseBean.setContentType(5);
                                            NewsArticleBean newsResponseBean2 = new NewsArticleBean();
                                            if (TextUtils.equals(channelBean1.getId(), channelAdapter.getSelectedChannelId())) {
                                                index = channelAdapter.getItemPosition(channelBean1);
                                                newsResponseBean2.setMCoverImg_s(videoPlayer.getmCoverOriginUrl());
                                                newsResponseBean2.setMoVideoPath(playingUrl);
                                            }
                                            newsResponseBean.setArticleBean(newsResponseBean2);
                                            newsResponseBean.setChannelId(channelBean1.getId());
                                            allChannelList.add(newsResponseBean);
                                            map.put(channelBean1.getId(), channelBean1);
                                        }
                                        audioPlayer.setLiveChannelHashMap(map);
                                        audioPlayer.setUp(allChannelList, true, index);
                                        audioPlayer.setMediaType(MediaType2.rftMedia, channelId);
                                    } else {
                                        NewsItemBean newsResponseBean = new NewsItemBean();
                                        newsResponseBean.setContentType(5);
                                        NewsArticleBean newsResponseBean2 = new NewsArticleBean();
                                        newsResponseBean2.setMCoverImg_s(videoPlayer.getmCoverOriginUrl());
                                        newsResponseBean2.setMoVideoPath(playingUrl);

                                        newsResponseBean.setArticleBean(newsResponseBean2);
                                        List<NewsItemBean> list = new ArrayList<>();
                                        list.add(newsResponseBean);
                                        audioPlayer.setUp(list, true, 0);
                                        audioPlayer.setMediaType(MediaType2.audio, channelId);
                                    }

                                    // Starts audio and marks the audio player as last listener,
                                    // which onResume checks before closing the float window.
                                    audioPlayer.getStartButton().performClick();
                                    VideoPlaybackManager.getInstance().setLastListener(audioPlayer);
                                    ((BaseActivity) context).showFloatWindowDelay();
                                }
                            }
                        }
                    }
                }, 600);
            }
        }
    }

    /**
     * Sends a page-enter event named after the navigation channel; nothing is sent when the
     * channel is null.
     */
    private void reportChannelEnter() {
        if (channel != null) {
            AnalyticsTracker.getInstance().trackPage(true, channel.getName());
        }
    }

    private void reportChannelLeave() {
        if (channel != null) {
            AnalyticsTracker.getInstance().trackPage(false, channel.getName());
        }
    }

    @Override
    public void onDestroy() {
        if (rtfType == 2) {
            if (videoPlayer != null) {
                videoPlayer.releasePayDialog();
            }
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }


        if (epgTimer != null) {
            epgTimer.cancel();
            epgTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (VideoPlaybackManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlaybackManager.releaseVideoPlayback();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (VideoPlaybackManager.exitFullscreenIfShown(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Returns without attaching if the context or layout manager is missing, or if the page at
     * index is not laid out. Any previous player is released and detached from its parent before a
     * new one is built.
     */
    private void attachPlayerToItem(RecyclerView recyclerView, int index, EPGBean epgBean) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null == context || null == layoutManager) {
            return;
        }
        View itemView = layoutManager.findViewByPosition(index);
        if (itemView == null) return;

        ViewGroup container = itemView.findViewById(R.id.video_player_container);

        if (videoPlayer != null) {
            videoPlayer.release();
            if (videoPlayer.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
            }
        }

        videoPlayer = new XYTVPlayer(context);
        videoPlayer.setNotify(rtfType == 2);
        // On completion the player leaves full screen and releases shared playback. On the live
        // path setupLivePlayer installs the same callback again.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                currentPlayId = null;
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoPlaybackManager.releaseVideoPlayback();
            }
        });

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });

        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setThumbPlay(true);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);

        container.addView(videoPlayer);
        // Uses the same index as the carousel page to pick the channel bean from the strip.
        currentLiveBean = channelAdapter.getItem(index);
        videoPlayer.setShowSmall(AppFlags.isChannelF() && rtfType == 1);
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With overlay permission, inline playback is released and the stream moves to a
                // floating player 224×126 dp. Its x is screen width minus 224 dp and its y is
                // screen height minus 226 dp, and it resumes from the inline player's current
                // position.
                if (OverlayPermission.hasPermission(videoPlayer.getContext())) {
                    VideoPlaybackManager.releaseVideoPlayback();
                    CoreApplication.instance().setRtfLiveBean(currentLiveBean);
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.get());
                    floatPlayerView.setPlayInfo(currentLiveBean.getUrl(), channelId, 1001, currentLiveBean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), true);

                    AudioControl.with(AppContext.get())
                            .setView(floatPlayerView)
                            .setWidth(DisplayUtils.dp2px(224))
                            .setHeight(DisplayUtils.dp2px(126))
                            .setX(DisplayUtils.getScreenWidth(AppContext.get()) - DisplayUtils.dp2px(224))
                            .setY(DisplayUtils.getScreenHeight(AppContext.get()) - DisplayUtils.dp2px(226))
                            .setSnapMode(2)
                            .setDraggable(false)
                            .show();


                    AudioControl.getInstance().dismiss();
                }

            }
        });

        // 有节目单信息时按节目单播放
        if (epgBean == null) {
            setupLivePlayer(videoPlayer, currentLiveBean.getIsBroadcastImg(), currentLiveBean.getCoverImg(), currentLiveBean.getUrl());
        } else {
            // With an EPG entry, playback goes through PlaybackLauncher, which autoplays only when
            // the fragment is resumed and visible.
            PlaybackLauncher.instance.playWithEpg(rtfType, true, videoPlayer, currentLiveBean, epgBean, false, this.isResumed() && getUserVisibleHint());
        }
    }

    /**
     * Type 2 plays in audio mode when broadCastImg is 0 and loads a normal cover; other types play
     * video with cover mode B. The source is set up lazily and starts only when the page is
     * resumed and visible.
     */
    private void setupLivePlayer(XYTVPlayer videoPlayer, int broadCastImg, String coverImgUrl, String videoPlayUrl) {
        if (rtfType == 2) {
            videoPlayer.setAudio(broadCastImg == 0);
            videoPlayer.loadCoverImage(coverImgUrl, R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.setAudio(false);
            videoPlayer.loadCoverModeB(coverImgUrl, R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setLive(true);
        videoPlayer.setShowSmall(AppFlags.isChannelF() && rtfType == 1);
        videoPlayer.hideProgressWidgets();
        videoPlayer.setPlayButtonPosition(1);
        videoPlayer.setUpLazy(videoPlayUrl, false, null, null, "");
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.onPlaceholderHook();
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                currentPlayId = null;
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoPlaybackManager.releaseVideoPlayback();
            }
        });

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });

        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setThumbPlay(true);


        // 页面可见时自动播放
        if (isResumed() && getUserVisibleHint()) {
            videoPlayer.getStartButton().performClick();
        }

    }

    /**
     * A strip tap only moves the carousel. The page listener then handles selection, players and
     * EPG, so taps and swipes follow one path.
     */
    private void onChannelItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ViewPager2 carousel = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (null != carousel) {
            carousel.setCurrentItem(position);
        }
    }

    private void openCurrentChannelDetail() {
        // Ignores rapid repeat clicks, and clicks before any channel list has arrived.
        if (ClickUtils.isFastClick() || channelAdapter == null) {
            return;
        }
        // Opens the detail page for the strip entry whose id matches the selection; nothing
        // happens if no entry matches.
        String currentChannelId = channelAdapter.getSelectedChannelId();
        if (!TextUtils.isEmpty(currentChannelId)) {
            for (RTFLiveBean channelBean : channelAdapter.getData()) {
                if (TextUtils.equals(channelBean.getId(), currentChannelId)) {
                    RFTFragment.skipChannelDetail(channelBean, rtfType);
                    return;
                }
            }
        }
    }

    /**
     * Programs with isLiving 1 open the live detail page with room data. Others open the VOD
     * detail route for rtfType. Each click also posts an AddCountEvent whose code depends on
     * whether rtfType is 2.
     */
    private void onProgramItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ProgramBean programBean = programAdapter.getItem(position);
        if (1 == programBean.getIsLiving()) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programBean.getChannelId());
            bundle.putString("roomId", programBean.getRoomId());
            bundle.putInt("chatRoomType", programBean.getChatRoomType());
            bundle.putInt("chatType", programBean.getChatType());
            bundle.putInt("RTFType", rtfType);
            AppRouter.openPageWithBundle("/rft/RftLiveDetailActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programBean.getChannelId());
            bundle.putString("programId", programBean.getId());
            bundle.putString("programCover", programBean.getCover());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", programBean.getProgramName());
            bundle.putString("share_url", programBean.getShareUrl());
            bundle.putString("roomId", programBean.getRoomId());
            bundle.putInt("chatRoomType", programBean.getChatRoomType());
            bundle.putInt("chatType", programBean.getChatType());
            AppRouter.openPageWithBundle(AppFlags.getRftVodDetailPath(rtfType), bundle);
        }
        if (2 == rtfType) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
        }
    }

}
