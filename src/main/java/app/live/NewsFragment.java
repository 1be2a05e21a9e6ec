/*
 * Shows one channel's news list as a fragment, with a header built from a banner carousel and two
 * header lists, plus a draggable float advert and a pop-up advert dialog. The channel, its type
 * and an optional style card come from the arguments in initBundle, and initData creates the
 * presenter. requestNewsList then goes through getData, which picks one of three requests, and the
 * presenter answers through the handle* callbacks. For a page result, handleNewsListResult either
 * hands the content to handleNewsContent or first sends an EPG request when TV or radio channel
 * ids are found. handleNewsContent moves sticky items into topNewsList for the header, fills the
 * list and updates the empty state. Header views and adapters are created lazily by
 * initBannerHeader and shared by the header callbacks, and live program names are cached in
 * liveProgramHashMap and applied to bound items.
 */
package app.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;

import app.advert.AdvertManager;
import app.advert.AppFlags;
import app.advert.DateUtil;
import app.advert.FeatureConfig;

import app.adapter.BaseTypedAdapter;
import app.adapter.ChannelHeaderAdapter;
import app.adapter.HorVideoAdapter;
import app.adapter.NewsListAdapter2;

import analytics.AnalyticsTracker;

import app.base.BaseNewsListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.download.ColorParser;
import app.download.ImageLoader;

import app.leader.FragmentResultDispatcher;

import app.ui.AppRouter;
import app.ui.ListDividers;
import app.ui.NewsPropertiesLoader;
import app.ui.ViewTouchHelper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 新闻首页
 */
@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends BaseNewsListFragment implements NewsFragmentWrapper.View, OnItemClickListener<NewsItemBean> {

    /**
     * Read from the "channel" argument in initBundle; most methods check it for null, but
     * requestChannelList, handleChannelInfo and the group E branch of initBannerHeader need it to
     * be set.
     */
    public ChannelBean channel;
    /**
     * Stays -1 until initBundle, which reads the int argument "channel_type" (0 when the key is
     * absent); it goes to NewsListAdapter2, and onItemClick treats 106 as an audio channel.
     */
    public int channelType = -1;

    /**
     * The slide animation of the float view, created by the scroll listener in showFloatView and
     * resumed by onFloatClicked.
     */
    public ObjectAnimator objectAnimator;
    /**
     * True from the start of a float slide until a tap resets it; while true, further downward
     * scrolls do not start another slide.
     */
    public boolean isFloatWindowAnimator = false;
    /**
     * From the "styleCardBean" argument; when set, getData asks for that card's contents instead
     * of the channel's news.
     */
    public StyleCardBean styleCard;

    /**
     * Created once by initBannerHeader; while null, refreshHeaderLists does nothing and the header
     * lists below are not built.
     */
    public View headerView;
    public RecyclerView onBannerRecyclerview;
    public RecyclerView belowBannerRecyclerview;
    public CommonCarouselView<NewsItemBean> bannerCarouselView;
    public NewsFragmentWrapper.Presenter presenter;
    /**
     * topNewsList holds the sticky items that splitStickyNews removes from a page result, and
     * bannerList holds the carousel items from handleBannerResult.
     */
    public List<NewsItemBean> topNewsList,bannerList;
    /**
     * Set by handleChannelListByCode and shown as one item in the below-banner list;
     * isContentEmpty also looks at it.
     */
    public List<ChannelBean> channelList;
    /**
     * A float advert waiting to be shown; it is cleared right after it is shown, so the same
     * advert is not added twice.
     */
    public PopDataBean popDataBean;
    /**
     * Once assigned, showPopDialog shows no further dialog from this fragment instance.
     */
    public PopDialogFragment popDialogFragment;
    public View mFloatView;
    /**
     * Filled by handleNewsLiveProgramList, keyed by the response's channel id, and read by
     * applyLiveProgramNames using each item's id.
     */
    public HashMap<String, NewsLiveProgramResponse> liveProgramHashMap = new HashMap<>();

    /**
     * Both adapters are created in initBannerHeader and hold ChannelHeaderData items tagged with a
     * type code; removeItemByType takes items out again by that same code.
     */
    public ChannelHeaderAdapter onBannerAdapter;
    public ChannelHeaderAdapter belowBannerAdapter;

    /**
     * Maps the channel alias to a header type code: "touzi" gives 20014, "rencai" 20015 and
     * "shequ" 20016, while any other alias or a null channel gives 20003. handleChannelListByCode
     * uses the same code to add and to remove the channel list item.
     */
    public int getChannelHeaderType(){
        if(channel != null){
            String alias = channel.getAlias();
            if(TextUtils.equals(alias, "touzi")){
                return 20014;
            }else if(TextUtils.equals(alias, "rencai")){
                return 20015;

            }else if(TextUtils.equals(alias, "shequ")){
                return 20016;
            }
        }
        return 20003;
    }

    /**
     * Called after content and channel list results, so the empty layout is shown only when the
     * list and every header part are empty at the same time.
     */
    public void updateEmptyState() {
        if(isContentEmpty()){
            showNoContent();
        }else{
            hideEmptyLayout();
        }
    }

    /**
     * Asks AdvertManager for this channel's float advert by channel id and shows it only when
     * rootView exists; without a channel nothing happens.
     */
    public void showCachedFloat() {
        ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            // The advert is kept in the shared field, and that field is cleared once the float has
            // been shown.
            popDataBean = AdvertManager.getInstance().getFloatAdvert(channelBean.getId());
            if (popDataBean != null && rootView != null) {
                showFloatView(popDataBean);
                popDataBean = null;
            }
        }
    }

    /**
     * Inflates the float layout and pins it to the bottom end of rootView, 100 dp above the
     * bottom, loads the advert image into it and wires close, drag and scroll behaviour.
     * mFloatView points at the inner view with id cl_mid_news, which is what the close, drag and
     * slide logic act on.
     */
    public void showFloatView(final PopDataBean popData) {
        View showFloatView = LayoutInflater.from(context).inflate(R.layout.layout_news_first, null);
        mFloatView = showFloatView.findViewById(R.id.cl_mid_news);
        ImageView news_first_iv = showFloatView.findViewById(R.id.iv_news);
        ImageLoader.load(0, context, news_first_iv, popData.getFloatUrl());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        layoutParams.bottomMargin = SizeUtils.dp2px(100f);
        // Looks for an earlier float by the same id before adding the new one, so calling this
        // again does not leave a second float under the first.
        View view = rootView.findViewById(R.id.cl_mid_news);
        if (view != null) {
            rootView.removeView(view);
        }

        rootView.addView(showFloatView, layoutParams);

        // Closing only hides the float and drops its touch listener; the view stays in rootView.
        rootView.findViewById(R.id.iv_news_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFloatView.setVisibility(View.GONE);
                mFloatView.setOnTouchListener(null);
            }
        });
        // Drags move the float by changing its margins, and a tap is forwarded to onFloatClicked
        // with this advert.
        ViewTouchHelper.setupMarginDragListener(mFloatView, v -> onFloatClicked(popData, v));
        // The listener is added to the list each time a float is shown, and it reads mFloatView at
        // scroll time, so it always acts on the latest float.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll (dy > 0) starts a slide, and only while the float is
                // visible and no earlier slide is still recorded.
                if (!isFloatWindowAnimator && dy > 0) {
                    if (mFloatView.getVisibility() == View.VISIBLE) {
                        // Slides right by half the view's width, using integer division: a float
                        // 201 px wide moves from 0 to 100 px.
                        PropertyValuesHolder animatorX = PropertyValuesHolder.ofFloat("translationX", 0, (mFloatView.getRight() - mFloatView.getLeft()) / 2);
                        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mFloatView, animatorX).setDuration(500);
                        // REVERSE with one repeat makes the animation go out and then come back,
                        // but the listener below pauses it at the repeat point.
                        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        objectAnimator.setRepeatCount(1);
                        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        objectAnimator.start();
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                super.onAnimationRepeat(animation);
                                // Pausing at the turn leaves the float parked half off to the
                                // side, until onFloatClicked resumes it and the reverse half
                                // brings it back to 0.
                                animation.pause();
                            }
                        });
                        // Set after the start, so the next scroll events see a slide in progress
                        // and leave the float alone.
                        isFloatWindowAnimator = true;
                    }
                }
            }
        });
    }

    private void onFloatClicked(PopDataBean popDataBean, View view) {
        // While the float slides out or is parked, a tap only brings it back (a tap during the
        // slide is ignored); the advert opens only on a tap when the float is fully shown. A slide
        // that ended without parking (animations off) leaves the float shown, so that tap opens
        // the advert.
        if (isFloatWindowAnimator && objectAnimator.isStarted()) {
            // Resuming plays the way back to the start position, and clearing the flag lets the
            // next downward scroll slide the float out again.
            if (objectAnimator.isPaused()) {
                objectAnimator.resume();
                isFloatWindowAnimator = false;
            }
        } else {
            isFloatWindowAnimator = false;
            AppRouter.openPopData(context, popDataBean);
        }
    }

    /**
     * Shows this channel's pop-up advert at most once per fragment instance, because
     * popDialogFragment is never reset here; a missing advert, rootView or channel skips it.
     */
    public void showPopDialog() {
        ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            PopDataBean popDataBean = AdvertManager.getInstance().getPopUpAd(channelBean.getId());
            if (popDataBean != null && rootView != null && popDialogFragment == null) {
                popDialogFragment = PopDialogFragment.newInstance(popDataBean);
                popDialogFragment.show(getChildFragmentManager(), PopDialogFragment.class.getSimpleName());
            }
        }
    }

    public void splitStickyNews(NewsContentResult result) {
        //先进行置顶新闻数量限制
        if (!(presenter instanceof NewsFragmentPresenter && ((NewsFragmentPresenter) presenter).isNoStickyNews(result))) {
            // The same list object is reused and cleared on each call, so earlier sticky items
            // never carry over to the next page.
            if (topNewsList == null) {
                topNewsList = new ArrayList<>();
            } else {
                topNewsList.clear();
            }
            // At most FeatureConfig.getDefaultPageSize() items are moved; the loop stops as soon
            // as that many are collected.
            int count = FeatureConfig.getDefaultPageSize();
            // Items are removed through the iterator so that the main list handed on later no
            // longer contains the sticky ones. For example, with a limit of 3 and [top A, plain B,
            // top C, tally-matched D, top E], topNewsList becomes [A, C, D] and the result keeps
            // [B, E].
            Iterator<NewsItemBean> iterator = result.getList().iterator();
            while (iterator.hasNext() && topNewsList.size() < count) {
                NewsItemBean newsItemBean = iterator.next();
                // getIsTop() of 1 or more marks a sticky item.
                if (newsItemBean.getIsTop() >= 1) {
                    topNewsList.add(newsItemBean);
                    iterator.remove();
                } else {
                    // Non-recommended items whose tally contains either of the two marker strings
                    // are also treated as sticky, even when getIsTop() is 0.
                    if (!newsItemBean.isRecommend() && !TextUtils.isEmpty(newsItemBean.getTally())) {
                        if (newsItemBean.getTally().contains("书记稿")) {
                            topNewsList.add(newsItemBean);
                            iterator.remove();
                        } else if (newsItemBean.getTally().contains("市长稿")) {
                            topNewsList.add(newsItemBean);
                            iterator.remove();
                        }
                    }
                }
            }

            // The header must exist before refreshHeaderLists touches its adapters, so it is built
            // first.
            initBannerHeader();
            refreshHeaderLists();
        }
    }

    /**
     * The order matters: paging state is set first, sticky items are split out before
     * handleNewsList sees the list, and the empty check runs last on the updated data.
     */
    public void handleNewsContent(NewsContentResult result) {
        noMoreData(result.noMoreData());
        splitStickyNews(result);
        handleNewsList(result.getList());
        updateEmptyState();
    }

    /**
     * Relies on topNewsList being non-null, which holds because it is called only from
     * splitStickyNews after that list is set.
     */
    public final void refreshHeaderLists() {
        if (headerView != null) {
            // With no sticky items, every sticky type code is removed from both header lists, and
            // a list left with no items is hidden.
            if (topNewsList.size() == 0) {
                onBannerAdapter.removeItemByType(20006);
                onBannerAdapter.removeItemByType(20007);
                belowBannerAdapter.removeItemByType(20001);
                belowBannerAdapter.removeItemByType(20002);
                onBannerAdapter.removeItemByType(20009);
                onBannerAdapter.removeItemByType(20010);
                onBannerAdapter.removeItemByType(20013);
                if (onBannerAdapter.getItemCount() == 0) {
                    onBannerRecyclerview.setVisibility(View.GONE);
                }
                if (belowBannerAdapter.getItemCount() == 0) {
                    belowBannerRecyclerview.setVisibility(View.GONE);
                }
            } else {
                int channelHeaderType;
                // FeatureConfig.getDefaultIndex() chooses where sticky items go: 2, 4 and 7 put
                // them below the banner with codes 20001, 20002 and 20013; 3, 5 and 6 put them on
                // the banner with 20007, 20009 and 20010, and any other index uses 20006 on the
                // banner.
                if (FeatureConfig.getDefaultIndex() == 2 || FeatureConfig.getDefaultIndex() == 4|| FeatureConfig.getDefaultIndex() == 7) {
                    belowBannerRecyclerview.setVisibility(View.VISIBLE);
                    if (FeatureConfig.getDefaultIndex() == 4) {
                        channelHeaderType = 20002;
                    }else if (FeatureConfig.getDefaultIndex() == 7) {
                        channelHeaderType = 20013;
                    }else {
                        channelHeaderType = 20001;
                    }
                    ChannelHeaderData channelHeaderData = new ChannelHeaderData(channelHeaderType, topNewsList);
                    belowBannerAdapter.addItem(channelHeaderData);
                } else {
                    onBannerRecyclerview.setVisibility(View.VISIBLE);
                    if (FeatureConfig.getDefaultIndex() == 3) {
                        channelHeaderType = 20007;
                    } else if (FeatureConfig.getDefaultIndex() == 5) {
                        // For index 5 the news properties of the sticky items are loaded
                        // asynchronously, and the result is handed to the on-banner adapter when
                        // it arrives.
                        if(isRequestNewsPropertiesList()){
                            // 新闻资讯属性
                            NewsPropertiesLoader.loadNewsProperties(topNewsList, new Function1<NewsPropertiesResult, Unit>() {
                                @Override
                                public Unit invoke(NewsPropertiesResult result) {
                                    if(onBannerAdapter != null){
                                        onBannerAdapter.setPropertiesResult(result);
                                    }
                                    // The Kotlin Function1 expects a Unit, and returning null from
                                    // Java is accepted for that.
                                    return null;
                                }
                            });
                        }
                        channelHeaderType = 20009;
                    }else if(FeatureConfig.getDefaultIndex() == 6){
                        channelHeaderType = 20010;
                    }else {
                        channelHeaderType = 20006;
                    }
                    ChannelHeaderData channelHeaderData = new ChannelHeaderData(channelHeaderType, topNewsList);
                    onBannerAdapter.addItem(channelHeaderData);
                }
            }
        }
    }

    /**
     * Builds a comma-joined list of TV or radio channel ids; ids "12", "34", "12" give "12,34". An
     * id is skipped when it is already one of the collected ids.
     */
    public final String buildTvChannelIds(NewsContentResult result) {
        StringBuilder stringBuilder = new StringBuilder();
        // A null or empty list gives an empty string, and then handleNewsListResult skips the EPG
        // request.
        if (result.getList() != null && result.getList().size() > 0) {
            for (NewsItemBean newsItemBean : result.getList()) {
                TelevisionRadioProgramBean televisionRadioProgramBean = newsItemBean.getTvRadioProgramBean();
                if (televisionRadioProgramBean != null && !TextUtils.isEmpty(televisionRadioProgramBean.getChannelId())) {
                    if (newsItemBean.isRadioAndTelevisionProgram()) {
                        // Wrapping in commas matches whole ids only: with "12,34," collected,
                        // ",12,34," contains ",12," so a second "12" is skipped, while an id "1"
                        // is not found inside "12".
                        if (("," + stringBuilder).indexOf("," + televisionRadioProgramBean.getChannelId() + ",") < 0) {
                            stringBuilder.append(televisionRadioProgramBean.getChannelId());
                            stringBuilder.append(",");
                        }
                    }
                }
            }
        }
        String tvChannelIds = "";
        if (stringBuilder.length() > 0) {
            // Drops the trailing comma added after the last id, so "12,34," becomes "12,34".
            tvChannelIds = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return tvChannelIds;
    }

    /**
     * Sends the EPG request for the given channel ids with today's date from the device clock,
     * formatted yyyy-MM-dd, and passes the page result along with it.
     */
    public final void requestEpgList(String tvChannelIds, NewsContentResult result) {
        EPGParams2 params2 = new EPGParams2();
        params2.setChannelIds(tvChannelIds);
        params2.setDateTime(DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        presenter.requestEPG(params2, result);
    }

    /**
     * Builds the header only once and only while context is available; without a context,
     * headerView and both header adapters stay null.
     */
    public void initBannerHeader() {
        if (headerView == null) {
            if (context != null) {
                headerView = (View) View.inflate(context, R.layout.news_item_banner, null);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

                bannerCarouselView = headerView.findViewById(R.id.banner);
                onBannerRecyclerview = headerView.findViewById(R.id.rv_on_banner);
                belowBannerRecyclerview = headerView.findViewById(R.id.rv_below_banner);
                onBannerAdapter = new ChannelHeaderAdapter(context);
                onBannerAdapter.setChannel(getChannel());
                onBannerRecyclerview.setAdapter(onBannerAdapter);
                belowBannerAdapter = new ChannelHeaderAdapter(context);
                belowBannerAdapter.setChannel(getChannel());
                belowBannerRecyclerview.setAdapter(belowBannerAdapter);
                // Carousel taps come back to onItemClick(NewsItemBean, int).
                bannerCarouselView.setOnItemClickListener(this);
                adapter.addHeaderView(headerView);
                // List style 2 puts a card divider between the header's children.
                if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2){
                    LinearLayout header_container = headerView.findViewById(R.id.container);
                    header_container.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_header_list_card));
                    header_container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                }
                //头部底部阴影
                View v_white_shadow = headerView.findViewById(R.id.v_white_shadow);
                // Channel flag T or U shows the bottom shadow; group E hides it for alias "policy"
                // and otherwise shows it with a drawable looked up by name.
                if(AppFlags.isChannelTOrU()){
                    v_white_shadow.setVisibility(View.VISIBLE);
                }


                if(AppFlags.isNewsChannelGroupE()){
                    if (TextUtils.equals(channel.getAlias(), "policy")){
                        v_white_shadow.setVisibility(View.GONE);
                    } else {
                        v_white_shadow.setVisibility(View.VISIBLE);
                        v_white_shadow.setBackgroundResource(ColorParser.getDrawableId(context, "icon_main_header_bottom"));
                    }
                }
            }
        }
    }

    /**
     * Needs bannerCarouselView from initBannerHeader; handleBannerResult calls it only when
     * bannerList has items.
     */
    public void startBannerCarousel() {
        bannerCarouselView.bindData(
                context,
                bannerList,
                AppThemeInstance.getInstance().getCarouselType(),
                AppThemeInstance.getInstance().getThemeBaseColor()
        );
    }

    /**
     * Counts a player as in view only when its visible part starts at its top and reaches its full
     * height. With a height of 300, a local rect from 0 to 300 gives true, and one from 50 to 300
     * gives false.
     */
    public final boolean isPlayerInView(XYVideoPlayer videoPlayer) {
        Rect local = new Rect();
        videoPlayer.getLocalVisibleRect(local);
        Rect global = new Rect();
        videoPlayer.getGlobalVisibleRect(global);
        int videoPlayerSize = videoPlayer.getHeight();
        boolean isVisible = (local.top == 0) && (local.bottom == videoPlayerSize);
        return isVisible;
    }

    /**
     * True for alias "sptuijian", or for channel type 2 when the horizontal video style is 1 or 2;
     * a null channel gives false. It picks the adapter and divider and widens
     * isRequestNewsPropertiesList.
     */
    public final boolean isStyleCardChannel() {
        if (channel != null) {
            if (TextUtils.equals(channel.getAlias(), "sptuijian")) {
                return true;
            } else {
                if (channel.getChannelType() == 2) {
                    int style = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
                    return style == 1 || style == 2;
                }
            }
        }
        return false;
    }

    // 列表、轮播图和头部列表都没有数据时为空
    public boolean isContentEmpty() {
        // A header adapter that is still null counts as empty, so before the header is built only
        // the list, banner and channel list decide.
        if (adapter.getData().size() == 0) {
            if (bannerList == null || bannerList.isEmpty()) {
                if (channelList == null || channelList.isEmpty()) {
                    if (onBannerAdapter == null || onBannerAdapter.getItemCount() == 0) {
                        if (belowBannerAdapter == null || belowBannerAdapter.getItemCount() == 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts the first advert video (content type 40000) that is shown at full height, and returns
     * after one, so at most one player is started per call. It assumes the layout manager is a
     * LinearLayoutManager.
     */
    public final void autoPlayVisibleAdvert() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int dataSize = adapter.getData().size();
        for (int index = first; index <= last; index++) {
            // Adapter positions are turned into data indexes by subtracting adapter.getHeaderLayoutCount();
            // positions outside 0 to the size of adapter.getData() are skipped.
            int dataIndex = index - adapter.getHeaderLayoutCount();
            if (dataIndex >= 0 && dataIndex < dataSize) {
                View itemView = layoutManager.findViewByPosition(index);
                if (itemView == null) {
                    continue;
                }
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                if (viewHolder == null) {
                    continue;
                }
                View tempItemView = viewHolder.itemView;
                Object data = adapter.getItem(dataIndex);
                if (data instanceof NewsItemBean && ((NewsItemBean) data).getContentType() == 40000) {
                    if (tempItemView.findViewById(R.id.video_view) != null) {
                        AdvertVideoPlayer videoPlayer = tempItemView.findViewById(R.id.video_view);
                        // 全局坐标的位置
                        Rect gRect = new Rect();
                        // 局部坐标的位置
                        Rect lRect = new Rect();
                        // 播放器左右上下坐标
                        videoPlayer.getLocalVisibleRect(lRect);
                        videoPlayer.getGlobalVisibleRect(gRect);
                        int videoPlayerSize = videoPlayer.getHeight();
                        // Unlike isPlayerInView, this check does not need the visible part to
                        // start at the top, only to match the full height; a positive global
                        // bottom keeps players that are not on screen out.
                        if ((lRect.bottom - lRect.top) == videoPlayerSize) {
                            if (gRect.bottom > 0) {
                                if (!videoPlayer.isInPlayingState()) {
                                    videoPlayer.startPlayLogic();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called once from initWidget. When scrolling stops it starts the first advert video that
     * isPlayerInView accepts, and it runs autoPlayVisibleAdvert once, on the first onScrolled
     * call.
     */
    public final void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Belongs to this listener instance, so the first-scroll autoplay happens once per
            // listener.
            public boolean autoPlayed = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm == null) {
                        return;
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    int dataSize = adapter.getData().size();
                    for (int index = first; index <= last; index++) {
                        int dataIndex = index - adapter.getHeaderLayoutCount();
                        if (dataIndex >= 0 && dataIndex < dataSize) {
                            View itemView = layoutManager.findViewByPosition(index);
                            if (itemView == null) {
                                continue;
                            }
                            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                            if (viewHolder == null) {
                                continue;
                            }
                            View tempItemView = viewHolder.itemView;
                            Object data = adapter.getItem(dataIndex);
                            if (data instanceof NewsItemBean && ((NewsItemBean) data).getContentType() == 40000) {
                                if (tempItemView.findViewById(R.id.video_view) != null) {
                                    AdvertVideoPlayer videoPlayer = tempItemView.findViewById(R.id.video_view);
                                    if (isPlayerInView(videoPlayer)) {
                                        if (!videoPlayer.isInPlayingState()) {
                                            videoPlayer.startPlayLogic();
                                        }
                                        // Returning after the first fitting player keeps a single
                                        // advert video playing at a time.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!autoPlayed) {
                    autoPlayVisibleAdvert();
                    autoPlayed = true;
                }
            }
        });
    }

    /**
     * Style card channels get HorVideoAdapter, and all others get the base adapter; because the
     * choice reads channel, a null channel gives the base adapter.
     */
    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        if (isStyleCardChannel()) {
            return new HorVideoAdapter(context);
        }
        return super.getRecyclerAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (isStyleCardChannel()) {
            return ListDividers.createCardDivider(context);
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Keys are "channel", "channel_type" and "styleCardBean"; a null bundle leaves the
            // defaults.
            channel = bundle.getParcelable("channel");
            channelType = bundle.getInt("channel_type");
            styleCard = bundle.getParcelable("styleCardBean");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // getData returns early until this presenter exists.
        presenter = new NewsFragmentPresenter(context, this);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        if (channel != null){
            // Content type 1 turns off pull-to-refresh for the channel.
            if (channel.getContentType() == 1){//视频新闻禁用下拉刷新
                refreshLayout.setEnableRefresh(false);
            }
        }
        // 频道类型传值设置
        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setChannelType(channelType);
            ((NewsListAdapter2) adapter).setChannel(channel);
        }
        // isFloatAllowed returns false in this class, so a pending float is not shown from here.
        if (popDataBean != null && isFloatAllowed()) {
            showFloatView(popDataBean);
            popDataBean = null;
        }
        attachScrollListener();
    }

    /**
     * Public and non-final, so a subclass can override it to let initWidget show a pending float.
     */
    public boolean isFloatAllowed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Drops the float's touch listener before the view hierarchy goes away.
        if (mFloatView != null) {
            mFloatView.setOnTouchListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        getData();
    }

    /**
     * Picks the request: a style card takes priority, then a virtual channel is fetched by alias
     * code with pageNum and pageSize, and any other channel goes through requestNewsData. It does
     * nothing without a presenter or a channel.
     */
    public void getData() {
        if (presenter == null) {
            return;
        }
        ChannelBean channelBean = getChannel();
        if (channelBean == null) {
            return;
        }
        if (styleCard != null) {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(styleCard.getChannelId());
            params.setStyleCardId(styleCard.getId());
            params.setStyleCardType(styleCard.getCardType());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestStyleCardContents(params);
        } else if (channelBean.isVirtual()) {
            GetChannelAllContentsParams params = new GetChannelAllContentsParams();
            params.setChannelCode(channelBean.getAlias());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestChannelAllContents(params);
        } else {
            presenter.requestNewsData(channelBean, pageNum);
        }
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public void requestChannelList() {
        // Only page 1 of a non-virtual channel with isShowSub equal to 1 asks for its sub-channel
        // list, with caching on.
        if (pageNum == 1 && channel.getIsShowSub() == 1 && !channel.isVirtual()) {//订阅模块请求
            ChannelListParams params = new ChannelListParams();
            params.setCode(channel.getAlias());
            params.setJsonPath(channel.getChannelInfoJsonPath());
            params.setUseCache(true);
            params.setLongCode(channel.getLongCode());
            params.setSourceType(channel.getSourceType());
            params.setOtherChannel(channel.getOtherChannel());
            params.setOtherSite(channel.getOtherSite());
            presenter.requestChannelListByCode(params);
        }
    }

    @Override
    public void updateStyleCardData(String id) {
        List<NewsItemBean> newsItemBeanList = adapter.getData();
        for (int i = 0; i < newsItemBeanList.size(); i++) {
            if (TextUtils.equals(newsItemBeanList.get(i).getId(), id)) {
                // The adapter position is the data index plus adapter.getHeaderLayoutCount(); only the first item
                // with a matching id is updated.
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {
        handleNewsContent(result);
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // On page 1, when scanning is enabled, a single local "scan" entry is passed straight to
        // handleChannelListByCode instead of requesting the channel list.
        boolean isQrCodeScanEnable = AppThemeInstance.getInstance().isInOpenMarket(activity);//控制是否显示扫码跳转按钮
        if(pageNum == 1 && isQrCodeScanEnable){
            ChannelListResult bean = new ChannelListResult();
            List<ChannelBean> channelBeanList =new ArrayList<>();
            ChannelBean channelBean = new ChannelBean();
            channelBean.setName(getString(R.string.client_scan));
            channelBean.setThumb("ic_me_cancel_record");
            channelBean.setAlias("self_define_scan");
            channelBeanList.add(channelBean);
            bean.setList(channelBeanList);
            handleChannelListByCode(bean);
        }else {
            // 请求频道列表
            requestChannelList();
        }
        // Without TV or radio ids the content is handled at once; otherwise only the EPG request
        // is sent, and handleNewsContent is not called here in that case.
        String tvIds = buildTvChannelIds(result);
        if (TextUtils.isEmpty(tvIds)) {
            handleNewsContent(result);
        } else {
            requestEpgList(tvIds, result);
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        // A result with a null list leaves channelList null, which is handled like an empty list
        // below.
        channelList = result.getList();
        initBannerHeader();

        // The same type code is used to add the list and to remove it, so an empty result removes
        // exactly the item an earlier result added.
        int channelHeaderType = getChannelHeaderType();

        if (channelList != null && !channelList.isEmpty()) {
            belowBannerRecyclerview.setVisibility(View.VISIBLE);
            ChannelHeaderData channelHeaderData = new ChannelHeaderData(channelHeaderType, channelList);
            belowBannerAdapter.addItem(channelHeaderData);

            if(AppFlags.isChannelTOrU()){
                LinearLayout header_container = headerView.findViewById(R.id.container);
                // With flag T or U, the header also shows a leading divider when there is neither
                // banner data nor on-banner content above the channel list.
                if ((bannerList != null && bannerList.size() != 0) || onBannerAdapter.getItemCount() != 0){
                    header_container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                }else {
                    header_container.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
                }
            }

        }else{
            // An empty or null list removes only the channel list item, and the below-banner list
            // is hidden once it holds nothing.
            belowBannerAdapter.removeItemByType(channelHeaderType);
            if(belowBannerAdapter.getItemCount() == 0) {
                belowBannerRecyclerview.setVisibility(View.GONE);
            }
        }
        updateEmptyState();
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {
        // The header is built first so that bannerCarouselView exists; an empty or null list hides
        // the carousel.
        this.bannerList = result.getList();
        initBannerHeader();
        if (bannerList != null && !bannerList.isEmpty()) {
            bannerCarouselView.setVisibility(View.VISIBLE);
            startBannerCarousel();
        } else {
            bannerCarouselView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleError(boolean isrefresh, String title, int type, String content) {

    }

    /**
     * Page tracking and carousel autoplay run together: both start on resume and both stop on
     * pause.
     */
    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        trackPageShown();
        if (bannerCarouselView != null) {
            bannerCarouselView.startAutoPlay();
        }

    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        trackPageHidden();
        if (bannerCarouselView != null) {
            bannerCarouselView.stopAutoPlay();
        }
    }

    /**
     * On lazy load, the loading view is shown and the page is tracked before the cached float and
     * the pop-up dialog are offered.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        showLoading();
        trackPageShown();
        showCachedFloat();
        showPopDialog();
    }

    public void trackPageShown() {
        ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            AnalyticsTracker.getInstance().trackPage(true, channelBean.getName());
        }
    }

    public final void trackPageHidden() {
        ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            AnalyticsTracker.getInstance().trackPage(false, channelBean.getName());
        }
    }

    /**
     * Only items of content type 22 or 23 that have a radio/TV bean are updated. A name is found
     * only when the item's id equals a channel id stored by handleNewsLiveProgramList; items with
     * no match keep their current name.
     */
    public void applyLiveProgramNames(List<NewsItemBean> newsItemBeanList) {
        if (newsItemBeanList != null) {
            for (NewsItemBean newsItemBean : newsItemBeanList) {
                if (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23) {
                    if (newsItemBean.getRadioTelevisionBean() == null) {
                        continue;
                    }
                    NewsLiveProgramResponse response = liveProgramHashMap.get(newsItemBean.getId());
                    if (response != null) {
                        newsItemBean.getRadioTelevisionBean().setLiveProgramName(response.getLiveProgramName());
                    }
                }
            }
        }
    }

    /**
     * Uses the header RecyclerViews' adapters, so the header must already be built when live
     * programs arrive.
     */
    public void refreshAdapters() {
        applyLiveProgramNames(adapter.getData());
        onBannerRecyclerview.getAdapter().notifyDataSetChanged();
        belowBannerRecyclerview.getAdapter().notifyDataSetChanged();
        if (adapter instanceof NewsListAdapter2){
            // The PAYLOAD_LIVE_PROGRAM payload tells bound items that only the live program name
            // changed; the range starts at adapter.getHeaderLayoutCount().
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), NewsListAdapter2.PAYLOAD_LIVE_PROGRAM);
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult result) {
        handleNewsContent(result);
    }

    /**
     * An empty or null list changes nothing, and the map keeps its entries even during a refresh.
     */
    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse result) {
        List<NewsLiveProgramResponse> list = result.getList();
        if (list != null && !list.isEmpty()) {
            // A refresh starts the map afresh; later pages add to it, and a repeated channel id
            // keeps the last response.
            if (isRefresh) {//如果是刷新，就先去清空
                liveProgramHashMap.clear();
            }
            for (NewsLiveProgramResponse newsLiveProgramResponse : list) {
                liveProgramHashMap.put(newsLiveProgramResponse.getChannelId(), newsLiveProgramResponse);
            }
            refreshAdapters();
        }
    }

    /**
     * Opens the tapped carousel item and records the click with its id, title and channel.
     */
    @Override
    public void onItemClick(NewsItemBean itemData, int position) {
        AppRouter.openNewsItem(context, itemData);
        AnalyticsTracker.getInstance().trackCarouselClick(itemData.getId(), itemData.getTitle(),itemData.getChannelId(),itemData.getChannelName());
    }

    /**
     * Both follow and unfollow results end in the same handleFollowSubscribe call.
     */
    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonBaseResult, FollowMediaParams followMediaParams) {
        handleFollowSubscribe();
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonBaseResult, FollowMediaParams followMediaParams) {
        handleFollowSubscribe();
    }

    @Override
    public String getVideoPlayerTag() {
        if (channel != null) {
            return channel.getId();
        }
        return "";
    }

    /**
     * For HorVideoAdapter on the primary channel flag, the item is marked with sign type 2 only
     * for the paged list call, then set back to 0. The item's position comes from the adapter
     * data.
     */
    @Override
    public void gotoCommentARouter(NewsItemBean newsItemBean) {
        if (adapter instanceof HorVideoAdapter && AppFlags.isChannelPrimary()) {
            ChannelBean channel = getChannel();
            if (channel == null) {
                return;
            }
            newsItemBean.setSignType(2);
            AppRouter.openNewsListPaged((ArrayList<NewsItemBean>) adapter.getData(), adapter.getItemPosition(newsItemBean), channel.getId(), channel.getName(), false, pageSize, pageNum, 0);
            newsItemBean.setSignType(0);
        } else {
            super.gotoCommentARouter(newsItemBean);
        }
    }

    /**
     * The branches are tried in order and the first match wins: channelType 106 opens the audio
     * detail; flag F with a real type 2 channel opens the video list; the primary flag with
     * HorVideoAdapter, or type 2 with video recommend on, opens the paged list; anything else goes
     * through openNewsItem. A null channel returns before any of this.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ChannelBean channelBean = getChannel();
        if (channelBean == null) {
            return;
        }
        // Clicks on entries that are not NewsItemBean open nothing but still reach the update
        // below.
        Object obj = adapter.getItem(position);
        if (obj instanceof NewsItemBean) {
            NewsItemBean newsItemBean = (NewsItemBean) obj;
            if (channelType == 106) {//如果是音频频道，那么使用音频播放器
                AppRouter.openAudioDetail((ArrayList<NewsItemBean>) adapter.getData(), position, false, getChannel());
            } else if (AppFlags.isChannelF() && channelBean.getChannelType() == 2 && !channelBean.isVirtual()) {//视频新闻，真实数据，直接进入视频
                AppRouter.openVideoList((ArrayList<NewsItemBean>) adapter.getData(), position, pageNum, getChannel());
            } else if (AppFlags.isChannelPrimary() && adapter instanceof HorVideoAdapter) {//首页视频新闻跳转到列表的样式
                AppRouter.openNewsListPaged((ArrayList<NewsItemBean>) adapter.getData(), position, channelBean.getId(), channelBean.getName(),
                        false, pageSize, pageNum, 0);
            } else if (channelBean.getChannelType() == 2 && AppThemeInstance.getInstance().isOpenVideoRecommend()) {
                AppRouter.openNewsListPaged((ArrayList<NewsItemBean>) adapter.getData(), position, channelBean.getId(), channelBean.getName(),
                        false, pageSize, pageNum, 0);
            } else {
                openNewsItem(view, newsItemBean);
            }
        }
        // Adapters other than BaseTypedAdapter are told to update the clicked row, offset by
        // adapter.getHeaderLayoutCount(), with the position as payload.
        if (!(adapter instanceof BaseTypedAdapter)) {
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }

    /**
     * Content types 5 and 15 mark the AudioBean with from type 2, and the bean is passed along
     * when the item is opened.
     */
    public void openNewsItem(View view, NewsItemBean newsItemBean) {
        AudioBean audioBean = new AudioBean();
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        AppRouter.openNewsItemFromView(view, context, newsItemBean, audioBean, getChannel());
    }

    /**
     * Uses the channel's own type 4, unlike onItemClick, which checks the argument field
     * channelType against 106.
     */
    @Override
    public boolean isAudioChannel() {
        ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            return channelBean.getChannelType() == 4;
        }
        return false;
    }

    /**
     * Style card channels also request news properties, which also affects the index 5 header
     * branch in refreshHeaderLists.
     */
    @Override
    public boolean isRequestNewsPropertiesList(){
        return super.isRequestNewsPropertiesList() || isStyleCardChannel();
    }



    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {
        if (response == null) {
            return;
        }
        // A null response is ignored; otherwise the channel's json path is updated, so channel
        // must be set.
        channel.setJsonPath(response.getJsonPath());
    }

    /**
     * 领导首页卡片
     */
    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        // Leader card data is handed to FragmentResultDispatcher together with this fragment.
        FragmentResultDispatcher.handleLeaderCard(this,leaderHomeCardBean);
    }
}
