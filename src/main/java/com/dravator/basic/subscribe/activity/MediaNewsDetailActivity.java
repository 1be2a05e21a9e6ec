/*
 * Shows one subscribed-media content item with its comments, praise, collect, share, reward and
 * read-aloud controls. The item arrives as a NewsItemBean intent extra; initIntentData may embed
 * the detail fragment at once, and always asks the presenter for the full detail.
 * handleContentDetail then refreshes the shared state (mediaBean, linkType, commentCount,
 * pageLoaded) and drives loadContentFragment, which calls initCommentList to build the comment
 * adapter and CommentPresenter. loadComments does nothing until that presenter exists. The
 * comment, praise and collect results come back through the view callbacks below and update the
 * bottom bar and list in place. A listener on the app-wide audio player keeps the headset button
 * in step with playback.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter2;

import analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import callback.PraiseCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.CommentInputDialog;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.RwdUserBean;
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment;
import com.dravator.module_uar.bean.param.PageInfoBean;

import comment.CommentPresenter;

import constants.PageConstants;

import dao.MediaFollowDao2;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import helper.ContentDetailHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.player.MediaType2;
import app.player.VideoPlaybackManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import reward.RewardHelper;

import app.ui.AppRouter;
import app.ui.NewsPropertiesLoader;
import app.ui.PageStatistics;
import app.ui.ShareDialogManager;
import app.ui.SpeechHelper;

import user.UserManager;

import app.widget.DisplayUtils;
import app.download.FileUtils;
import app.download.ImageLoader;
import app.download.NightModeUtils;
import app.download.ToastUtils2;

/**
 * Registered under an ARouter path so other modules open it by path; the class serves as view for
 * the detail presenter and the comment presenter, and also as praise callback and
 * refresh/load-more listener.
 */
@Route(path = "/subscribe/contentDetailActivity")
public class MediaNewsDetailActivity extends BaseActivity<MediaContentDetailPresenter> implements MediaContentDetailWrapper.View, CommentPresenter.CommentView, CommentPresenter.CommentStateListener, PraiseCallback, CommentPresenter.CommentCallback, OnRefreshLoadMoreListener {
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.app_bar_layout)
    public AppBarLayout appbar_layout;
    @BindView(R2.id.rlCommentLayout)
    public LinearLayout rlCommentLayout;
    /**
     * Comment list; its own pull-refresh and load-more are turned off in initCommentList because
     * the enclosing SmartRefreshLayout drives paging.
     */
    @BindView(R2.id.recycler_view_comment)
    public LRecyclerView recyclerViewComment;
    /**
     * Refresh and load-more both start disabled; load-more is switched on only after a comment
     * page returns items.
     */
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.tvNoComment)
    public TextView tvNoComment;
    @BindView(R2.id.appreciates_layout)
    public AppreciatesLayout appreciates_layout;
    @BindView(R2.id.appreciates_tv)
    public TextView appreciates_tv;
    @BindView(R2.id.base_appreciates_layout)
    public LinearLayout base_appreciates_layout;
    /**
     * Holds the detail fragment when linkType is not 0; shown instead of the refresh layout in
     * that case.
     */
    @BindView(R2.id.link_frame_layout)
    public FrameLayout linkFrameLayout;
    @BindView(R2.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.ic_audio)
    public ImageButton icAudio;
    /**
     * Holds the detail fragment when linkType is 0; its height also sets where the comment section
     * starts for scrolling.
     */
    @BindView(R2.id.frame_layout)
    public FrameLayout frameLayout;
    @BindView(R2.id.bottom_bar)
    public BottomBar mBottomBar;
    @BindView(R2.id.rl_news_container)
    public RelativeLayout rl_news_container;
    @BindView(R2.id.lottie_view)
    public LottieAnimationView lottieAnimationView;
    @BindView(R2.id.rl_reward)
    public RelativeLayout rl_reward;
    @BindView(R2.id.scroll_view)
    public CustomerScrollView scrollView;
    @BindView(R2.id.tv_reward)
    public TextView tv_reward;
    /**
     * Becomes true once, in onWebViewPageFinished; handleContentDetail sets the reward row only
     * when this is already true, otherwise onWebViewPageFinished sets it.
     */
    public boolean webPageFinished = false;
    /**
     * Comment switch taken from mediaBean.getIsComment(); passed to the adapter and, together with
     * the shield flag, decides whether the comment layout is shown.
     */
    public int commentState;
    /**
     * Created lazily by loadContentFragment and reused afterwards; set back to null when the
     * detail response reports a different linkType, so the next load adds a new one to the other
     * container.
     */
    public MediaNewsDetailFragment detailFragment;
    /**
     * 0 places content in frame_layout inside the scroll view; any other value places it in
     * link_frame_layout and hides the scroll view.
     */
    public int linkType;
    /**
     * True once the fragment has been loaded; handleContentDetail loads it only while this is
     * false, and onNewIntent and onWebViewPageError reset it.
     */
    public boolean pageLoaded;
    /**
     * Starts as the media bean carried by the intent item and is replaced by each successful
     * detail response.
     */
    public MediaBean mediaBean;
    /**
     * Local comment total shown in the bottom bar; incremented on each successful post and
     * overwritten by the detail response or by a result from the comment screens.
     */
    public int commentCount;
    public CommentAdapter2 commentAdapter;
    /**
     * Wraps commentAdapter so the list can add its own rows; updateCommentPraise converts adapter
     * indexes through it before notifying.
     */
    public LRecyclerViewAdapter commentAdapterWrapper;
    public NewsItemBean newsItem;
    /**
     * Picks between a first-level comment (false) and a reply (true) in submitComment; the
     * bottom-bar input clears it and the reply icon on a comment sets it.
     */
    public boolean replyToComment;
    /**
     * Largest scrollY seen by onPageScrolled; getScrollProgress divides it by the web view height.
     */
    public double maxScrollY;
    /**
     * Created in initCommentList, released and set to null in onDestroy and onBackPressed; callers
     * check for null before use.
     */
    public CommentPresenter commentPresenter;
    public RewardHelper rewardHelper;
    public MediaContentDetailWrapper.Presenter presenter;
    /**
     * Attached to the app-wide audio player so playback events update this page's headset button.
     */
    public ListAudioPlayer.AudioPlayerListener audioListener = new ListAudioPlayer.AudioPlayerListener() {
        @Override
        public void onComplete() {
            // The shared player may call back while the view is not bound, so the button is
            // checked for null first.
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onClose() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onStart() {
            ListAudioPlayer listAudioPlayer = VideoPlaybackManager.getInstance().getAudioPlayer();
            // Bounds check before reading the current item: with a one-item list, position 0
            // passes and position 1 is skipped.
            if (listAudioPlayer.getPlayList() != null && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()) {
                NewsItemBean newsItem = (NewsItemBean) listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
                // Animates only when the item now playing is this page's content; any other item
                // leaves the plain headset icon.
                if (newsItem != null && MediaNewsDetailActivity.this.mediaBean != null && TextUtils.equals(newsItem.getId(), MediaNewsDetailActivity.this.mediaBean.getId())) {
                    startVoiceAnimation();
                }
            }
        }

        @Override
        public void onPause() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onBegin() {
            // Unlike onStart, this callback first checks that a shared player exists at all.
            if (VideoPlaybackManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer listAudioPlayer = VideoPlaybackManager.getInstance().getAudioPlayer();
                if (listAudioPlayer.getPlayList() != null && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()) {
                    NewsItemBean newsItem = (NewsItemBean) listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
                    if (newsItem != null && MediaNewsDetailActivity.this.mediaBean != null && TextUtils.equals(newsItem.getId(), MediaNewsDetailActivity.this.mediaBean.getId())) {
                        startVoiceAnimation();
                    }
                }
            }
        }
    };

    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_media_news_detail;
    }

    /**
     * Runs on creation and again from onNewIntent, so every listener and request here is set up
     * anew for each incoming item.
     */
    @Override
    public void initView() {
        // Injects ARouter-supplied fields into this activity.
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn = findViewById(R.id.right_btn);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        icAudio.setImageResource(R.drawable.vc_headset);
        // Both gestures stay off here; handleMComments later enables load-more when a page has
        // items.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mBottomBar.setBottomClickListener(new BottomBar.BottomClickListener() {
            @Override
            public void skipToCommentList() {
                if (mediaBean == null) {
                    return;
                }
                openCommentListPage();
            }

            @Override
            public void commentIconListener() {
                if (mediaBean == null) {
                    return;
                }
                openCommentListPage();
            }

            @Override
            public void addCommentListener(String comment) {
                // Text typed in the bottom bar is always a first-level comment, so the reply flag
                // is cleared before posting.
                replyToComment = false;
                // A first-level comment has no reply target or parent, hence the empty ids.
                submitComment("", comment, "");
            }

            @Override
            public void collectClickListener(int collect) {
                if (mediaBean == null) {
                    return;
                }
                MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                mediaAddCollectParams.setUserId(UserManager.getInstance().getUserId());
                mediaAddCollectParams.setContentId(mediaBean.getId());
                mediaAddCollectParams.setMediaId(mediaBean.getMediaId());
                // collect == 1 means the item is already collected, so the click removes it; the
                // tracker receives collect != 1 as the adding flag.
                if (collect == 1) {
                    presenter.mediaDelCollect(mediaAddCollectParams);
                } else {
                    presenter.mediaAddCollect(mediaAddCollectParams);
                    PageStatistics.onCollect(buildPageInfo());
                }
                if (mediaBean != null) {
                    AnalyticsTracker.getInstance().trackCollect(collect != 1, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
                }
            }

            @Override
            public void praiseClickListener(int praise) {
                togglePraise(praise);
            }

            @Override
            public void share() {
                handleShare(true);
            }
        });
        // Must run before commentState is read below, because initIntentData fills mediaBean from
        // the intent. (Not named initData: BaseActivity calls its initData hook once more after
        // initView, which would send the detail request twice.)
        initIntentData();

        // Tapping the error layout sends the detail request again.
        emptyLayout.setOnLayoutClickListener(view -> {
            requestContentDetail();
        });

        // Read after initIntentData because mediaBean is only filled there; 0 when the intent
        // carried no media bean.
        commentState = mediaBean == null ? 0 : mediaBean.getIsComment();

        // Depends on the intent having supplied the newsItemBean extra, as newsItem is
        // dereferenced here.
        ContentDetailHelper.onOpen(this, newsItem.getId());
    }

    /**
     * Sends both the item id and its content id; the reply arrives in handleContentDetail or, on
     * failure, in handleError.
     */
    public final void requestContentDetail() {
        MediaContentDetailParams contentDetailParams = new MediaContentDetailParams();
        contentDetailParams.setContentId(newsItem.getId());
        contentDetailParams.setCId(newsItem.getContentId());
        presenter.requestContentDetail(contentDetailParams);
    }

    /**
     * Shows reward-user avatars and a supporter count; the layout's visibility is changed only
     * when the list is non-empty.
     */
    public final void refreshRewardUsers() {
        if (mediaBean == null) {
            return;
        }
        if (mediaBean.getRwdUserList() != null && mediaBean.getRwdUserList().size() > 0) {
            base_appreciates_layout.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<>();
            for (RwdUserBean rewardBean : mediaBean.getRwdUserList()) {
                urls.add(rewardBean.getHeadImg());
            }
            appreciates_layout.setUrls(urls);
            int count = mediaBean.getRewardCount();
            String text = "";
            // Counts above 10000 are shown in units of ten thousand with one decimal: 12345 gives
            // 1.2345, formatted as "1.2万人已支持"; exactly 10000 stays as "10000人已支持".
            if (count > 10000) {
                double affectPerson = count / 10000.0;
                text = format(affectPerson) + "万人已支持";
            } else {
                text = count + "人已支持";
            }
            appreciates_tv.setText(text);
        }
    }


    /**
     * Requests the next page (pageNum, pageSize) only for unshielded content once the comment
     * presenter exists; otherwise it just stops the refresh indicator and turns load-more off.
     */
    public final void loadComments() {
        if (mediaBean != null && mediaBean.getIsShield() == 0 && commentPresenter != null) {
            MQueryCommentsParams mQueryCommentsParams = new MQueryCommentsParams();
            mQueryCommentsParams.setId(mediaBean.getId());
            mQueryCommentsParams.setPageNum(pageNum);
            mQueryCommentsParams.setPageSize(pageSize);
            commentPresenter.queryComments(mQueryCommentsParams);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 展示回复框
     */
    public final void showReplyDialog(String userName, String replyId, String firstCommentId) {
        // On submit, onReplyClick passes the replied comment id and its first-level id to
        // submitComment; the post becomes a reply only if replyToComment was already set by the
        // item click.
        CommentInputDialog commentInputDialog = new CommentInputDialog(context, userName);
        commentInputDialog.setOnReplyListener((dialog, comment) -> onReplyClick(replyId, firstCommentId, dialog, comment));
        commentInputDialog.show();
    }


    private void onReplyClick(String replyId, String firstCommentId, View dialog, String comment) {
        submitComment(replyId, comment, firstCommentId);
    }


    /**
     * Reads the item from the intent and, for free direct-link content (url present, price at most
     * 0, linkType 0), loads the page straight away without waiting for the detail response.
     */
    public final void initIntentData() {
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        if (newsItem != null) {
            mediaBean = newsItem.getMediaBean();
        }
        if (newsItem != null && mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl()) && mediaBean.getPrice() <= 0 && mediaBean.getLinkType() == 0) {
            // Error type 4 is set before the page is shown; its meaning lies in EmptyLayout.
            emptyLayout.setErrorType(4);
            if (!TextUtils.isEmpty(mediaBean.getUrl())) {
                linkType = mediaBean.getLinkType();
                loadContentFragment();
                // Marks the page as loaded so handleContentDetail does not load the fragment a
                // second time.
                pageLoaded = true;
            }
            // The detail request is sent on both branches; only the early fragment load differs.
            requestContentDetail();
        } else {
            requestContentDetail();
        }
        // Binds the shared player, if one exists, to this page's listener so the headset button
        // reflects current playback.
        if (VideoPlaybackManager.getInstance().getAudioPlayer() != null) {
            VideoPlaybackManager.getInstance().getAudioPlayer().setListener(audioListener);
        }
    }

    /**
     * Needs mediaBean to be non-null. The first call builds the fragment through ARouter with the
     * ids and media bean and adds it to the container chosen by linkType; commitAllowingStateLoss
     * avoids an exception if state was already saved. Later calls only reload the URL.
     */
    public final void loadContentFragment() {
        if (detailFragment == null) {
            detailFragment = (MediaNewsDetailFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsDetailFragment").withString("contentId", newsItem.getId())
                    .withString("cId", newsItem.getContentId()).withParcelable("media_bean", mediaBean).navigation();
            getSupportFragmentManager().beginTransaction().add(linkType == 0 ? R.id.frame_layout : R.id.link_frame_layout, detailFragment).commitAllowingStateLoss();
        } else {
            detailFragment.loadUrl(mediaBean.getUrl());
        }
        mRefreshLayout.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
        linkFrameLayout.setVisibility(linkType == 0 ? View.GONE : View.VISIBLE);
        // Bottom bar praise and collect state comes from whichever mediaBean is current at this
        // call.
        mBottomBar.setPraiseInfo(mediaBean.getPraiseNum(), mediaBean.getIsPraise(), mediaBean.getOpenPraise());
        mBottomBar.setIsCollect(mediaBean.getCollectState());
        // Builds a new comment adapter and presenter on every call, so the list and its callbacks
        // are reset each time the content is loaded.
        initCommentList();
    }

    /**
     * Sends page-enter statistics with the source page's info, then posts view-count and integral
     * events for the content; it runs after every successful detail response.
     */
    public final void reportPageEvents() {
        PageInfoBean pageInfo = buildPageInfo();
        PageStatistics.onPageEnter(pageInfo, newsItem == null ? null : newsItem.getPageInfoBean());
        if (mediaBean != null) {
            EventBus.getDefault().post(new AddCountEvent(mediaBean.getId(), mediaBean.getContentType(), 0));
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), mediaBean.getContentType(), 0));
        }
    }

    /**
     * Returns an empty PageInfoBean when mediaBean is null, so callers never receive null.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();
        if (mediaBean != null) {
            pageInfo.setContentId(mediaBean.getId());
            pageInfo.setContentType(mediaBean.getContentType());
            pageInfo.setTitle(mediaBean.getTitle());
            pageInfo.setUrl(mediaBean.getUrl());
            pageInfo.setPublishTime(mediaBean.getPublishTime());
            pageInfo.setMediaId(mediaBean.getMediaId());
            pageInfo.setPageName(PageConstants.PAGE_MEDIA_NEWS_DETAIL);
        }
        return pageInfo;
    }

    /**
     * EventBus subscriber on the main thread: a follow (isSubscribe 1) stores the media id in the
     * local database and posts an integral event with value 100; any other value deletes the
     * stored id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent followEvent) {
        if (context != null) {
            MediaFollowDao2 mediaFollowDao2 = AppDataBase.getInstance(context).serviceDao();
            if (followEvent.getIsSubscribe() == 1) {
                mediaFollowDao2.insert(new MediaFollowData(followEvent.getMediaId()));
                EventBus.getDefault().post(new AddIntegralEvent(followEvent.getMediaId(), 0, 100));
            } else {
                mediaFollowDao2.delete(followEvent.getMediaId());
            }
        }
    }

    @OnClick({R2.id.left_btn, R2.id.right_btn, R2.id.ic_audio, R2.id.tv_reward})
    public void onViewClicked(View view) {
        // Views are matched by R.id, while the click binding uses R2.id.
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.right_btn) {
            handleShare(false);
        } else if (id == R.id.ic_audio) {
            // If the shared player's current item is this page, playback is toggled directly;
            // otherwise the article text is fetched first and handleArticlesTxtInfo starts
            // playback.
            if (VideoPlaybackManager.getInstance().getAudioPlayer() != null && VideoPlaybackManager.getInstance().getAudioPlayer().getCurrentPositionId().equals(newsItem.getId())) {
                startVoice();
            } else {
                GetArticlesTxtInfoParams getArticlesTxtInfoParams = new GetArticlesTxtInfoParams();
                // Request ids are formatted as id, underscore, content type: id "abc" with type 11
                // gives "abc_11".
                getArticlesTxtInfoParams.setIds(String.format("%s_%d", newsItem.getId(), newsItem.getContentType()));
                presenter.requestArticlesTxtInfo(getArticlesTxtInfoParams);
            }
        } else if (id == R.id.tv_reward) {
            if (rewardHelper != null) {
                rewardHelper.showRewardDialog();
            }
        }
    }

    /**
     * Both paths share the same info; the bottom bar passes false as the last argument, while the
     * title-bar button passes whether linkType is 0.
     */
    public void handleShare(boolean fromBottomBar) {
        if (fromBottomBar) {
            if (mediaBean != null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
                ShareDialogManager.getInstance().showShareSheetWithOptions(this, shareInfo, false);
            }
        } else {
            if (mediaBean != null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
                ShareDialogManager.getInstance().showShareSheetWithOptions(this, shareInfo, mediaBean.getLinkType() == 0);
            }
        }
    }

    /**
     * Reads aloud only free in-app content: type 1 with an article bean of linkType 0 and
     * payAmount 0, or type 11 with a media bean of linkType 0 and price 0; other items do nothing.
     */
    public void startVoice() {
        List<NewsItemBean> voiceList = new ArrayList<>();
        if ((newsItem.getContentType() == 1 && newsItem.getArticleBean() != null && newsItem.getArticleBean().getLinkType() == 0 && newsItem.getArticleBean().getPayAmount() == 0) ||
                (newsItem.getContentType() == 11 && newsItem.getMediaBean() != null && newsItem.getMediaBean().getLinkType() == 0 && newsItem.getMediaBean().getPrice() == 0)) {
            voiceList.add(newsItem);
            if (VideoPlaybackManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer listAudioPlayer = VideoPlaybackManager.getInstance().getAudioPlayer();
                if (listAudioPlayer.getPlayList() != null && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()) {
                    NewsItemBean audioNewsItem = (NewsItemBean) listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
                    // When this item is already current in the player, the listener is re-bound
                    // and the player's own start button is clicked to toggle it, instead of
                    // restarting the list.
                    if (audioNewsItem != null && TextUtils.equals(audioNewsItem.getId(), newsItem.getId())) {
                        VideoPlaybackManager.getInstance().getAudioPlayer().setListener(audioListener);
                        listAudioPlayer.getStartButton().performClick();
                        return;
                    }
                }
                // Otherwise the existing player is reused with a one-item list starting at index
                // 0.
                listAudioPlayer.play(voiceList, 0);
                listAudioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
            } else {
                // With no shared player yet, one is created, registered with the playback manager,
                // and a floating window is shown through the base activity.
                ListAudioPlayer listAudioPlayer = new ListAudioPlayer(context);
                listAudioPlayer.setListener(audioListener);
                listAudioPlayer.play(voiceList, 0);
                listAudioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
                VideoPlaybackManager.getInstance().setAudioPlayer(listAudioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        }
    }

    /**
     * Uses only the first returned entry; the spoken text is its title, two spaces, then its body,
     * after which startVoice begins playback.
     */
    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {
        if (response != null && response.isSuccess()) {
            List<ArticlesTxtInfoBean> txtInfoBeans = response.getList();
            if (txtInfoBeans == null || txtInfoBeans.isEmpty()) {
                return;
            }
            newsItem.setTitle(txtInfoBeans.get(0).getTitle());
            newsItem.setTxt(txtInfoBeans.get(0).getTitle() + "  " + txtInfoBeans.get(0).getTxt());
            startVoice();
        }
    }

    /**
     * Replaces the intent so initView reads the new extra, and clears pageLoaded so the new item's
     * page is loaded once detail arrives.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pageLoaded = false;
        initView();
    }

    /**
     * Applies a detail response; a null bean shows error type 1 and hides the share button.
     */
    @Override
    public void handleContentDetail(MediaBean mediaBean) {
        if (mediaBean != null) {
            commentState = mediaBean.getIsComment();
            if (commentAdapter != null) {
                commentAdapter.setCommentState(commentState);
                commentAdapter.notifyDataSetChanged();
            }
            // When the intent item lacked a media bean, it is completed from the response so later
            // id and type checks work.
            if (newsItem.getMediaBean() == null) {
                newsItem.setMediaBean(mediaBean);
                newsItem.setContentType(mediaBean.getContentType());
                newsItem.setId(mediaBean.getId());
            }
            emptyLayout.showContent();
            rightBtn.setVisibility(View.VISIBLE);
            this.mediaBean = mediaBean;
            // A changed linkType drops the fragment reference and clears pageLoaded, so
            // loadContentFragment adds a new fragment to the matching container.
            if (linkType != this.mediaBean.getLinkType()) {
                linkType = this.mediaBean.getLinkType();
                detailFragment = null;
                pageLoaded = false;
            }
            // The read-aloud button shows only for linkType 0 with content type 1 or 11, the same
            // types startVoice accepts.
            icAudio.setVisibility((linkType == 0 && (this.mediaBean.getContentType() == 1 || this.mediaBean.getContentType() == 11)) ? View.VISIBLE : View.GONE);
            scrollView.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
            commentCount = this.mediaBean.getCommentNum();
            mBottomBar.setPraiseInfo(this.mediaBean.getPraiseNum(), this.mediaBean.getIsPraise(), this.mediaBean.getOpenPraise());
            mBottomBar.setIsCollect(this.mediaBean.getCollectState());
            // The bottom bar is hidden only when all four hold: external link, shielded comments,
            // comments closed and praise closed.
            if (linkType == 1 && this.mediaBean.getIsShield() == 1 && this.mediaBean.getIsComment() == 0 && this.mediaBean.getOpenPraise() == 0) {
                mBottomBar.setVisibility(View.GONE);
            } else {
                mBottomBar.setVisibility(View.VISIBLE);
                mBottomBar.setCommentInfo(commentCount, linkType == 1, this.mediaBean.getIsShield(), this.mediaBean.getIsComment());
            }
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onPageScrolled);

            // Loads the page only if initIntentData or an earlier response has not already done
            // so.
            if (!pageLoaded) {
                loadContentFragment();
            }

            // Runs after loadContentFragment, which creates the comment presenter that
            // loadComments needs.
            loadComments();

            // If the web page has not finished yet, onWebViewPageFinished sets the reward row
            // later.
            if (webPageFinished) {
                if (this.mediaBean.getIsReward() == 0 || AppThemeInstance.getInstance().getPayAbility() == 0) {
                    rl_reward.setVisibility(View.GONE);
                } else {
                    rl_reward.setVisibility(View.VISIBLE);
                }
            }
            // Builds a fresh reward helper from this response's content type and id.
            initRewardView();
            reportPageEvents();
            setVoiceState();
            // Only external-link content is marked as read here.
            if (this.mediaBean != null && linkType == 1) {
                NewsPropertiesLoader.markNewsRead(new NewsItemBean(this.mediaBean.getId(), this.mediaBean.getContentType()));
            }
        } else {
            emptyLayout.setErrorType(1);
            rightBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Acts only on failures of the content detail request, identified by its logic class name; a
     * page already shown stays visible instead of the error view.
     */
    @Override
    public void handleError(boolean isLoadMore, String url, int status, String msg) {
        if (TextUtils.equals(url, RequestMediaContentDetailLogic.class.getName())) {
            if (!pageLoaded) {
                emptyLayout.setErrorType(1);
            }
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse response) {
        // Both indicators are stopped first, whichever of refresh or load-more triggered the
        // request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (response != null && response.getList().size() > 0) {
            mRefreshLayout.setEnableLoadMore(true);
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
            // Passes whether this is page 1 to the adapter along with the new items.
            commentAdapter.setItems(pageNum == 1, response.getList());
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            // An empty page shows the no-comment text only if the list holds nothing from earlier
            // pages.
            if (commentAdapter.getItems().isEmpty()) {
                tvNoComment.setVisibility(View.VISIBLE);
                recyclerViewComment.setVisibility(View.GONE);
            } else {
                tvNoComment.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.VISIBLE);
            }
        }
        // Advances even after an empty page: after page 1 loads, pageNum becomes 2 and the next
        // load-more requests page 2.
        pageNum++;

        // Posted so the visibility check runs after the current layout pass.
        rlCommentLayout.post(this::updateCommentVisibility);
    }

    @Override
    public void handleAddCollect(NewsCollectBean collectBean) {
        // Updates the bar and toast before the mediaBean check, so the UI changes even without a
        // bean.
        mBottomBar.setIsCollect(1);
        ToastUtils2.show(getString(R.string.coll_success));
        if (mediaBean == null) {
            return;
        }
        EventBus.getDefault().post(new AddCollectionEvent(mediaBean.getId()));
        // Posts a collection event and an integral event with value 16.
        EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 16));
    }

    @Override
    public void handleDelCollect(NewsCollectBean collectBean) {
        mBottomBar.setIsCollect(0);
        ToastUtils2.show(getString(R.string.coll_cancel));
        if (mediaBean == null) {
            return;
        }
        EventBus.getDefault().post(new CancelCollectionEvent(mediaBean.getId()));
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseState(1, true);
    }

    @Override
    public void handleDelPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseState(0, false);
    }

    @Override
    public void handleErrorMsg(int type, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void handleDelMedia(CommonResponse commonResponse) {

    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse) {

    }

    @Override
    public void handleRelatedContent(NewsContentResult result) {

    }

    /**
     * isPraise 1 means already praised, so the click removes the praise; otherwise it adds it,
     * plays the animation, posts an integral event with value 2 and tracks it.
     */
    public final void togglePraise(int isPraise) {
        if (mediaBean == null) {
            return;
        }
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(mediaBean.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (isPraise == 1) {
            presenter.mediaDelPraise(params);
        } else {
            presenter.mediaAddPraise(params);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));
            if (mediaBean != null) {
                AnalyticsTracker.getInstance().trackPraise(mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
            }
        }
        // Statistics receive isPraise != 1 as the adding flag, on both branches.
        PageStatistics.onPraise(isPraise != 1, buildPageInfo());
    }

    /**
     * Needs mediaBean to be non-null. Adjusts the bean's count through addPraise with the add
     * flag, sets the praise state, refreshes the bar and posts a StateEvent carrying id, count and
     * state for other subscribers.
     */
    public final void updatePraiseState(int praise, boolean add) {
        mediaBean.addPraise(add);
        mediaBean.setIsPraise(praise);
        mBottomBar.setPraiseInfo(mediaBean.getPraiseNum(), praise, mediaBean.getOpenPraise());
        StateEvent stateEvent = new StateEvent();
        stateEvent.setPraiseCount(mediaBean.getPraiseNum());
        stateEvent.setId(mediaBean.getId());
        stateEvent.setPraiseState(praise);
        EventBus.getDefault().post(stateEvent);
    }


    @Override
    public void addMCommentSuccess(String message, MNewsCommentResponse mNewsCommentResponse) {
        ToastUtils2.show(message);
        // Shielded content gets only the toast; the list and count are left unchanged.
        if (mediaBean.getIsShield() == 1) {
            return;
        }
        if (commentAdapter == null) {
            return;
        }
        // The first comment on an empty list swaps the no-comment text for the list.
        if (commentAdapter.getItems().isEmpty()) {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
        // The new comment goes to the top of the list and the bottom-bar count goes up by one.
        commentAdapter.addItem(0, mNewsCommentResponse);
        commentAdapter.notifyDataSetChanged();
        mBottomBar.setCommentNum(++commentCount);
    }

    @Override
    public void addMCommentSuccess(String message) {
        ToastUtils2.show(message);
    }

    @Override
    public void addMChildCommentSuccess(String message, String commentId, MNewsCommentResponse mNewsCommentResponse) {
        ToastUtils2.show(message);
        mBottomBar.setCommentNum(++commentCount);
        // Finds the parent comment by id and updates its reply preview in place.
        for (int j = 0; j < commentAdapter.getItems().size(); j++) {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getItems().get(j);
            if (TextUtils.equals(response.getId(), commentId)) {
                List<MNewsCommentResponse> list = response.getList();
                int total = response.getChildNum();
                // With two or more replies the second preview entry is dropped before the new one
                // is prepended: childNum 3 and list [a, b] becomes [new, a] with childNum 4;
                // childNum 1 and [a] becomes [new, a] with childNum 2.
                if (total >= 2) {
                    list.remove(1);
                }
                total++;
                list.add(0, mNewsCommentResponse);
                response.setList(list);
                response.setChildNum(total);
                commentAdapter.notifyItemChanged(j);
            }
        }
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String commentId) {

    }

    /**
     * Matches the comment by the String id argument and marks it praised with the new count.
     */
    @Override
    public void praiseSuccess(int countNum, int parentCmtId, String id) {
        updateCommentPraise(countNum, id, 1);
    }

    /**
     * Here the String argument named parentCmtId is the one matched against comment ids, and the
     * praise state is cleared.
     */
    @Override
    public void delPraiseSuccess(int countNum, int id, String parentCmtId) {
        updateCommentPraise(countNum, parentCmtId, 0);
    }

    @Override
    public void addMCommentFailure(int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void handleRequestError(String msg, int code) {
        ToastUtils2.show(msg);
        // Shows the no-comment text only if nothing was loaded before the failure.
        if (commentAdapter.getItems().isEmpty()) {
            tvNoComment.setVisibility(View.VISIBLE);
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks run in order: login, then phone binding, then non-empty text, then that a bean and
     * the comment presenter exist; the first failing check stops the post.
     */
    public final void submitComment(String replyObjectId, String content, String parentCmtId) {
        if (!UserManager.getInstance().isLoggedIn()) {
            AppRouter.openLogin(activity);
            return;
        }
        if (!UserManager.getInstance().isBindPhone()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt));
            return;
        }

        if (mediaBean == null || commentPresenter == null) {
            return;
        }
        MAddChildCommentParams params;
        // replyToComment chooses a first-level post on the content or a reply carrying the reply
        // target and its first-level id.
        if (!replyToComment) {
            MAddFirstCommentParams mAddFirstCommentParams = new MAddFirstCommentParams();
            mAddFirstCommentParams.setContent(content);
            mAddFirstCommentParams.setContentId(mediaBean.getId());
            commentPresenter.addFirstComment(mAddFirstCommentParams);
        } else {
            params = new MAddChildCommentParams();
            params.setContent(content);
            params.setContentId(mediaBean.getId());
            params.setReplyId(replyObjectId);
            params.setFirstCommentId(parentCmtId);
            commentPresenter.addChildComment(params);
        }
        // Statistics and tracking are sent when the request is issued, not when it succeeds;
        // replyObjectId is empty for first-level comments.
        PageStatistics.onComment(buildPageInfo());
        if (mediaBean != null) {
            AnalyticsTracker.getInstance().trackComment(mediaBean.getId(), mediaBean.getChannelId(), mediaBean.getChannelName(), mediaBean.getTitle(), mediaBean.getUrl(), replyObjectId);
        }
    }

    /**
     * Updates every adapter item with the matching id and notifies through the wrapper, converting
     * the adapter index with getAdapterPosition and passing payload 2 for a partial rebind.
     */
    public final void updateCommentPraise(int praiseNum, String id, int praise) {
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getItems().get(i);
            if (TextUtils.equals(response.getId(), id)) {
                response.setPraiseNum(praiseNum);
                response.setIsPraise(praise);
                commentAdapterWrapper.notifyItemChanged(commentAdapterWrapper.getAdapterPosition(false, i), 2);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Exit statistics carry the scroll progress and enterTime.
        PageStatistics.onPageExit(buildPageInfo(), getScrollProgress(), enterTime);
        if (mediaBean != null) {
            AnalyticsTracker.getInstance().trackPageView(false, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName(), String.valueOf(getScrollProgress()));
        }
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl())) {
            // Deletes the file at the path given by the content URL.
            FileUtils.deleteFile(new File(mediaBean.getUrl()));
        }
        if (commentPresenter != null) {
            commentPresenter.release();
            commentPresenter = null;
        }
        ListAudioPlayer audioPlayer = VideoPlaybackManager.getInstance().getAudioPlayer();
        // Clears the shared player's listener only if it is still this page's, so another page's
        // listener is left alone.
        if (audioPlayer != null && audioPlayer.listener == audioListener) {
            audioPlayer.setListener(null);
        }
        super.onDestroy();
        // EventBus unregistration follows super.onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Performs the same file and presenter cleanup as onDestroy before leaving.
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl())) {
            FileUtils.deleteFile(new File(mediaBean.getUrl()));
        }
        if (commentPresenter != null) {
            commentPresenter.release();
            commentPresenter = null;
        }
        // Drops this page's listener and unconditionally clears the shared player's listener.
        audioListener = null;
        if (VideoPlaybackManager.getInstance().getAudioPlayer() != null) {
            VideoPlaybackManager.getInstance().getAudioPlayer().setListener(null);
        }
        super.onBackPressed();
    }

    /**
     * Picks the dark or light playing GIF according to night mode.
     */
    public final void startVoiceAnimation() {
        if (NightModeUtils.getInstance().isNightMode()) {
            ImageLoader.loadGif(8, activity, icAudio, R.drawable.gif_voice_playing_dark);
        } else {
            ImageLoader.loadGif(8, activity, icAudio, R.drawable.gif_voice_playing);
        }
    }

    /**
     * Toggles between the top of the page and the comment section; the target offset is the height
     * of whichever container holds the content.
     */
    public final void scrollToComment() {
        if (mBottomBar.getCommentState() == 1) {
            mBottomBar.setCommentState(0, commentCount);
            scrollView.scrollTo(0, 0);
        } else {
            mBottomBar.setCommentState(1, commentCount);
            scrollView.scrollTo(0, linkType == 0 ? frameLayout.getHeight() : linkFrameLayout.getHeight());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadComments();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh starts again from page 1; load-more keeps the current pageNum.
        pageNum = 1;
        loadComments();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaBean != null) {
            // Tracks a page view with the current scroll progress each time the page resumes.
            AnalyticsTracker.getInstance().trackPageView(true, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName(), String.valueOf(getScrollProgress()));
        }
    }

    /**
     * Opens the full comment list with the current bean, local total and page info.
     */
    public final void openCommentListPage() {
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setMediaBean(mediaBean);
        commentActionBean.setCommentTotal(commentCount);
        AppRouter.openCommentsActivity(commentActionBean, activity, buildPageInfo());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request 10001 with result 10002, which carries the comment total and
        // optionally one changed comment.
        if (10001 == requestCode && 10002 == resultCode) {
            if (data != null) {
                CommentActionBean commentArticle = data.getParcelableExtra("comment_article");
                if (commentArticle == null) {
                    return;
                }
                // The returned total overrides the local count, the bean and the bottom bar.
                commentCount = commentArticle.getCommentTotal();
                if (mediaBean != null) {
                    mediaBean.setCommentCount(commentCount);
                }
                if (mBottomBar != null) {
                    mBottomBar.setCommentNum(commentCount);
                }
                MNewsCommentResponse mNewsCommentResponse = commentArticle.getMNewsCommentResponse();
                if (mNewsCommentResponse == null) {
                    return;
                }
                if (commentAdapter != null && commentAdapter.getItems().size() > 0) {
                    for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                        MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getItems().get(i);
                        // Copies replies, reply count and praise fields from the returned comment
                        // onto the matching list item.
                        if (TextUtils.equals(response.getId(), mNewsCommentResponse.getId())) {
                            response.setList(mNewsCommentResponse.getList());
                            response.setChildNum(mNewsCommentResponse.getChildNum());
                            response.setIsPraise(mNewsCommentResponse.getIsPraise());
                            response.setPraiseNum(mNewsCommentResponse.getPraiseNum());
                            commentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a fraction from 0 to 1, or 1 when no fragment exists.
     */
    public final double getScrollProgress() {
        if (detailFragment == null) {
            return 1;
        }
        // Visible content height is the container height minus the bottom bar and the app bar.
        int contentView = rl_news_container.getMeasuredHeight() - mBottomBar.getMeasuredHeight() - appbar_layout.getMeasuredHeight();
        double progress = 0;
        if (linkType == 0) {
            if (detailFragment != null && detailFragment.getWebViewHeight() > contentView) {
                // For in-app pages taller than the visible area, progress is the deepest scroll
                // over the web view height: maxScrollY 1500 with height 3000 gives 0.5, capped at
                // 1.
                progress = Math.min(1, maxScrollY / detailFragment.getWebViewHeight());
            } else {
                progress = 1;
            }
        } else {
            if (detailFragment != null) {
                // External links report the fragment's own scroll proportion.
                progress = detailFragment.getScrollProp();
            }
        }
        return progress;
    }

    /**
     * Builds the comment list with view type 21 and the current comment state, then creates the
     * comment presenter and binds it to this activity.
     */
    public final void initCommentList() {
        commentAdapter = new CommentAdapter2<>(context);
        commentAdapter.setViewType(21);
        commentAdapter.setCommentState(commentState);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int itemPosition, RecyclerView parent) {
                        // Only the item at position 0 gets a divider; every other position hides
                        // it.
                        return itemPosition != 0;
                    }
                })
                .drawable(R.drawable.shape_divider)
                .sizeResId(R.dimen.dimen12)
                .build());
        commentAdapterWrapper = new LRecyclerViewAdapter(commentAdapter);
        recyclerViewComment.setAdapter(commentAdapterWrapper);
        recyclerViewComment.setPullRefreshEnabled(false);
        recyclerViewComment.setLoadMoreEnabled(false);
        commentAdapter.setItemViewClickListener((adapter, view, position) -> {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getItems().get(position);
            if (R.id.iv_comment_action == view.getId()) {
                replyToComment = true;
                // Replying to a first-level comment uses its id both as the reply target and as
                // the first-level id.
                showReplyDialog(response.getUserName(), response.getId(), response.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                // Tapping the reply area opens the comment detail screen with the item's position,
                // bean, total and comment.
                CommentActionBean commentActionBean = new CommentActionBean();
                commentActionBean.setPosition(position);
                commentActionBean.setMediaBean(mediaBean);
                commentActionBean.setCommentTotal(commentCount);
                commentActionBean.setMNewsCommentResponse(response);
                AppRouter.openCommentDetail(commentActionBean, activity, buildPageInfo());
            } else if (R.id.tv_comment_praise == view.getId()) {
                MCommentPraiseParams mPraiseParams = new MCommentPraiseParams();
                mPraiseParams.setId(response.getId());
                mPraiseParams.setLevel(response.getLevel());
                // Praises when the comment is not praised yet (isPraise 0), otherwise removes the
                // praise.
                commentPresenter.praiseComment(response.getIsPraise() == 0, mPraiseParams);
            }
        });

        commentPresenter = new CommentPresenter(activity);
        commentPresenter.setView(this);
        commentPresenter.setStateListener(this);
        commentPresenter.setPraiseCallback(this);
        // The refresh layout's callbacks go to onRefresh and onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Records the deepest scroll and switches the bottom bar to its comment state once the comment
     * section reaches the top. For linkType 0 the threshold is the content height plus 120dp:
     * height 2000px with 120dp as 360px and a 72px status bar switches at scrollY 2288.
     */
    private void onPageScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        maxScrollY = Math.max(maxScrollY, scrollY);
        if (scrollY + DisplayUtils.getStatusBarHeight(this) >= (linkType == 0 ? (frameLayout.getHeight() + DisplayUtils.dpToPx(120.0F)) : linkFrameLayout.getHeight())) {
            mBottomBar.setCommentState(1, commentCount);
        } else {
            mBottomBar.setCommentState(0, commentCount);
        }
    }

    /**
     * Acts only when the id matches the current item, posting a ReadCountEvent on a new bean that
     * carries just id, type and visit count.
     */
    public void jsBridgeUpdateVisitCount(String id, int count) {
        if (newsItem != null && TextUtils.equals(id, newsItem.getId())) {
            NewsItemBean itemBean = new NewsItemBean(newsItem.getId(), newsItem.getContentType());
            itemBean.setVisitCount(count);
            EventBus.getDefault().post(new ReadCountEvent(itemBean));
        }
    }

    public void setVoiceState() {
        // Playback state counts only when SpeechHelper reports state 1 and a shared player exists.
        boolean pageAudioState = SpeechHelper.getInstance().getState() == 1
                && VideoPlaybackManager.getInstance().getAudioPlayer() != null;
        if (pageAudioState) {
            ListAudioPlayer listAudioPlayer = VideoPlaybackManager.getInstance().getAudioPlayer();
            // Re-binds the shared player to this page before checking what it plays.
            VideoPlaybackManager.getInstance().getAudioPlayer().setListener(audioListener);

            if (listAudioPlayer.getPlayList() != null && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()) {
                NewsItemBean audioNewsItem = (NewsItemBean) listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
                // Animates and returns when the current item is this content; every other case
                // falls through to the plain headset icon.
                if (audioNewsItem != null && TextUtils.equals(audioNewsItem.getId(), mediaBean.getId())) {
                    startVoiceAnimation();
                    return;
                }
            }
        }
        icAudio.setImageResource(R.drawable.vc_headset);
    }

    @Override
    public void showFloatWindowDelay() {
        // Re-binds the shared player's listener to this page before the base class shows the
        // floating window.
        if (VideoPlaybackManager.getInstance().getAudioPlayer() != null) {
            VideoPlaybackManager.getInstance().getAudioPlayer().setListener(audioListener);
        }
        super.showFloatWindowDelay();
    }

    private void updateCommentVisibility() {
        if (rlCommentLayout != null && mediaBean != null) {
            // The comment block is hidden only when comments are closed and the content is
            // shielded.
            rlCommentLayout.setVisibility(commentState == 0 && mediaBean.getIsShield() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Runs its body once; later calls return at once.
     */
    public void onWebViewPageFinished() {
        if (webPageFinished) {
            return;
        }
        webPageFinished = true;
        // With no bean yet, the reward row is left unchanged; handleContentDetail sets it later
        // because webPageFinished is now true.
        if (mediaBean != null) {
            if (mediaBean.getIsReward() != 0 && AppThemeInstance.getInstance().getPayAbility() != 0) {
                rl_reward.setVisibility(View.VISIBLE);
            } else {
                rl_reward.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clearing pageLoaded makes the next successful detail response load the page again.
     */
    public void onWebViewPageError() {
        emptyLayout.setErrorType(1);
        pageLoaded = false;
    }

    /**
     * String.format uses the default locale, so the decimal separator follows the device settings.
     */
    public String format(double digit) {
        //保留一位小数
        return String.format("%.1f", digit);
    }

    /**
     * Needs mediaBean to be non-null. Creates a new reward helper for this content on each call
     * and then redraws the supporter row.
     */
    public final void initRewardView() {
        rewardHelper = new RewardHelper(this, new RewardHelper.RewardCallback() {
            @Override
            public void onRewardSuccess(CommonResponse response, boolean isReward) {
                ToastUtils2.show(getResources().getString(R.string.string_appreciate_success));
                if (mediaBean != null) {
                    // Works on a copy of the current supporter list.
                    List<RwdUserBean> list = new ArrayList<>();
                    if (mediaBean.getRwdUserList() != null) {
                        list.addAll(mediaBean.getRwdUserList());
                    }
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Removes the current user's existing entry so it is not shown twice.
                            if (TextUtils.equals(UserManager.getInstance().getUserId(), list.get(i).getUserId())) {
                                list.remove(i);
                            }
                        }
                        // Keeps at most five others: seven entries become the first five, and the
                        // user prepended below makes six avatars.
                        if (list.size() > 5) {
                            list = list.subList(0, 6 - 1);
                        }
                    }
                    RwdUserBean rewardBean = new RwdUserBean();
                    rewardBean.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
                    rewardBean.setUserId(UserManager.getInstance().getUserId());
                    list.add(0, rewardBean);
                    mediaBean.setRwdUserList(list);
                    // Raises the supporter count by one and redraws the row.
                    mediaBean.setRewardCount(mediaBean.getRewardCount() + 1);
                    refreshRewardUsers();
                }
            }

            @Override
            public void onRewardError(String msg, boolean isReward) {
                ToastUtils2.show(msg);
            }
        }, mediaBean.getContentType(), mediaBean.getId(), false);
        refreshRewardUsers();
    }
}
