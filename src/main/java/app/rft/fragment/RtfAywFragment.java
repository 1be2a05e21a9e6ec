/*
 * Shows a channel's live streams as a swipeable carousel above a two-column grid of featured
 * programs, playing the selected channel inline and switching programs by the day's schedule. A
 * refresh or lazy load requests the live channel list and the program grid together. The channel
 * list result builds the carousel and a horizontal channel strip that share one index, picks a
 * channel and requests that channel's schedule. The schedule result starts whichever entry is
 * airing now and sets a java.util.Timer for the next start, which reschedules itself the same way.
 * At most one inline player is held in the player field; it is tagged with this instance's tag so
 * shared playback is released only when it belongs here.
 */
package app.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import analytics.AnalyticsTracker;
import app.app.pager.CarouselCallback;
import app.base.BaseRecyclerFragment;
import app.advert.AppFlags;
import app.advert.DateUtil;
import decoration.SpaceItemDecoration;
import app.widget.DisplayUtils;
import app.download.AppContext;
import app.download.ClickUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import floatwindow.AudioControl;
import app.download.ImageLoader;
import app.player.VideoPlaybackManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.repository.LocalDataCache;
import app.rft.adapter.LiveChannelAdapter;
import app.rft.adapter.ProgramAdapter;
import playback.PlaybackLauncher;
import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.AppRouter;
import permission.OverlayPermission;
import app.ui.ShareDialogManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftAywBinding;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.dravator.basic.rft.widget.CenterLayoutManger;
import com.dravator.carousel.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed fragment that acts as the view for RtfListWrapper, receiving live list, schedule and
 * featured program results from the presenter and driving one inline player inside the current
 * carousel page.
 */
@Route(path = "/rft/rftAYWFragment")
public class RtfAywFragment extends BaseRecyclerFragment<FragmentRftAywBinding> implements RtfListWrapper.View {

    /**
     * Schedule of the selected channel. scheduleEpgSwitch scans it from the start and stops at the
     * first entry that has not ended, so it relies on entries being in ascending time order.
     */
    public List<EPGBean> epgList = new ArrayList<>();
    @Autowired(name = "channel")
    public ChannelBean channel;
    /**
     * Selects which variant of the feature is shown; value 2 switches on audio mode, cover-based
     * resume and a different count event, and 1 is the only value that allows the small floating
     * window.
     */
    @Autowired
    public int rtfType;
    public RecyclerView carouselRecyclerView; // 轮播图的 RecyclerView
    public XYTVPlayer player; // 播放器
    public LiveChannelAdapter channelAdapter; // 直播列表适配器
    public LinearSnapHelper snapHelper; // 用来使选中的item保持在中间位置
    /**
     * Replaced with a new Timer on every reschedule, because a cancelled java.util.Timer cannot
     * take new tasks.
     */
    public Timer timer;

    /**
     * Set in onPause when inline playback, or the floating window for this same channel, was
     * running; onResume reads it to restart playback once and then clears it.
     */
    public boolean resumePlayback;
    public RtfListWrapper.Presenter presenter; // 直播频道 Presenter
    /**
     * Channel bound to the current inline player, read by the small window button and compared in
     * onPause with the channel stored for the floating window.
     */
    public RTFLiveBean currentLive;

    // 处理EPG
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            activity.runOnUiThread(() -> checkPlaying());
        }

        // If the fragment is resumed, visible and its player is paused, the schedule is left
        // alone; in every other case the next program switch is computed again.
        private void checkPlaying() {
            if (isResumed() && isVisible() && getUserVisibleHint() && player != null && player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                // do nothing
            } else {
                rescheduleEpg();
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the "type" argument into rtfType before anything is requested, so getArguments
        // must not be null here.
        rtfType = getArguments().getInt("type");
        emptyLoad.showLoading();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Tapping either the current program name or the program guide label opens the detail page
        // of the channel selected in the strip.
        viewBinding.tvCurrentProgramName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToChannelDetail();
            }
        });
        viewBinding.tvProgramGuides.setOnClickListener(v -> skipToChannelDetail());
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Item spacing is 6 dp, converted to pixels for this screen density.
        return new SpaceItemDecoration((int) DisplayUtils.dp2px(context, 6));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Featured programs are laid out two per row.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ProgramAdapter(context);
    }

    @Override
    public boolean isEventBus() {
        // Opts this fragment into the base class's EventBus registration so refreshEvent receives
        // RefreshEvent posts.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is reported on every resume and paired with trackChannelStop in onPause.
        trackChannelStart();
        if (player != null && resumePlayback) {
            // Restarts only when no floating window is showing, except for rtfType 2 where it
            // restarts anyway.
            if ((!AudioControl.isShowing() || rtfType == 2) && player != null) {
                resumePlayback = false;
                if (player.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
                    // Sets this fragment's tag again before clicking start, so the shared playback
                    // state matches getVideoPlayerTag and onDestroy or onRefresh can later find
                    // and release it.
                    player.setPlayTag(getVideoPlayerTag());
                    player.getStartButton().performClick();
                }
            }
            if (rtfType == 2 && player != null) {
                // For rtfType 2 the cover image is shown again over the player after coming back.
                player.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackChannelStop();
        if (player != null) {
            // Counts as playing only when the player is in a playing state and not already paused.
            boolean isPlaying = player.isInPlayingState() && player.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE;
            // Also remembers playback when the floating window is showing the same channel id as
            // currentLive and the shared video manager is playing, so onResume picks that channel
            // up inline again.
            boolean isFloatPlaying = AudioControl.isShowing() && currentLive != null && CoreApplication.instance().getRtfLiveBean() != null && TextUtils.equals(currentLive.getId(), CoreApplication.instance().getRtfLiveBean().getId()) && GSYVideoManager.instance().isPlaying();

            if (isPlaying || isFloatPlaying) {
                resumePlayback = true;
            }
            // The player is paused on every onPause, whether or not resumePlayback was set.
            player.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        // For rtfType 2 the player's pay dialog is released before teardown.
        if (rtfType == 2) {
            if (player != null) {
                player.releasePayDialog();
            }
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // The presenter, the timer and its task are all dropped so no schedule callback reaches
        // this fragment after it is gone.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // 释放播放器资源
        if (VideoPlaybackManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlaybackManager.releaseVideoPlayback();
        }
    }

    @Override
    public boolean onBackPressed() {
        // When a fullscreen player was closed the back press is consumed and goes no further.
        if (VideoPlaybackManager.exitFullscreenIfShown(context)) {
            return true; // 全屏已退出，不再往上处理
        }
        return super.onBackPressed();
    }

    public String getVideoPlayerTag() {
        // Built from the class name and this instance's hash code, telling this fragment's player
        // apart from players started elsewhere in the shared playback manager.
        return this.getClass().getSimpleName() + this.hashCode();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        GSYVideoBaseManager videoManager = VideoPlaybackManager.getInstance();
        // Stops shared playback only if it is playing and was started by this fragment before the
        // lists are loaded again.
        if (videoManager.isPlaying() && videoManager.getPlayTag().equals(getVideoPlayerTag())) {
            //停止正常播放中的，释放全屏与暂停或者加载等等
            VideoPlaybackManager.releaseVideoPlayback();

        }
        // Both requests run on each refresh and on lazy load; requestLiveChannels is called first
        // because it creates the presenter that requestVodPrograms uses.
        requestLiveChannels();
        requestVodPrograms();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        requestLiveChannels();
        requestVodPrograms();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load more only pages the featured programs; it relies on the presenter already made by
        // an earlier lazy load or refresh.
        requestVodPrograms();
    }

    @Override
    public void handleError(boolean showLoading, String tag, int status, String message) {
        // Both refresh and load more are finished whatever request failed, and the empty view
        // shows only when both lists are empty.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showEmptyMessage(message);
        // The player is released only when the failed request is the live channel list, matched by
        // class name ignoring case.
        if (RequestRTFLiveListLogic.class.getName().equalsIgnoreCase(tag) && player != null) {
            player.release();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        ProgramBean item = (ProgramBean) adapter.getItem(position);
        // Items with isLiving equal to 1 open the live detail page with chat room data; all others
        // open a replay page whose route AppFlags picks from rtfType.
        if (1 == item.getIsLiving()) {
            //直播事件
            Bundle bundle = new Bundle();
            bundle.putString("channelId", item.getChannelId());
            bundle.putString("roomId", item.getRoomId());
            bundle.putInt("chatRoomType", item.getChatRoomType());
            bundle.putInt("chatType", item.getChatType());
            bundle.putInt("RTFType", rtfType);
            AppRouter.openPageWithBundle("/rft/RftLiveDetailActivity", bundle);
        } else {
            //回播事件
            Bundle bundle = new Bundle();
            bundle.putString("channelId", item.getChannelId());
            bundle.putString("programId", item.getId());
            bundle.putString("programCover", item.getCover());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", item.getProgramName());
            bundle.putString("share_url", item.getShareUrl());
            bundle.putString("roomId", item.getRoomId());
            bundle.putInt("chatRoomType", item.getChatRoomType());
            bundle.putInt("chatType", item.getChatType());
            AppRouter.openPageWithBundle(AppFlags.getRftVodDetailPath(rtfType), bundle);
        }
        // A count event is posted for the tapped program either way, with a different code for
        // rtfType 2 than for the other types.
        if (2 == rtfType) {
            EventBus.getDefault().post(new AddCountEvent(item.getId(), 27, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(item.getId(), 26, 0));
        }
    }

    /**
     * ItemClick 事件处理
     */
    private void onChannelSelected(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a channel in the strip only moves the carousel to the same index; the carousel's
        // page listener then changes selection, player and schedule.
        ViewPager2 viewPager = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * 在指定位置的轮播项中创建播放器并开始播放
     */
    private void setupPlayerAt(RecyclerView recyclerView, int position, EPGBean epgBean) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The page must already be laid out; if its view is not attached yet this returns without
        // playing, which is why callers go through postPlayDelayed.
        if (context == null || layoutManager == null) return;
        View childView = layoutManager.findViewByPosition(position);
        if (childView == null) return;
        ViewGroup container = childView.findViewById(R.id.video_player_container);
        // Only one player exists at a time; the old one is released and taken out of its container
        // before its replacement is built.
        if (player != null) {
            player.release();
            if (player.getParent() instanceof ViewGroup) {
                ((ViewGroup) player.getParent()).removeView(player);
            }
        }
        // A new player is built for each call and tagged with this fragment's tag so later release
        // checks recognize it.
        player = new XYTVPlayer(context);
        player.setPlayTag(getVideoPlayerTag());
        player.setNotify(rtfType == 2);
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // When a stream ends while in fullscreen, fullscreen is left first and then the
                // shared playback is released.
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                VideoPlaybackManager.releaseVideoPlayback();
            }
        });
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(context, false, true));

        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(true);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        player.setThumbPlay(true);
        player.getBackButton().setVisibility(View.INVISIBLE);
        container.addView(player);
        // currentLive is taken from the channel strip at the same index as the carousel page,
        // since both are filled from the same list.
        currentLive = channelAdapter.getItem(position);
        //判断是否显示小窗
        player.setShowSmall(AppFlags.isChannelF() && rtfType == 1);
        player.getmIvShowSmall().setOnClickListener(v -> {
            // Without overlay permission the button does nothing.
            if (!OverlayPermission.hasPermission(player.getContext())) {
                return;
            }
            // Inline playback stops and the channel is stored on the application object, which is
            // what onPause compares with to detect floating playback of this channel.
            VideoPlaybackManager.releaseVideoPlayback();
            CoreApplication.instance().setRtfLiveBean(currentLive);
            FloatPlayerView aLivePlayView = new FloatPlayerView(AppContext.get());
            // The floating player continues from the inline player's current position in the same
            // stream.
            aLivePlayView.setPlayData(
                    currentLive.getUrl(),
                    currentLive.getId(),
                    1001,
                    currentLive.getTitle(),
                    player.getGSYVideoManager().getCurrentPosition(),
                    true);
            // The window is 224 by 126 dp with its right edge on the screen edge; y is screen
            // height minus 226 dp, so its bottom edge sits 100 dp above the bottom of the screen.
            AudioControl
                    .with(AppContext.get())
                    .setView(aLivePlayView)
                    .setWidth(DisplayUtils.dp2px(224))
                    .setHeight(DisplayUtils.dp2px(126))
                    .setX(DisplayUtils.getScreenWidth(AppContext.get()) - DisplayUtils.dp2px(224))
                    .setY(DisplayUtils.getScreenHeight(AppContext.get()) - DisplayUtils.dp2px(226))
                    .setMoveType(2)
                    .setDesktopShow(false)
                    .build();
            AudioControl.get().show();
        });

        // Without a schedule entry the channel's own live url is played with its cover; with one,
        // PlaybackLauncher plays that entry.
        if (epgBean == null) {
            configurePlayer(player, currentLive.getIsBroadcastImg(), currentLive.getCoverImg(), currentLive.getUrl());
        } else {
            PlaybackLauncher.INSTANCE.playEpg(rtfType, true, player, currentLive, epgBean, false);
        }
    }


    @Override
    public void handleEPGResult(EPGResult result) {
        // The list is cleared before the status check, so a failed response also leaves no entries
        // for the timer to act on.
        epgList.clear();
        refreshLayout.finishRefresh();
        if (result.status == 200) {
            epgList.addAll(result.getList());
            RTFLiveBean liveBean = null;
            ViewPager2 viewPager = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
            if (viewPager != null) {
                // The channel is taken from the carousel's current page; if the pager is not found
                // it stays null and no fallback list is made.
                int currentIndex = viewPager.getCurrentItem();
                liveBean = channelAdapter.getItem(currentIndex);
            }
            // When a channel with recording open has no schedule, 24 hourly entries are built for
            // the response's date, so scheduling still has slots to switch between.
            if ((epgList == null || epgList.isEmpty()) && liveBean != null && liveBean.isOpenRecord()) {
                epgList = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                Date date = DateUtil.parse(result.getDateTime(), "yyyy-MM-dd");
                calendar.setTime(date);
                for (int i = 0; i < 24; i++) {
                    // Each entry spans one hour: with i = 9 it starts at 09:00:00 and ends at
                    // 09:59:59 of that date, and its id is the start time in milliseconds as text.
                    calendar.set(Calendar.HOUR_OF_DAY, i);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    long startTime = calendar.getTimeInMillis();
                    EPGBean epgBean = new EPGBean();
                    epgBean.setId(String.valueOf(startTime));
                    epgBean.setTitle(context.getString(R.string.highlight));
                    epgBean.setChannelId(liveBean.getId());
                    epgBean.setStartTime(startTime);
                    epgBean.setIsBroadcastImg(liveBean.getIsBroadcastImg());
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    epgBean.setEndTime(calendar.getTimeInMillis());
                    epgList.add(epgBean);
                }
            }
            // Runs only for status 200; it plays the entry airing now and sets the timer for the
            // next one.
            scheduleEpgSwitch();
        }
    }

    public void playEpgProgram(EPGBean epgBean) {
        if (channelAdapter == null) {
            return;
        }
        // 自动播放
        ViewPager2 viewPager = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        // viewPager 有可能为空
        if (viewPager == null) {
            return;
        }
        // The entry is played on the channel shown on the current carousel page.
        int currentIndex = viewPager.getCurrentItem();
        RTFLiveBean rtfLiveBean = channelAdapter.getItem(currentIndex);
        if (player != null) {
            // A player that exists but is not playing is left alone, and the program name is not
            // updated either.
            if (player.isInPlayingState()) {
                PlaybackLauncher.INSTANCE.playEpg(rtfType, true, player, rtfLiveBean, epgBean, false);
            } else {
                return;
            }
        } else {
            // With no player yet, one is built after the delay and set up to play this entry.
            postPlayDelayed(carouselRecyclerView, currentIndex, epgBean);
        }
        if (!epgBean.isShield() && !rtfLiveBean.isOpenRecord()) {
            viewBinding.tvCurrentProgramName.setText(epgBean.getTitle());
        } else {
            viewBinding.tvCurrentProgramName.setText(epgBean.getTitle());
        }
    }

    /**
     * 开始 EPG 定时任务
     */
    public final void scheduleEpgSwitch() {
        // Example: entries 08:00–09:00, 09:00–10:00, 10:00–11:00 and now 09:30 give current index
        // 1 and next index 2, so entry 1 plays and the timer fires in 30 minutes.
        long now = System.currentTimeMillis();
        int currentPlayingIndex = -1;
        int nextIndex = -1;

        for (int i = 0; i < epgList.size(); i++) {
            // An entry that has not started yet means nothing is airing now; only the timer is
            // set, for that entry's start.
            if (epgList.get(i).getStartTime() > now) {
                nextIndex = i;
                break;
            }
            // The first started entry whose end time is at or after now is the one airing, and the
            // following entry is next.
            if (epgList.get(i).getEndTime() >= now) {
                currentPlayingIndex = i;
                nextIndex = i + 1;
                break;
            }
        }
        if (currentPlayingIndex > -1) {
            playEpgProgram(epgList.get(currentPlayingIndex));
        }
        // If every entry has ended nextIndex stays -1, and if the airing entry is the last one
        // nextIndex equals the size, so in both cases no timer is set.
        if (nextIndex < epgList.size() && nextIndex >= 0 && epgList.get(nextIndex) != null) {
            final long delay = epgList.get(nextIndex).getStartTime() - now;
            // A next entry whose start is already at or before now cannot be waited for, so the
            // scan moves on to the first later entry with a start still ahead.
            if (delay <= 0) {
                int nextNextIndex = nextIndex + 1; // 未播放元素下方查找的时候要+1，否则会和它自身的时间比较
                while (nextNextIndex < epgList.size()) {
                    // 如果找到，就把下一个EPG开始时延加入到定时器
                    if (epgList.get(nextNextIndex).getStartTime() - now > 0) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Timer runs tasks on its own thread, so each task hops back to the UI
                        // thread before touching views or the player.
                        timer = new Timer();
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                activity.runOnUiThread(RtfAywFragment.this::rescheduleEpg);
                            }
                        };
                        timer.schedule(timerTask, epgList.get(nextNextIndex).getStartTime() - now);
                        break;
                    }
                    nextNextIndex++;
                }
            } else {
                // A new Timer and a new TimerTask are made for each schedule because a cancelled
                // timer or an already scheduled task cannot be scheduled again.
                if (timer != null) {
                    timer.cancel();
                    timerTask.cancel();
                }
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(RtfAywFragment.this::rescheduleEpg);
                    }
                };
                // When the timer fires, rescheduleEpg runs this method again, which plays the
                // entry that has started and sets the following timer.
                timer.schedule(timerTask, delay);
            }
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult choiceListResult) {
        // Shows content before looking at the list, so even an empty response hides the loading
        // state.
        finishRefreshLayout();
        emptyLoad.showContent();
        List<ProgramBean> programBeanList = choiceListResult.getList();
        if (programBeanList != null && programBeanList.size() > 0) {
            viewBinding.rlFeaturedPrograms.setVisibility(View.VISIBLE);
            // A refresh replaces the grid and a load more appends to it.
            if (isRefresh) {
                adapter.setList(programBeanList);
            } else {
                adapter.addData(programBeanList);
            }
        } else if (isRefresh) {
            viewBinding.rlFeaturedPrograms.setVisibility(View.GONE);
            showEmptyMessage(getString(R.string.error_nodata));
        }
    }

    /**
     * Entry point used by timer tasks to compute the next program switch.
     */
    public final void rescheduleEpg() {
        scheduleEpgSwitch();
    }

    public final void trackChannelStart() {
        if (channel != null) {
            // Page tracking is sent only when a channel was injected, named by that channel.
            AnalyticsTracker.getInstance().trackPage(true, channel.getName());
        }
    }

    public final void trackChannelStop() {
        if (channel != null) {
            AnalyticsTracker.getInstance().trackPage(false, channel.getName());
        }
    }

    /**
     * 请求 精选节目 列表数据
     */
    public final void requestVodPrograms() {
        ChoiceListParams choiceListParams = new ChoiceListParams();
        // The page number comes from the base class and the page size is fixed at 20 per request.
        choiceListParams.setPageNum(pageNum);
        choiceListParams.setPageSize(20);
        choiceListParams.setType(rtfType);
        // Needs a presenter; requestLiveChannels creates one if missing.
        presenter.requestVodNoCategoryList(choiceListParams);
    }

    public final void postPlayDelayed(RecyclerView recyclerView, int position, EPGBean epgBean) {
        // The 200 ms delay gives the carousel time to lay out the page at this position before
        // setupPlayerAt looks for its view.
        recyclerView.postDelayed(() -> setupPlayerAt(recyclerView, position, epgBean), 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refreshEvent(RefreshEvent event) {
        // Events are ignored while this fragment is hidden or not the page the user sees.
        if (!isVisible() || !getUserVisibleHint()) {
            // 不可见 或者 不在当前这个Fragment并列的时候，不滚动
            return;
        }
        Fragment parentFragment = getParentFragment();
        // With a parent fragment, the parent must also be user visible; with no parent the
        // fragment's own visibility is enough.
        if (parentFragment != null && parentFragment.getUserVisibleHint()) {
            recyclerView.scrollToPosition(0);
            // The grid scrolls to the top and a refresh starts after 100 ms.
            refreshLayout.autoRefresh(100);
        } else if (parentFragment == null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh(100);
        }
    }


    public final void skipToChannelDetail() {
        // Repeated fast taps are ignored, and so are taps before the channel list has loaded.
        if (ClickUtils.isFastClick() || channelAdapter == null) {
            return;
        }
        String channelId = channelAdapter.getSelectedChannelId();
        if (!TextUtils.isEmpty(channelId)) {
            // The selected id is looked up in the strip's data so the full channel bean is handed
            // to the detail page.
            for (RTFLiveBean item : channelAdapter.getData()) {
                if (TextUtils.equals(item.getId(), channelId)) {
                    RFTFragment.skipChannelDetail(item, rtfType);
                    break;
                }
            }
        }
    }

    /**
     * 请求 直播 Channel 列表
     */
    public final void requestLiveChannels() {
        if (presenter == null) {
            // The presenter is created lazily on the first channel request and kept until
            // onDestroy.
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(rtfType);
        presenter.requestLiveList(params);
    }

    public final void requestEpg(String liveId) {
        EPGParams epgParams = new EPGParams();
        epgParams.setChannelId(liveId);
        // The schedule is always for the current day, sent as yyyy-MM-dd.
        epgParams.setDateTime(DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        presenter.requestEPG(epgParams);
    }


    @Override
    public void handleLiveListResult(LiveListResult result) {
        // Channel ids are collected first so the saved last channel can be checked and turned into
        // an index.
        refreshLayout.finishRefresh();
        emptyLoad.showContent();
        List<RTFLiveBean> rftLiveBeans = result.getList();
        List<String> channelIds = new ArrayList<>();
        if (rftLiveBeans != null) {
            for (RTFLiveBean bean : rftLiveBeans) {
                channelIds.add(bean.getId());
            }
        }
        // 设置轮播图，就算没有直播频道数据，轮播图也要设置
        setupCarousel(rftLiveBeans);
        // With no channels the strip is emptied and hidden, and the empty view shows only if the
        // featured grid is also empty.
        if (rftLiveBeans == null || rftLiveBeans.isEmpty()) {
            if (channelAdapter != null) {
                channelAdapter.setList(null);
            }
            ((FragmentRftAywBinding) viewBinding).rlChannelContainer.setVisibility(View.GONE);
            showEmptyMessage(getString(R.string.error_nodata));
        } else {
            ((FragmentRftAywBinding) viewBinding).rlChannelContainer.setVisibility(View.VISIBLE);
            // The strip adapter, snap helper and centering layout manager are set up once and
            // reused on later refreshes.
            if (channelAdapter == null) {
                channelAdapter = new LiveChannelAdapter();
                channelAdapter.setOnItemClickListener(
                        RtfAywFragment.this::onChannelSelected);
                snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(((FragmentRftAywBinding) viewBinding).channelRecyclerview);
                ((FragmentRftAywBinding) viewBinding).channelRecyclerview
                        .setLayoutManager(
                                new CenterLayoutManger(context, LinearLayoutManager.HORIZONTAL, false));
                ((FragmentRftAywBinding) viewBinding).channelRecyclerview.setAdapter(channelAdapter);
            }
            channelAdapter.setList(rftLiveBeans);
            java.lang.String lastChannel =
                    new LocalDataCache(context).getLastRtfChannelId();
            // A saved last channel still in the list is selected and the carousel moves to it: ids
            // [a, b, c] with saved c move to index 2.
            if (!TextUtils.isEmpty(lastChannel) && channelIds.contains(lastChannel)) {
                channelAdapter.setSelectedChannelId(lastChannel);
                ViewPager2 viewPager =
                        viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
                if (viewPager != null) {
                    viewPager.setCurrentItem(channelIds.indexOf(lastChannel));
                }
            } else {
                // Otherwise the first channel is selected without moving the carousel.
                channelAdapter.setSelectedChannelId(rftLiveBeans.get(0).getId());
            }
            // 请求节目单
            requestEpg(channelAdapter.getSelectedChannelId());
        }
    }

    /**
     * Builds one carousel page per channel, each with a cover and a share button, and wires page
     * changes to selection, playback and schedule.
     */
    public final void setupCarousel(List<RTFLiveBean> liveBeans) {
        viewBinding.carousel.setVisibility(View.VISIBLE);
        viewBinding.carousel.setMarginToParent(16);
        viewBinding.carousel.setPages(
                new CarouselCallback<RTFLiveBean>() {
                    @Override
                    public int getLayoutId() {
                        return R.layout.layout_item_rtf_cover;
                    }

                    @Override
                    public void bindView(View itemView, RTFLiveBean data) {
                        ImageView ivImg = itemView.findViewById(R.id.iv_img);
                        ImageView ivShare = itemView.findViewById(R.id.iv_share);
                        ImageLoader.with(context)
                                .placeholder(R.drawable.vc_default_image_16_9)
                                .load(data.getCoverImg())
                                .into(ivImg);
                        // The share button on each page opens a share sheet for that page's
                        // channel.
                        ivShare.setOnClickListener(v -> shareBean(data, v));
                    }

                    private void shareBean(RTFLiveBean bean, View view) {
                        ShareInfo shareInfo = ShareInfo.getShareInfo(bean);
                        ShareDialogManager.getInstance().showShareSheetWithFlags(getActivity(), shareInfo, false, true);
                    }
                },
                liveBeans);
        final ViewPager2 viewPager =
                viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager != null) {
            // ViewPager2 hosts its pages in a RecyclerView as its first child; it is kept so
            // players can be placed into page views by position.
            View child = viewPager.getChildAt(0);
            if (child instanceof RecyclerView) {
                carouselRecyclerView = (RecyclerView) child;
            }
        }
        viewBinding.carousel.setOnPageChangeListener(
                new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The channel strip follows the carousel after 500 ms, and the selection
                        // is stored so the next list load can return to this channel.
                        viewBinding.channelRecyclerview.postDelayed(
                                () -> scrollChannelList(position), 500);
                        channelAdapter.setSelectedChannelId(liveBeans.get(position).getId());
                        new LocalDataCache(context).saveLastRtfChannelId(channelAdapter.getSelectedChannelId());
                        // The label shows the channel name until a schedule entry replaces it.
                        viewBinding.tvCurrentProgramName.setText(liveBeans.get(position).getChannelName());
                        // The steps below, including the schedule request, run only once the
                        // carousel's RecyclerView has been found.
                        if (carouselRecyclerView != null) {
                            // 释放播放器并移除所有轮播项中的 Player
                            int count = carouselRecyclerView.getChildCount();
                            // The old player is released and every visible page's container is
                            // emptied, so only the new page will hold a player.
                            if (player != null) {
                                player.release();
                                player = null;
                            }
                            for (int i = 0; i < count; i++) {
                                View view = carouselRecyclerView.getChildAt(i);
                                if (view != null) {
                                    ViewGroup container =
                                            view.findViewById(R.id.video_player_container);
                                    container.removeAllViews();
                                }
                            }
                            // Shared media is released and any completion listener is told
                            // playback ended before the new channel starts.
                            VideoPlaybackManager.getInstance().releaseMediaPlayer();
                            if (VideoPlaybackManager.getInstance().listener() != null) {
                                VideoPlaybackManager.getInstance().listener().onCompletion();
                            }
                            // Playback is set up only for channels with a url; the schedule is
                            // requested either way.
                            if (!TextUtils.isEmpty(liveBeans.get(position).getUrl())) {
                                postPlayDelayed(carouselRecyclerView, position, null);
                            }
                            requestEpg(channelAdapter.getSelectedChannelId());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    private void scrollChannelList(int position) {
                        viewBinding.channelRecyclerview.smoothScrollToPosition(position);
                    }
                });
    }

    public final void showEmptyMessage(String message) {
        // The empty view is shown only when both the grid and the channel strip have no items, so
        // data in either one keeps the content visible.
        if ((adapter == null || adapter.getItemCount() <= 0) && (channelAdapter == null || channelAdapter.getItemCount() <= 0)) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, message);
        }
    }

    public final void configurePlayer(XYTVPlayer player, int isAudio, String coverImg, String playUrl) {
        // For rtfType 2, audio mode is turned on when isAudio is 0 and the plain cover loader is
        // used; other types never use audio mode and load the cover with loadCoverModeB.
        if (rtfType == 2) {
            player.setAudio(isAudio == 0);
            player.loadCoverImage(coverImg, R.drawable.vc_default_image_16_9);
        } else {
            player.setAudio(false);
            player.loadCoverModeB(coverImg, R.drawable.vc_default_image_16_9);
        }
        player.setLive(true);
        //判断是否显示小窗
        player.setShowSmall(AppFlags.isChannelF() && rtfType == 1);
        player.hideProgressWidgets();
        player.setPlayButtonPosition(1);
        // The url is prepared lazily, so nothing loads until start is pressed.
        player.setUpLazy(playUrl, false, null, null, "");
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.onPlaceholderHook();
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                VideoPlaybackManager.releaseVideoPlayback();
            }
        });
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(context, false, true));

        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(true);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        player.setThumbPlay(true);
        // Auto-start happens only when the fragment is resumed and user visible, so a player built
        // for a hidden page waits for onResume or a tap.
        if (isResumed() && getUserVisibleHint()) {
            player.getStartButton().performClick();
        }
    }
}
