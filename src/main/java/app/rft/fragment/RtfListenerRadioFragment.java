/*
 * Shows live radio channels as a horizontal list above a shared audio player and a ViewPager2 of
 * tabbed pages, and plays whichever channel is selected. A lazy-load resume or a pull-to-refresh
 * calls requestLiveList, which creates the presenter on first use; the presenter answers through
 * handleLiveListResult or handleError. A loaded list selects a channel and passes it to
 * playChannel, which keeps the list selection, the pager pages, the player and page statistics in
 * step. A ChangeProgramEvent arriving on EventBus switches the same player to a program of the
 * selected channel. onPause and onResume share the pausedWhilePlaying flag to pause playback when
 * the user leaves and continue it on return.
 */
package app.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.advert.AppFlags;
import analytics.AnalyticsTracker;
import audio.AudioControl;
import app.base.BaseRecyclerFragment;
import app.download.ClickUtils;
import app.player.VideoPlaybackManager;
import app.rft.adapter.RadioPagerAdapter;
import app.rft.adapter.RtfLiveAdapter;
import playback.PlaybackLauncher;
import app.ui.PageStatistics;
import app.ui.ShareDialogManager;
import app.ui.StatusBarUtils;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.FragmentRftListenerRadioBinding;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.base.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/rft/rftListenerRadioFragment")
public class RtfListenerRadioFragment extends BaseRecyclerFragment<FragmentRftListenerRadioBinding> implements RtfListWrapper.View {

    /**
     * Filled by ARouter injection in initData and sent as the request type; a value of 2 also
     * changes the statistics page types and makes onResume show the cover image.
     */
    @Autowired
    public int type;

    /**
     * Optional channel passed through routing; when set, its id picks the first channel to play
     * and its name labels the analytics page events.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;
    public RtfListWrapper.Presenter presenter;
    public RadioPagerAdapter pagerAdapter;

    public UserInfoStore networkHelper;
    /**
     * Set by the delayed task in onPause and cleared in onResume once playback is resumed.
     */
    public boolean pausedWhilePlaying;

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // type is read from the arguments bundle first, then the ARouter inject call below fills
        // the @Autowired fields type and channel from the routing extras.
        type = getArguments().getInt("type");
        emptyLoad.showLoading();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        int themeColor = AppThemeInstance.getInstance().getThemeBaseColor();
        pagerAdapter = new RadioPagerAdapter(this);
        // With saving disabled the pager does not restore its own state after recreation, so its
        // pages are rebuilt from pagerAdapter.
        viewBinding.viewPager.setSaveEnabled(false);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.viewPager.setOffscreenPageLimit(3);
        // The callback fires on every page change, but only selecting index 2 posts the event.
        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The third page is told to refresh its start time when shown
                if (position == 2) {
                    RftStartTimeEvent rftStartTimeEvent = new RftStartTimeEvent(true);
                    EventBus.getDefault().post(rftStartTimeEvent);
                }
            }
        });
        int navBgColor = ContextCompat.getColor(context, R.color.black);
        viewBinding.tlTabs.setTabTextColors(navBgColor, themeColor);
        viewBinding.tlTabs.setSelectedTabIndicatorColor(themeColor);

        // Tab titles come from one of two string arrays, indexed by page position, so the chosen
        // array needs an entry for every page the adapter reports.
        if (AppFlags.isChannelPrimary()) {
            new TabLayoutMediator(viewBinding.tlTabs, viewBinding.viewPager, (tab, position) -> bindAywTabTitle(tab, position)).attach();
        } else {
            new TabLayoutMediator(viewBinding.tlTabs, viewBinding.viewPager, (tab, position) -> bindRadioTabTitle(tab, position)).attach();
        }

        viewBinding.ivAllChannel.setOnClickListener(new View.OnClickListener() {

            // Channels with link type 1 open their other URL in a web page through the /main/url
            // route instead of playing; any other channel is scrolled into view and played.
            private void handleChannelClick(RTFLiveBean channel) {
                if (channel.getLinkType() == 1) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, channel.getTitle(), channel.getOtherUrl()))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                } else {
                    recyclerView.scrollToPosition(adapter.getItemPosition(channel));
                    playChannel(channel);
                }
            }

            @Override
            public void onClick(View v) {
                // Repeated taps within the ClickUtils interval are dropped so only one dialog
                // opens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                int[] location = new int[2];
                viewBinding.llChannelContainer.getLocationOnScreen(location);
                // The dialog is placed just below the channel bar
                AllChannelDialog dialog = AllChannelDialog.newInstance(location[1] - StatusBarUtils.getStatusBarHeight(context), ((RtfLiveAdapter) adapter).getSelectedItem(), (ArrayList) adapter.getData());
                // this refers to the anonymous click listener, so the dialog's choice goes to
                // handleChannelClick above, and the tag on the next line is the listener class's
                // simple name.
                dialog.setListener(this::handleChannelClick);
                dialog.show(getChildFragmentManager(), this.getClass().getSimpleName());
            }
        });
        viewBinding.ivShare.setOnClickListener((v) -> onShareClicked(v));
    }

    private void bindAywTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(context.getResources().getStringArray(R.array.ayw_rtf_radio_channels)[position]);
    }

    private void bindRadioTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(context.getResources().getStringArray(R.array.rtf_radio_channels)[position]);
    }

    private void onShareClicked(View v) {
        // Shares whichever channel the list currently marks as selected.
        RTFLiveBean selectedItem = ((RtfLiveAdapter) adapter).getSelectedItem();
        final ShareInfo shareModel = ShareInfo.getShareInfo(selectedItem);
        ShareDialogManager.getInstance().showShareSheetWithFlags(getActivity(), shareModel, false, true);
    }

    @Override
    public boolean onBackPressed() {
        // A back press first leaves a fullscreen player and is consumed; only when nothing was
        // fullscreen does normal back handling run.
        if (VideoPlaybackManager.exitFullscreenIfShown(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Paired with reportChannelStop: onResume sends the start event and onPause the stop event,
     * both under the injected channel's name and only when a channel was injected.
     */
    public void reportChannelStart() {
        if (channel != null) {
            AnalyticsTracker.getInstance().trackPage(true, channel.getName());
        }
    }

    public void reportChannelStop() {
        if (channel != null) {
            AnalyticsTracker.getInstance().trackPage(false, channel.getName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the delayed check in onPause, which asks it whether playback should pause when
        // the user leaves.
        networkHelper = UserInfoStore.getInstance(BaseApplication.instance());
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus before the player is released, so a late ChangeProgramEvent
        // does not reach a player whose resources are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewBinding.audioPlayer.releaseResources();
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent gaps of dimen12 go before the first item, between items and after the last
        // item of the horizontal channel list.
        return new VerticalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen12)
                .drawable(R.color.trans)
                .showFirstDivider()
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter<RTFLiveBean, BaseViewHolder> getRecyclerAdapter() {
        return new RtfLiveAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The adapter parameter shadows the field, but both casts work on the clicked list's
        // adapter.
        RTFLiveBean item = (RTFLiveBean) adapter.getItem(position);
        // Tapping the channel that is already selected does nothing; this relies on playChannel
        // having set a selection after the list loaded.
        if (TextUtils.equals(item.getId(), ((RtfLiveAdapter) adapter).getSelectedItem().getId())) {
            return;
        }

        if (item.getLinkType() == 1) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, item.getTitle(), item.getOtherUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
        } else {
            playChannel(item);
        }
    }

    @Override
    public void onRefresh(@org.jetbrains.annotations.NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refreshing reloads the whole list, and handleLiveListResult then selects and plays a
        // channel again.
        requestLiveList();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        requestLiveList();
    }

    @Override
    public void onResume() {
        super.onResume();
        reportChannelStart();
        // Only playback that was running when onPause's task ran is continued, and only while
        // AudioControl reports no other audio playing; otherwise the flag stays set and the next
        // resume tries again.
        if (pausedWhilePlaying) {
            if (!AudioControl.isPlaying()) {
                pausedWhilePlaying = false;
                viewBinding.audioPlayer.onVideoResume();
            }
            // For type 2 the cover image is shown on return whether or not playback resumed.
            if (type == 2) {
                viewBinding.audioPlayer.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportChannelStop();
        // Remember whether playback was running so onResume can continue it
        viewBinding.audioPlayer.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The check runs 600 ms after onPause; when shouldPauseOnLeave is false the player
                // keeps running and the flag is left unchanged.
                if (networkHelper.shouldPauseOnLeave()) {
                    // The flag is set only when the player's state is 2 at that moment, and the
                    // player is paused whatever its state.
                    if (viewBinding.audioPlayer.getCurrentState() == 2) {
                        pausedWhilePlaying = true;
                    }
                    viewBinding.audioPlayer.onVideoPause();
                }
            }
        }, 600);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pagerAdapter != null) {
            // Rebinds only the page currently shown so it reflects any change made while the
            // fragment was stopped.
            pagerAdapter.notifyItemChanged(viewBinding.viewPager.getCurrentItem());
        }
    }

    public void requestLiveList() {
        // The presenter is created once and reused for every later refresh; setPresenter can
        // replace it.
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(type);
        presenter.requestLiveList(params);
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
    }

    @Override
    public void handleError(boolean isLoadMore, String apiFlag, int errorCode, String msg) {
        // The refresh spinner stops on any error, and the empty view with the server message
        // appears only when no channels are already listed.
        refreshLayout.finishRefresh();
        showEmptyState(msg);
        // The player is released only when the failing request is the live list request, matched
        // by class name with case ignored; errors from other requests leave playback alone.
        if (RequestRTFLiveListLogic.class.getName().equalsIgnoreCase(apiFlag)) {
            if (viewBinding.audioPlayer != null) {
                viewBinding.audioPlayer.release();
            }
        }
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        refreshLayout.finishRefresh();
        emptyLoad.hide();
        List<RTFLiveBean> list = result.getList();
        // An empty or null list clears the adapter and plays nothing.
        if (list == null || list.isEmpty()) {
            ((RtfLiveAdapter) adapter).setList(null);
        } else {
            ((RtfLiveAdapter) adapter).setList(list);
            // The first channel is the default; when an injected channel's id matches, that entry
            // wins, and since the loop does not stop, the last matching entry is used. For ids [a,
            // b, c] and channel id b, b is played.
            RTFLiveBean selectItem = list.get(0);
            if (channel != null) {
                String id = channel.getId();
                for (RTFLiveBean bean : list) {
                    if (TextUtils.equals(bean.getId(), id)) {
                        selectItem = bean;
                    }
                }
            }
            playChannel(selectItem);
        }
        // Called on success too, but showEmptyState shows the empty view only when the adapter
        // ended up with no items.
        showEmptyState(getString(R.string.error_no_live_data));
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse result) {
        // Each of these handlers passes the result straight to the interface's default
        // implementation and adds no handling of its own.
        RtfListWrapper.View.super.handleNewsLiveProgramList(result);
    }

    @Override
    public void handleEPGResult(EPGResult result) {
        RtfListWrapper.View.super.handleEPGResult(result);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        RtfListWrapper.View.super.handleVodProgramList(result);
    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        RtfListWrapper.View.super.handleVodIsClassification(result);
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {
        RtfListWrapper.View.super.handleVodClassificationResult(result);
    }

    /**
     * Order matters: the list selection is set first because the share button, item clicks and
     * ChangeProgramEvent all read it, then every pager page is rebound to the new channel before
     * playback and statistics.
     */
    public void playChannel(RTFLiveBean bean) {
        ((RtfLiveAdapter) adapter).setSelectedItem(bean);
        pagerAdapter.setCurrentChannel(bean);
        pagerAdapter.notifyDataSetChanged();
        playLiveAudio(bean);
        updatePlaybackInfo(false, bean, null);
    }

    public void playLiveAudio(RTFLiveBean bean) {
        String url = bean.getUrl();
        XYRadioPlayer player = viewBinding.audioPlayer;
        // The player's audio mode is on when getIsBroadcastImg() is 0 and off for any other value.
        player.setAudio(bean.getIsBroadcastImg() == 0);
        // Resetting before setUpLazy drops the previous channel's source so the new URL is loaded
        // fresh.
        player.resetPlayer();
        player.setUpLazy(url, false, null, null, bean.getChannelName());
        player.loadCoverImage(bean.getCoverImg(), R.drawable.vc_default_image_16_9);
        player.setLive(true);
        player.setThumbPlay(true);
        player.setShowSmall(false);
        player.initControlViews();
        player.setPlayButtonPosition(1);
        player.getBackButton().setVisibility(View.INVISIBLE);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.updateControlViews();
        // When the stream completes, fullscreen is left first and then the shared video playback
        // is released.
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

        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(context, false, true);
            }
        });
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        // Playback starts on its own only while the fragment is resumed; otherwise the player is
        // set up and waits.
        if (isResumed()) {
            player.getStartButton().performClick();
        }
        // A channel with no URL still gets its views configured, but the player is released right
        // after, so nothing plays.
        if (TextUtils.isEmpty(url)) {
            player.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        EPGBean epgBean = event.getEpgBean();
        RTFLiveBean selectedItem = ((RtfLiveAdapter) adapter).getSelectedItem();
        // Events are ignored until a channel is selected, and also when the program belongs to a
        // different channel id.
        if (selectedItem == null) {
            return;
        }
        if (!TextUtils.equals(selectedItem.getId(), event.getBelongToChannelId())) {
            return;
        }
        boolean hasEPG = event.isLive();
        RTFLiveBean channelBean = ((RtfLiveAdapter) adapter).getSelectedItem();
        // event.isLive() is passed on as the EPG flag, together with type and the selected
        // channel, so PlaybackLauncher can switch the shared player to the chosen program.
        PlaybackLauncher.INSTANCE.playEpg(type, hasEPG, viewBinding.audioPlayer, channelBean, epgBean, true);
        updatePlaybackInfo(true, channelBean, epgBean);
    }

    /**
     * Fills the page info from the program when isEPG is true and from the channel otherwise; page
     * types are 27/26 for programs and 23/22 for channels, picking the first when type is 2, for
     * example a type 2 channel gives 23. A null bean still reports an empty PageInfoBean.
     */
    public void updatePlaybackInfo(boolean isEPG, RTFLiveBean channelBean, EPGBean epgBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (isEPG) {
            if (epgBean != null) {
                pageInfoBean.setId(epgBean.getId());
                pageInfoBean.setTitle(epgBean.getTitle());
                pageInfoBean.setUrl(epgBean.getPlayBackUrl());
                pageInfoBean.setCreateTime(epgBean.getCreatetime());
                pageInfoBean.setPageType(type == 2 ? 27 : 26);
            }
        } else {
            if (channelBean != null) {
                pageInfoBean.setId(channelBean.getId());
                pageInfoBean.setTitle(channelBean.getChannelName());
                pageInfoBean.setUrl(channelBean.getUrl());
                pageInfoBean.setCreateTime(channelBean.getCreatetime());
                pageInfoBean.setPageType(type == 2 ? 23 : 22);
            }
        }
        PageStatistics.report(pageInfoBean);
    }

    public void showEmptyState(String msg) {
        // The empty view is shown only when there is no adapter or it holds no items, so a failed
        // refresh keeps an existing list visible.
        if (adapter == null || adapter.getItemCount() <= 0) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, msg);
        }
    }
}
