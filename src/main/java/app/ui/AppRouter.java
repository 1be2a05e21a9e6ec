/*
 * Static navigation hub that turns channel, service, notification, advert, pop-up and content
 * models into ARouter route requests, choosing a destination page and filling its extras from
 * numeric content types, string aliases, service codes and build flags. Most entry points are thin
 * overloads that fill in defaults and funnel into a few workers: openChannel for channels,
 * openNewsItemFromViewChannel for news items, openService for services, openWebPage for URLs and
 * openPageAndFinish for plain paths. Before routing, several paths record analytics, history,
 * advert clicks or page statistics, and some stop audio or release video playback. Login gates
 * open the login or bind-phone page and return, while the requireLogin variants hand success,
 * cancel and failure callbacks to the login flow. Item lists for the swipe-through detail pages
 * are passed through the shared NewsListCache, not through route extras.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.advert.AdvertManager;
import app.advert.AppFlags;
import app.advert.DateUtil;
import app.advert.FeatureConfig;
import app.advert.HistoryCache;
import app.advert.IntegralHelper;
import app.base.PageHost;
import app.config.ServiceUrls;
import app.download.AppContext;
import app.download.ClickUtils;
import app.download.Logger2;
import app.download.MiniProgramLauncher;
import app.player.VideoPlaybackManager;
import app.uni.UniManager;

import activityresult.GhostLauncher;
import deeplink.DeepLinkRouter;
import deeplink.LoginNavigatorKt;

import analytics.AnalyticsTracker;
import audio.AudioControl;
import dialog.StyleCardDialog;
import kotlin.Unit;
import user.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static and the class keeps no state of its own. Login status, theme switches and
 * the currently playing radio or TV item come from singletons such as UserManager,
 * AppThemeInstance and CoreApplication, so results depend on their state at call time.
 */
public class AppRouter {

    /**
     * Public keys for Bundle extras. Inside this class DATA_KEY is the key under which the radio
     * VOD detail route receives its ProgramBean.
     */
    public static final String DATA_KEY = "KEY_DATA";
    public static final String URL_KEY = "KEY_URL";
    public static final String ID_KEY = "KEY_ID";
    public static final String ID_2_KEY = "KEY_ID_2";

    public static final String TYPE_KEY = "KEY_TYPE";

    public static final String POSITION_KEY = "KEY_POSITION";
    public static final String PAGE_NUM_KEY = "KEY_PAGE_NUM";
    public static final String MODE_KEY = "KEY_MODE";
    public static final String TITLE_KEY = "KEY_TITLE";

    public static final String THIRD_ID_KEY = "KEY_THIRD_ID";
    public static final String DEPT_LEVEL_KEY = "KEY_DEPT_LEVEL";
    public static final String LIST_KEY = "KEY_LIST";
    public static final String SEARCH_SHOW_KEY = "KEY_SEARCH_SHOW";
    public static final String TEMPLATE_KEY = "KEY_TEMPLATE";

    /**
     * Same as the four-argument form with an empty search key.
     */
    public static void openSearch(FootListBean footListBean, int searchType, boolean needHideHotHistory) {
        openSearch(footListBean, searchType, needHideHotHistory, "");
    }

    /**
     * Exactly one of three search pages is opened, picked by build flags tested in order:
     * AppFlags.isChannelTOrU first, then isNewsChannelGroupE, else the default search page. All
     * three receive the same five extras, so a new extra has to be added in every branch.
     * footListBean must be non-null because its tool type and channel id are read unconditionally.
     */
    public static void openSearch(FootListBean footListBean, int searchType, boolean needHideHotHistory, String searchKey) {
        if (AppFlags.isChannelTOrU()) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/HotSearchActivity")
                    .withString("toolType", footListBean.getToolType())
                    .withString("channelId", footListBean.getChannelId())
                    .withString("search_key", searchKey)
                    .withInt("type", searchType)
                    .withBoolean("is_home_news", needHideHotHistory)
                    .navigation();

        } else if (AppFlags.isNewsChannelGroupE()) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/ljSearchActivity")
                    .withString("toolType", footListBean.getToolType())
                    .withString("channelId", footListBean.getChannelId())
                    .withString("search_key", searchKey)
                    .withInt("type", searchType)
                    .withBoolean("is_home_news", needHideHotHistory)
                    .navigation();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/searchActivity")
                    .withString("toolType", footListBean.getToolType())
                    .withString("channelId", footListBean.getChannelId())
                    .withString("search_key", searchKey)
                    .withInt("type", searchType)
                    .withBoolean("is_home_news", needHideHotHistory)
                    .navigation();

        }
    }

    /**
     * The three openChannelBy helpers build a virtual channel from whichever identifier the caller
     * has and leave the other fields null.
     */
    public static void openChannelByAlias(Context n, String alias) {
        openVirtualChannel(n, null, null, alias);
    }

    public static void openChannelById(Context n, String channelId) {
        openVirtualChannel(n, channelId, null, null);
    }

    public static void openChannelByIdAndName(Context n, String channelId, String channelName) {
        openVirtualChannel(n, channelId, channelName, null);
    }

    /**
     * The channel is created here and marked virtual. Its source type is never set, so unless its
     * alias hits one of openChannel's special cases, openChannel treats it as "inner" and opens
     * NewsActivity with it.
     */
    public static void openVirtualChannel(Context n, String channelId, String channelName, String alias) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelId);
        channelBean.setName(channelName);
        channelBean.setAlias(alias);
        channelBean.setVirtual(true);
        openChannel(n, channelBean);
    }

    /**
     * Alias rules are tried first, and the source type is consulted only when no alias rule
     * matches. Example: alias "lj_leader" opens LeaderListActivity; a null alias with source type
     * "link" asks the deep-link router and, if it returns false, falls back to NewsActivity. A
     * null channel does nothing and records no analytics.
     */
    public static void openChannel(Context context, ChannelBean channelBean) {
        if (channelBean == null) {
            return;
        }

        // Tracking happens before any routing, so every non-null channel is recorded even when the
        // chosen branch then opens nothing.
        AnalyticsTracker.getInstance().trackItem(channelBean.getId(), channelBean.getName());

        String alias = channelBean.getAlias();
        // A null or empty alias is replaced by "" so the equals and contains checks below cannot
        // throw.
        if (TextUtils.isEmpty(alias)) {
            alias = "";
        }

        // Exact matches and substring matches are mixed. Because the equals branches come first,
        // "lj_policy" never reaches the contains tests, while any alias that merely contains
        // "qmpmy" or "qmppublish" goes to the politics pages.
        if (alias.equals("flycard")) {
            Bundle flyCardBundle = new Bundle();
            flyCardBundle.putParcelable("channel", channelBean);
            openPageWithBundle("/main/FlyCardActivity", flyCardBundle);
        } else if (alias.equals("self_define_scan")) {
            // The context is cast to BaseActivityKt. A plain Context or another activity type
            // throws ClassCastException here.
            ScanActions.Companion.startScan((BaseActivityKt) context);
        } else if (alias.equals("lj_policy")) {
            openPage("/news/activity/CqljPolicyActivity");
        } else if (alias.equals("lj_leader")) {
            openPage("/main/LeaderListActivity");
        } else if (alias.equals("lj_institution")) {
            openPage("/main/activity/InstitutionsActivity");
        } else if (alias.contains("qmpmy")) {
            // Both politics pages go through openPageIfLoggedIn, so they open only for a logged-in
            // user with a bound phone. Otherwise the login or bind-phone page opens instead.
            openPageIfLoggedIn("/priralor/activity/PriraLorMyPoliticsActivity");
        } else if (alias.contains("qmppublish")) {
            openPageIfLoggedIn("/priralor/activity/PriraLorQuestionSubmitActivity");
        } else if (alias.contains("cloudapplicationsmartcommunity")) {
            // the part after the 30-character prefix is the mini program path
            String extralPath = alias.substring(30);
            // The substring above assumes the alias has at least 30 characters. A shorter alias
            // that still contains the marker throws StringIndexOutOfBoundsException before this
            // call is reached.
            UniManager.getInstance().openMiniProgramWithShare(context, "YOUR_COMMUNITY_UNI_APP_ID", null, extralPath);
        } else if (TextUtils.equals(alias, "cloudapplicationjob")) {
            UniManager.getInstance().openMiniProgram(context, "YOUR_JOB_UNI_APP_ID");
        } else {
            // A missing source type defaults to "inner". No case matches it, so control falls
            // through to the NewsActivity route.
            String sourceType = channelBean.getSourceType();
            if (TextUtils.isEmpty(sourceType)) {
                sourceType = "inner";
            }
            switch (sourceType) {
                case "wish":
                    UniManager.getInstance().openMiniProgram(context, "YOUR_WISH_UNI_APP_ID");
                    return;
                case "livehood":
                    UniManager.getInstance().openMiniProgram(context, "YOUR_LIVEHOOD_UNI_APP_ID");
                    return;
                // For link channels the deep-link router gets the first try. If it does not handle
                // the URL, control breaks out of the switch and the channel opens as an ordinary
                // NewsActivity.
                case "link":
                    if (DeepLinkRouter.Companion.route(context, channelBean.getLinkUrl())) {
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Shared fallback for every source type that did not return. The whole ChannelBean
            // travels as a Parcelable, and its id, name and alias also travel as separate strings.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/NewsActivity").
                    withParcelable("channel", channelBean).
                    withString("channelId", channelBean.getId()).
                    withString("channelName", channelBean.getName()).
                    withString("channelCode", channelBean.getAlias())
                    .navigation();
        }
    }

    /**
     * Page statistics are reported first, then the method dispatches on the integer service type:
     * 1 opens the service URL in the web page, 2 resolves a native code, 3 resolves a built-in
     * code and 4 launches an external mini program. Any other type is only reported. serviceBean
     * must be non-null.
     */
    public static void openService(Context n, ServiceBean serviceBean) {
        PageInfoBean pageinfo = new PageInfoBean();
        pageinfo.setContentId(serviceBean.getId());
        pageinfo.setPublishTime(DateUtil.getCurrentTime());
        pageinfo.setTitle(serviceBean.getServicename());
        pageinfo.setUrl(serviceBean.getUrl());
        pageinfo.setPublishTime(serviceBean.getCreatetime());
        // Content type 21 is the same value that openNewsItemFromViewChannel uses for service
        // items, which reach this method through handleService.
        pageinfo.setContentType(21);
        PageStatistics.report(pageinfo);
        if (1 == serviceBean.getType()) {
            // Web type 4 is the same value that openUrlWithInfo uses. Passing false turns off
            // reading the page title from the HTML, and the deep-link check still runs first.
            openWebWithBean(n, 4, serviceBean.getUrl(), pageinfo, false);
        } else if (2 == serviceBean.getType()) {
            // Native codes follow the alias rules in openChannel. A code containing the community
            // marker opens the community mini program, using the text after the first 30
            // characters as its path, so the code needs at least 30 characters. "more" opens the
            // service tab through openHome, and any other code opens nothing.
            if (!TextUtils.isEmpty(serviceBean.getNativeCode()) && serviceBean.getNativeCode().contains("cloudapplicationsmartcommunity")) {
                String extralPath = serviceBean.getNativeCode().substring(30);
                UniManager.getInstance().openMiniProgramWithShare(n, "YOUR_COMMUNITY_UNI_APP_ID", null, extralPath);
            } else if (TextUtils.equals("cloudapplicationjob", serviceBean.getNativeCode())) {
                UniManager.getInstance().openMiniProgram(n, "YOUR_JOB_UNI_APP_ID");
            } else if (TextUtils.equals("more", serviceBean.getNativeCode())) {
                openHome(n);
            }
        } else if (3 == serviceBean.getType()) {
            // Built-in codes are matched exactly. Four branches open LightHouseActivity and tell
            // it which list to show through dateType. The three forum codes all map to
            // "platform_intern_bbs", "paipai" maps to "pai", and an unknown code opens nothing.
            if (TextUtils.equals("showlive", serviceBean.getBuiltinCode())) {
                // nothing is opened for this built-in code
            } else if (TextUtils.equals("lighthouse", serviceBean.getBuiltinCode())) {

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "lighthouse")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("politic", serviceBean.getBuiltinCode())) {

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/politics/NewPoliticActivity")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("community", serviceBean.getBuiltinCode())) {

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "community")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("platform_intern_bbs", serviceBean.getBuiltinCode()) || TextUtils.equals("channel_bbs", serviceBean.getBuiltinCode()) || TextUtils.equals("bbs", serviceBean.getBuiltinCode())) {

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "platform_intern_bbs")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("paipai", serviceBean.getBuiltinCode())) {

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "pai")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("livehood", serviceBean.getBuiltinCode())) {

                UniManager.getInstance().openMiniProgram(n, "YOUR_LIVEHOOD_UNI_APP_ID");
            } else if (TextUtils.equals("wish",serviceBean.getBuiltinCode())) {
                UniManager.getInstance().openMiniProgram(n, "YOUR_WISH_UNI_APP_ID");

            }

        } else if (4 == serviceBean.getType()) {
            // The launcher receives the application context from AppContext, not the caller's
            // context n.
            MiniProgramLauncher.launch(AppContext.get(), serviceBean.getMiniProgramId(), serviceBean.getMiniProgramHomePage());
        }
    }

    /**
     * Content types 1101 and 1103 to 1106 open the job mini program, using the publish URL as its
     * path. Type 1102 is not in that list, so it continues to the news route, where the switch
     * opens it as a web URL. Type 10000 opens the push detail page, and every other type becomes a
     * NewsItemBean routed through openNewsItemWithAudio.
     */
    public static void openNotifyMessage(Context n, NotifyMessage message) {
        int contentType = message.getContentType();
        if (contentType != 1101 && contentType != 1103 && contentType != 1104 && contentType != 1105
                && contentType != 1106) {
            if (contentType == 10000) {
                // The push detail page receives a PushMsgChildEntity built from the message's
                // title, creation time and push id, not from its content id.
                PushMsgChildEntity pushEntity = new PushMsgChildEntity();
                pushEntity.setTitle(message.getTitle());
                pushEntity.setCreatetime(message.getCreatetime());
                pushEntity.setId(message.getPushId());
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/PushDetailActivity")
                        .withParcelable("PUSH_DETAIL", pushEntity)
                        .navigation();
            } else {
                // The publish URL is copied for every type except 1. The detail JSON path is set
                // only on the live or topic sub-bean that the item's own isLive and isTopic checks
                // select.
                NewsItemBean newsItem = new NewsItemBean(message.getId(), contentType);
                newsItem.setTitle(message.getTitle());
                if (message.getContentType() != 1) {
                    newsItem.setUrl(message.getPubUrl());
                }
                newsItem.setListpattern(message.getListpattern());
                newsItem.setIsChild(message.getIsChild());
                if (newsItem.isLive()) {
                    newsItem.getLiveBean().setDetailJsonPath(message.getDetailJsonPath());
                }
                if (newsItem.isTopic()) {
                    newsItem.getTopicBean().setDetailJsonPath(message.getDetailJsonPath());
                }
                // From type 1 makes openNewsItemFromViewChannel skip adding the item to
                // HistoryCache.
                AudioBean sourceAudio = new AudioBean();
                sourceAudio.setFromType(1);
                openNewsItemWithAudio(n, newsItem, sourceAudio);
            }
        } else {
            UniManager.getInstance().openMiniProgramWithPath(n, "YOUR_JOB_UNI_APP_ID", message.getPubUrl());
        }
    }

    /**
     * Parses string content types from an OpenAppBean, so a non-numeric value makes
     * Integer.parseInt throw NumberFormatException. A null bean or an empty content type returns
     * without opening anything. A non-empty new content type replaces the old one and also copies
     * the VOD id into pid, which the 26/101 branch sends as "PID".
     */
    public static void openByAppBean(Context mContext, OpenAppBean appBean) {
        if (appBean == null) {
            return;
        }

        if (TextUtils.isEmpty(appBean.getContentType())) {
            return;
        }
        int newContentType = Integer.parseInt(appBean.getContentType());
        if (!TextUtils.isEmpty(appBean.getNewContentType())) {
            newContentType = Integer.parseInt(appBean.getNewContentType());
            appBean.setPid(appBean.getVodId());
        }
        // Types 1 to 18 inclusive become plain news items and take the common news route with a
        // from-type-1 audio source, so they are not added to history. The list pattern is parsed
        // only when present.
        if (newContentType > 0 && newContentType <= 18) {
            NewsItemBean newsItem = new NewsItemBean(appBean.getId(), newContentType);
            if (!TextUtils.isEmpty(appBean.getmListPattern())) {
                newsItem.setListpattern(Integer.parseInt(appBean.getmListPattern()));
            }
            AudioBean sourceAudio = new AudioBean();
            sourceAudio.setFromType(1);
            openNewsItemWithAudio(mContext, newsItem, sourceAudio);
        } else if (newContentType == 22 || newContentType == 23) {
            RTFLiveBean rtfLiveBean = new RTFLiveBean();
            rtfLiveBean.setId(appBean.getId());
            // Maps 22 to RTF type 1 and 23 to RTF type 2, because 22 % 21 is 1 and 23 % 21 is 2.
            int rtfType = newContentType % 21;
            rtfLiveBean.setType(rtfType);
            rtfLiveBean.setUrl(appBean.getUrl());
            // Radio (RTF type 2) under radio channel style 1 opens as a channel, not a detail
            // page. Its source type "rft" matches no case in openChannel and its alias is null, so
            // it ends at NewsActivity.
            if (rtfType == 2 && AppThemeInstance.getInstance().getRadioChannelStyle() == 1) {
                ChannelBean channel = new ChannelBean();
                channel.setId(appBean.getId());
                channel.setRftType(4);
                channel.setChannelType(1);
                channel.setSourceType("rft");
                openChannel(mContext, channel);
            } else if (TextUtils.isEmpty(appBean.getUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", appBean.getId());
                bundle.putString("programId", appBean.getProgramId());
                bundle.putInt("RTFType", rtfType);
                bundle.putParcelable("rftBean", rtfLiveBean);
                bundle.putString("roomId", appBean.getRoomId());
                bundle.putInt("chatRoomType", appBean.getChatRoomType());
                bundle.putInt("chatType", appBean.getChatType());
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rft/RftWithOutLiveActivity")
                        .with(bundle)
                        .navigation();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("RTFType", rtfType);
                bundle.putString("channelId", appBean.getId());
                bundle.putString("roomId", appBean.getRoomId());
                bundle.putInt("chatRoomType", appBean.getChatRoomType());
                bundle.putInt("chatType", appBean.getChatType());
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rft/RftLiveDetailActivity")
                        .with(bundle)
                        .navigation();
            }
        } else if (newContentType == 26 || newContentType == 101) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", appBean.getId());
            bundle.putString("programId", appBean.getProgramId());
            bundle.putString("PID", appBean.getPid());
            bundle.putString("snippetId", appBean.getDetailId());
            // Both 26 and 101 go to the RTF VOD detail route for RTF type 1. The "type" extra is 1
            // for 101 and 0 for 26.
            bundle.putInt("type", newContentType == 101 ? 1 : 0);
            bundle.putInt("RTFType", 1);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(AppFlags.getRftVodDetailPath(1))
                    .with(bundle)
                    .navigation();
        } else if (newContentType == 27) {
            // Type 27 becomes a ProgramBean with only the program id and channel id set, passed
            // under DATA_KEY.
            ProgramBean program = new ProgramBean();
            program.setId(appBean.getProgramId());
            program.setChannelId(appBean.getId());
            Bundle bundle = new Bundle();
            bundle.putParcelable(DATA_KEY, program);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rft/RftRadioVodDetailActivity")
                    .with(bundle)
                    .navigation();
        } else if (newContentType == 41) {
            // The detail type selects a user page, a topic, a post or a mini program. Any other
            // value opens nothing.
            int detailType = appBean.getDetailType();
            if (detailType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_USER_ID", appBean.getTargetUserId());
                openPageWithBundle("/topics/UserPageActivity", bundle);
            } else if (detailType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ID", appBean.getTopicId());
                openPageWithBundle("/topics/TopicDetailActivity", bundle);
            } else if (detailType == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_POST_ID", appBean.getPosterId());
                openPageWithBundle("/topics/ScPostDetailActivity", bundle);
            } else if (detailType == 4) {
                try {
                    // The mini program path arrives URL-encoded and is decoded as UTF-8 before
                    // use. decode declares UnsupportedEncodingException, so it has to be caught
                    // even with a standard charset name.
                    UniManager.getInstance().openMiniProgramWithPath(mContext, appBean.getMiniId(),
                            URLDecoder.decode(appBean.getMiniPath(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (newContentType == 46) {
            openMediaById(appBean.getMediaId());
        } else if (newContentType == 106 || newContentType == 107) {
            // E-paper types 106 and 107 both open the e-paper page with a LastPeriodBean holding
            // only the id and URL.
            LastPeriodBean lastPeriodBean = new LastPeriodBean();
            lastPeriodBean.setId(appBean.getId());
            lastPeriodBean.setUrl(appBean.getUrl());
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/epaperActivity")
                    .withParcelable("LastPeriod", lastPeriodBean)
                    .navigation();
        } else if (newContentType == 70) {
            // Type 70 opens the live training centre only when both flags hold; otherwise it is
            // silently ignored. The sign token is passed as "keyword".
            if (AppFlags.isChannelF() && AppFlags.isPartnerBuild()) {
                String id = appBean.getId();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/live_train/activity/LiveTrainCenterActivity")
                        .withBoolean("KEY_IS_H5_OPEN_LIVE_DETAIL", true)
                        .withString("KEY_LIVE_ID", id)
                        .withString("keyword", appBean.getSignToken())
                        .navigation();
            }
        } else if (newContentType == 101 && AppFlags.isChannelF()) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", appBean.getId());
            bundle.putString("programId", appBean.getProgramId());
            bundle.putInt("type", 1);
            bundle.putString("id", "ca4d4052d860000171411e1057291b0b");
            bundle.putString("KEY_ID", "ca4d35ecaee000015636203d1901bbe0");
            openPageWithBundle(AppFlags.getRftVodDetailPath(1), bundle);
        }

    }

    /**
     * Each non-null pop-up click reports its advert first. Source type 1 builds a news item from
     * the pop data and routes it like other news. Any other source type opens the out URL in the
     * web page, with statistics built from the pop data.
     */
    public static void openPopData(Context mContext, PopDataBean popDataBean) {
        if (popDataBean == null) return;

        AdvertManager.getInstance().reportClick(popDataBean.getAdvertBean());

        if (popDataBean.getSourceType() != 1) {
            PageInfoBean pageInfoBeans = PageStatistics.fromPopData(popDataBean);
            openUrlWithInfo(mContext, popDataBean.getOutUrl(), pageInfoBeans);
            return;
        }

        NewsItemBean newsItem = new NewsItemBean(popDataBean.getContentId(), popDataBean.getContentType());
        newsItem.setTitle(popDataBean.getTitle());
        newsItem.setListpattern(popDataBean.getListpattern());
        newsItem.setIsChild(popDataBean.getIsChild());

        // Live (7) and topic (6) items need the detail JSON path on their sub-beans, which the
        // news route reads for the live and topic pages.
        if (popDataBean.getContentType() == 7) {
            newsItem.getLiveBean().setDetailJsonPath(popDataBean.getDetailJsonPath());
        }

        if (popDataBean.getContentType() == 6) {
            newsItem.getTopicBean().setDetailJsonPath(popDataBean.getDetailJsonPath());
        }

        // The article bean carries the link type and the other URL. For content type 1 the news
        // route then gives the deep-link router the first try when the link type is 1.
        NewsArticleBean articleBean = new NewsArticleBean();
        articleBean.setLinkType(popDataBean.getLinkType());
        articleBean.setUrl(popDataBean.getOtherUrl());
        newsItem.setArticleBean(articleBean);

        AudioBean sourceAudio = new AudioBean();
        sourceAudio.setFromType(1);
        openNewsItemWithAudio(mContext, newsItem, sourceAudio);

    }

    /**
     * The overloads below only fill in defaults: a null source audio, a channel id and name taken
     * from a ChannelBean when one is given, a null view that turns off the fast-click check, and
     * isContinuClick true.
     */
    public static void openNewsItem(Context n, NewsItemBean newsItemBean) {
        openNewsItemWithAudio(n, newsItemBean, null);
    }

    public static void openNewsItemWithAudio(Context n, NewsItemBean newsItemBean, AudioBean sourceAudio) {
        openNewsItemWithChannelInfo(n, newsItemBean, sourceAudio, null, null);
    }

    public static void openNewsItemWithChannel(Context n, NewsItemBean newsItemBean, AudioBean sourceAudio, ChannelBean channelBean) {
        openNewsItemWithChannelInfo(n, newsItemBean, sourceAudio, channelBean == null ? null : channelBean.getId(),
                channelBean != null ? channelBean.getName() : null);
    }

    public static void openNewsItemWithChannelInfo(Context n, NewsItemBean newsItemBean, AudioBean sourceAudio, String channelId, String channelName) {
        openNewsItemFromViewChannel(null, n, newsItemBean, sourceAudio, channelId, channelName);
    }

    public static void openNewsItemFromView(final View v, final Context n, final NewsItemBean newsItemBean, final AudioBean sourceAudio, final ChannelBean channelBean) {
        openNewsItemFromViewWithFlag(v, n, newsItemBean, sourceAudio, channelBean, true);
    }

    public static void openNewsItemFromViewWithFlag(final View v, final Context n, final NewsItemBean newsItemBean, final AudioBean sourceAudio, final ChannelBean channelBean, final boolean isContinuClick) {
        openNewsItemFromViewChannel(v, n, newsItemBean, sourceAudio, channelBean == null ? null : channelBean.getId(),
                channelBean == null ? null : channelBean.getName(), isContinuClick);
    }

    public static void openNewsItemFromViewChannel(final View v, final Context n, final NewsItemBean newsItemBean, final AudioBean sourceAudio, final String channelId, final String channelName) {
        openNewsItemFromViewChannel(v, n, newsItemBean, sourceAudio, channelId, channelName, true);
    }

    /**
     * Main news dispatcher. The steps run in a fixed order: fast-click guard, advert shortcut,
     * channel fallback, paid-content gate, analytics, playback handling, history, the
     * basic-function web fallback, then the switch on content type. Moving a step changes its side
     * effects; for example, the paid gate returns before analytics, so a blocked paid item is
     * never tracked. newsItemBean must be non-null, and a content type that no case lists opens
     * nothing after the earlier side effects.
     */
    public static void openNewsItemFromViewChannel(final View v, final Context n, final NewsItemBean newsItemBean, final AudioBean sourceAudio, final String channelId, final String channelName, final boolean isContinuClick) {
        // The guard applies only when a view is supplied, so calls without a view are never
        // throttled.
        if ((v != null) && (ClickUtils.isFastClick())) {
            return;
        }

        // Type 40000 is an advert. The click is always reported, the advert URL opens only if
        // present, and nothing else happens, not even tracking or history.
        if (newsItemBean.getContentType() == 40000) {
            AdvertBean advertBean = newsItemBean.getAdvertBean();
            AdvertManager.getInstance().reportClick(advertBean);
            if (advertBean != null && !TextUtils.isEmpty(advertBean.getAdvertUrl())) {
                openUrl(n, advertBean.getAdvertUrl());
            }
            return;
        }

        String tempChannelId = channelId;
        String tempChannelName = channelName;

        // An explicit channel id and name take priority. Empty values fall back to the item's own
        // channel fields.
        if (TextUtils.isEmpty(channelId)) {
            tempChannelId = newsItemBean.getChannelId();
        }

        if (TextUtils.isEmpty(channelName)) {
            tempChannelName = newsItemBean.getChannelName();
        }

        // The resolved channel id is written onto the caller's AudioBean, so the audio detail page
        // receives it through that same object.
        if (sourceAudio != null && !TextUtils.isEmpty(tempChannelId)) {
            sourceAudio.setChannelId(tempChannelId);
        }
        // Paid content whose detail site differs from the original site opens that site's payment
        // page and stops there.
        if (newsItemBean.getPayAmount() > 0 && !newsItemBean.fromSameOriginalSite()) {
            Bundle bundle = new Bundle();
            bundle.putString("otherSite",newsItemBean.getDetailSiteId());
            openPageWithBundle("/news/OherSitePayActivity", bundle);
            return;
        }

        int realType = newsItemBean.getContentType();
        // Services (21) are skipped here because handleService tracks them itself through
        // trackItem.
        if (realType != 21) {
            AnalyticsTracker.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), tempChannelId, tempChannelName);

        }

        final String id = newsItemBean.getId();

        // With isContinuClick set: if audio is playing, it is stopped only for the media types
        // listed in refreshByContentType, so text articles leave audio running; if nothing is
        // playing, video playback is released and CoreApplication messages are removed. With the
        // flag false, playback is left alone.
        if (isContinuClick) {
            if (AudioControl.isPlaying()) {
                refreshByContentType(realType);
            } else {
                VideoPlaybackManager.releaseVideoPlayback();
                CoreApplication.instance().removeMsg();
            }
        }

        // History skips style cards (20), topic channel lists (102), services (21) and items whose
        // source audio has from type 1.
        if ((realType != 20) && (realType != 102) && (realType != 21) && (sourceAudio == null || sourceAudio.getFromType() != 1)) {
            HistoryCache.getInstance().add(newsItemBean);
        }

        // In basic-function mode, every type opens its URL as web page type 18 and the switch is
        // bypassed. Tracking, playback handling and history have already run by this point.
        if (FeatureConfig.isFirstBasicFunction(n)) {
            openWebUrl(n, 18, newsItemBean.getUrl());
            return;
        }

        switch (realType) {
            case 1: {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                // For link-type articles the deep-link router is given the URL first, and the web
                // detail page opens only when it declines. A null article bean goes straight to
                // the web detail page.
                if (articleBean != null && articleBean.getLinkType() == 1
                        && DeepLinkRouter.Companion.routeUrl(n, articleBean.getUrl(), PageStatistics.fromArticle(articleBean))) {
                    return;
                }

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/webDetail")
                        .withParcelable("newsItemBean", newsItemBean)
                        .withString("channelId", tempChannelId)
                        .withString("channelName", tempChannelName)
                        .withOptionsCompat(null)
                        .navigation(n);
            }
            break;

            case 2:
                // The photo detail page receives only the article id and photo type 1, not the
                // item itself.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/photoDetail")
                        .withString("mArticleId", id)
                        .withInt("mPhotoType", 1)
                        .navigation();
                break;

            case 17:
                // The reporter live page needs a MediaBean. A missing one is created with just the
                // item id and stored on the item, so later calls with the same item reuse it.
                if (newsItemBean.getMediaBean() == null) {
                    MediaBean bean = new MediaBean();
                    bean.setId(newsItemBean.getId());
                    newsItemBean.setMediaBean(bean);
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/ReporterLiveDetailActivity")
                        .withParcelable("live_media_bean", newsItemBean.getMediaBean())
                        .navigation();
                break;

            case 46:
                // Type 46 goes to the media detail page with a null source type, which
                // openMediaDetailPage turns into "0".
                openMediaDetailPage(newsItemBean.getMediaId(), null, newsItemBean.getSiteId());
                break;

            case 53:
                // Type 53 opens the live news share URL through openLiveNews, which returns
                // without doing anything when the item has no new-live bean.
                openLiveNews(n, newsItemBean.getNewLiveBean());
                break;

            case 100:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/politics/politicDetailActivity")
                        .withString("contentId", newsItemBean.getId())
                        .navigation();
                break;

            case 102:
                NewsTopicBean topicBean2 = newsItemBean.getTopicBean();
                // A zero topic version is replaced by the current time in milliseconds before the
                // topic list opens. The topic bean must be non-null here.
                if (topicBean2.getVersion() == 0) {
                    topicBean2.setVersion(System.currentTimeMillis());
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/topicChannelList")
                        .withParcelable("topicBean", newsItemBean.getTopicBean())
                        .navigation();
                break;

            case 42:
                Bundle questionBundle = new Bundle();
                questionBundle.putString("id", newsItemBean.getId());
                // Without a user media id the question opens with "questionFrom" 2. With a media
                // id it opens with 111 and passes that media id along.
                if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                    questionBundle.putInt("questionFrom", 2);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/QuestionDetailActivity")
                            .with(questionBundle)
                            .navigation();

                } else {
                    questionBundle.putInt("questionFrom", 111);
                    questionBundle.putString("mediaId", UserManager.getInstance().getMediaId());
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/QuestionDetailActivity")
                            .with(questionBundle)
                            .navigation();
                }
                break;

            case 43:
                Bundle letterBundle = new Bundle();
                letterBundle.putString("id", newsItemBean.getId());
                // Same split as the question page: a user media id adds the media id and the
                // "MESSAGE" extra.
                if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/PrivateLettersDetailActivity")
                            .with(letterBundle)
                            .navigation();

                } else {
                    letterBundle.putString("mediaId", UserManager.getInstance().getMediaId());
                    letterBundle.putString("MESSAGE","MESSAGE");
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/PrivateLettersDetailActivity")
                            .with(letterBundle)
                            .navigation();
                }
                break;

            case 4: {
                // Video routing: with video recommendation on, the item opens alone in the
                // short-video pager as type 3. Otherwise list patterns 5 and 8 open it in the
                // pager as type 2. Remaining videos open the VR page when the article tally
                // contains "VR", else the normal video detail page.
                if (AppThemeInstance.getInstance().isOpenVideoRecommend()) {
                    ArrayList<NewsItemBean> list = new ArrayList<>();
                    list.add(newsItemBean);
                    openNewsListWithType(list, 0, tempChannelId, tempChannelName, false, 3);
                } else {
                    if (newsItemBean.getMListpattern() == 5 || 8 == newsItemBean.getMListpattern()) {
                        ArrayList<NewsItemBean> list = new ArrayList<>();
                        list.add(newsItemBean);
                        openNewsListWithType(list, 0, tempChannelId, tempChannelName, false, 2);
                    } else {
                        NewsArticleBean articleBean = newsItemBean.getArticleBean();
                        if (articleBean != null && !TextUtils.isEmpty(articleBean.getTally()) && articleBean.getTally().contains("VR")) {
                            articleBean.setPraiseCount(newsItemBean.getPraiseCount());
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/VRVideoActivity")
                                    .withParcelable("data", articleBean)
                                    .navigation();
                        } else {
                            // When audio is still playing, the video detail page is opened with
                            // NEW_TASK and SINGLE_TOP flags. Otherwise it opens without extra
                            // flags.
                            if (!AudioControl.isPlaying()) {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/videoDetail")
                                        .withParcelable("newsItemBean", newsItemBean)
                                        .navigation();
                            } else {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/videoDetail")
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .withParcelable("newsItemBean", newsItemBean)
                                        .navigation();
                            }
                        }
                    }
                }
            }
            break;
            case 5:
                // For sign type 1, the caller's source audio from type is reset to 0 before the
                // audio detail page receives it. A null source audio is passed through unchanged.
                if (sourceAudio != null && newsItemBean.getSignType() == 1) {
                    sourceAudio.setFromType(0);
                }

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/AudioDetail")
                        .withParcelable("newsItemBean", newsItemBean)
                        .withParcelable("audio_connect_type", sourceAudio)
                        .withBoolean("needLoadNet", true)
                        .navigation();
                break;

            case 6:
                NewsTopicBean topicBean = newsItemBean.getTopicBean();
                if (topicBean != null) {
                    // Link type 1 topics open their other URL in the web page. Other topics open
                    // one of two detail pages chosen by the theme's topic detail style. A null
                    // topic bean opens nothing.
                    if (topicBean.getLinkType() == 1) {
                        openWebWithBean(n, 4, topicBean.getOtherUrl(), PageStatistics.fromTopic(newsItemBean.getTopicBean()), false);
                    } else {
                        String path = AppThemeInstance.getInstance().getTopicDetailStyle() == 1 ? "/news/TopicDetailBActivity" : "/news/TopicDetailActivity";
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path)
                                .withString("contentId", newsItemBean.getId())
                                .withString("title", newsItemBean.getTitle())
                                .withString("url", newsItemBean.getUrl())
                                .withString("detailJsonPath", topicBean.getDetailJsonPath())
                                .withString("channelId", tempChannelId)
                                .withString("channelName", tempChannelName)
                                .withInt("isChild", topicBean.getIschild())
                                .navigation();
                    }
                }
                break;

            case 7: {
                // News channel group E uses its own live page. Both pages receive the live state
                // and detail JSON path, so getLiveBean must not return null here.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build(AppFlags.isNewsChannelGroupE() ? "/news/ljLiveDetail" : "/news/liveDetail")
                        .withString("contentId", id)
                        .withString("detailJsonPath", newsItemBean.getLiveBean().getDetailJsonPath())
                        .withInt("liveState", newsItemBean.getLiveBean().getState())
                        .withString("channelId", tempChannelId)
                        .withString("channelName", tempChannelName)
                        .navigation();
            }
            break;

            case 8:
            case 9:
            case 10: {
                // Vote types 8 to 10 share one page and each passes its own content type. The web
                // URL falls back to "" when there is no article bean.
                String url = newsItemBean.getArticleBean() != null ? newsItemBean.getArticleBean().getUrl() : "";
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/voteDetail").withString("contentId", id)
                        .withInt("contentType", newsItemBean.getContentType())
                        .withString("webUrl", url).navigation();
            }
            break;

            case 11:
                MediaBean mediaBean = newsItemBean.getMediaBean();
                // A subscription item that the deep-link router handles leaves through break
                // instead of return. Either way nothing else runs, because nothing follows the
                // switch.
                if (mediaBean != null && mediaBean.getLinkType() == 1
                        && DeepLinkRouter.Companion.route(n, mediaBean.getUrl())) {
                    break;
                }

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/contentDetailActivity")
                        .withParcelable("newsItemBean", newsItemBean)
                        .navigation();
                break;

            case 13: {
                ArrayList<NewsItemBean> list = new ArrayList<>();
                list.add(newsItemBean);
                // Uses the same type choice as the recommend switch for videos: 3 when video
                // recommendation is on, else 2.
                openNewsListWithType(list, 0, tempChannelId, tempChannelName, false, AppThemeInstance.getInstance().isOpenVideoRecommend() ? 3 : 2);
            }
            break;

            case 14: {
                // The MediaBean is filled in the same way as for type 17. With recommendation on,
                // the inner break skips the subscription video page.
                if (newsItemBean.getMediaBean() == null) {
                    MediaBean bean = new MediaBean();
                    bean.setId(newsItemBean.getId());
                    newsItemBean.setMediaBean(bean);
                }
                if (AppThemeInstance.getInstance().isOpenVideoRecommend()) {
                    ArrayList<NewsItemBean> list = new ArrayList<>();
                    list.add(newsItemBean);
                    openNewsListWithType(list, 0, tempChannelId, tempChannelName, false, 3);
                    break;
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/videoDetailActivity")
                        .withParcelable("live_media_bean", newsItemBean.getMediaBean())
                        .withString("contentId", newsItemBean.getId())
                        .withString("cId", newsItemBean.getContentId())
                        .navigation();
            }
            break;

            case 15:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/AudioDetail")
                        .withParcelable("newsItemBean", newsItemBean)
                        .withParcelable("audio_connect_type", sourceAudio)
                        .withBoolean("needLoadNet", true)
                        .navigation();
                break;

            case 20:
                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                // Only card type 1 does anything, and other style cards open nothing. For flag F
                // or primary/tertiary builds the cards show in a dialog, which casts the context
                // to AppCompatActivity; other builds open NewsFlashActivity with the whole card.
                if (styleCardBean != null && styleCardBean.getCardType() == 1) {
                    if (AppFlags.isChannelF() || AppFlags.isChannelPrimaryOrTertiary()) {
                        List<NewsItemBean> dataList = styleCardBean.getContentList();
                        if (dataList == null || dataList.isEmpty()) {
                            return;
                        }
                        // the dialog shows at most five items
                        ArrayList<NewsItemBean> newsItemBeanArrayList = new ArrayList<>();
                        // Example: a list of 8 items copies subList(0, 5), the first five, while a
                        // list of 3 is copied whole.
                        if (dataList.size() > 5) {
                            newsItemBeanArrayList.addAll(dataList.subList(0, 5));
                        } else {
                            newsItemBeanArrayList.addAll(dataList);
                        }
                        StyleCardDialog styleCardDialog = new StyleCardDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("contentList", newsItemBeanArrayList);
                        styleCardDialog.setArguments(bundle);
                        styleCardDialog.showDialog(((AppCompatActivity) n).getSupportFragmentManager());
                    } else {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/NewsFlashActivity")
                                .withParcelable("styleCardBean", styleCardBean)
                                .navigation();

                    }
                }
                break;

            case 21:
                // The item's ServiceBean goes through handleService, which applies the service's
                // login rules before openService.
                handleService(n, newsItemBean.getServiceBean());
                break;

            case 22:
            case 23: {
                RTFLiveBean rtfLiveBean = new RTFLiveBean();
                // Type 22 maps to RTF type 1 and 23 to type 2. The type is written back onto the
                // item's own RadioTelevisionBean before being copied into the new RTFLiveBean. An
                // empty URL opens the no-live page and a non-empty one opens the live detail page.
                RadioTelevisionBean bean = newsItemBean.getRadioTelevisionBean();
                bean.setType(realType == 22 ? 1 : 2);
                rtfLiveBean.setId(bean.getId());
                rtfLiveBean.setShareUrl(bean.getShareUrl());
                rtfLiveBean.setChannelName(bean.getChannelName());

                rtfLiveBean.setType(bean.getType());
                rtfLiveBean.setCoverImg(bean.getCoverImg());
                rtfLiveBean.setUrl(bean.getUrl());

                if (TextUtils.isEmpty(bean.getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", newsItemBean.getId());
                    bundle.putString("programId", bean.getId());
                    bundle.putString("programCover", bean.getCoverImg());
                    bundle.putInt("RTFType", bean.getType());
                    bundle.putString("programName", bean.getChannelName());
                    bundle.putParcelable("rftBean", rtfLiveBean);
                    bundle.putString("roomId", bean.getRoomId());
                    bundle.putInt("chatRoomType", bean.getChatRoomType());
                    bundle.putInt("chatType", bean.getChatType());
                    openPageWithBundle("/rft/RftWithOutLiveActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("RTFType", bean.getType());
                    bundle.putParcelable("RTFLiveBean", rtfLiveBean);
                    bundle.putString("roomId", bean.getRoomId());
                    bundle.putInt("chatRoomType", bean.getChatRoomType());
                    bundle.putInt("chatType", bean.getChatType());
                    openPageWithBundle("/rft/RftLiveDetailActivity", bundle);
                }
            }
            break;
            case 24:
            case 25: {
                RTFLiveBean rtfLiveBean = new RTFLiveBean();
                TelevisionRadioProgramBean radioTelevisionBean = newsItemBean.getTvRadioProgramBean();
                // Program beans follow the same scheme: 24 is type 1 and 25 is type 2. The channel
                // live URL decides between the no-live page and the live detail page.
                radioTelevisionBean.setType(realType == 24 ? 1 : 2);
                rtfLiveBean.setId(radioTelevisionBean.getChannelId());
                rtfLiveBean.setShareUrl(radioTelevisionBean.getShareUrl());
                rtfLiveBean.setChannelName(radioTelevisionBean.getProgramName());
                rtfLiveBean.setType(radioTelevisionBean.getType());
                rtfLiveBean.setCoverImg(radioTelevisionBean.getCover_s());
                rtfLiveBean.setUrl(radioTelevisionBean.getChannelLiveUrl());

                if (TextUtils.isEmpty(radioTelevisionBean.getChannelLiveUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", radioTelevisionBean.getChannelId());
                    bundle.putString("programId", radioTelevisionBean.getId());
                    bundle.putString("programCover", radioTelevisionBean.getCover_s());
                    bundle.putInt("RTFType", radioTelevisionBean.getType());
                    bundle.putString("programName", radioTelevisionBean.getProgramName());
                    bundle.putParcelable("rftBean", rtfLiveBean);
                    bundle.putString("roomId", radioTelevisionBean.getRoomId());
                    bundle.putInt("chatRoomType", radioTelevisionBean.getChatRoomType());
                    bundle.putInt("chatType", radioTelevisionBean.getChatType());
                    openPageWithBundle("/rft/RftWithOutLiveActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("RTFType", radioTelevisionBean.getType());
                    bundle.putParcelable("RTFLiveBean", rtfLiveBean);
                    bundle.putString("roomId", radioTelevisionBean.getRoomId());
                    bundle.putInt("chatRoomType", radioTelevisionBean.getChatRoomType());
                    bundle.putInt("chatType", radioTelevisionBean.getChatType());
                    openPageWithBundle("/rft/RftLiveDetailActivity", bundle);
                }
            }

            break;
            case 26:
            case 27: {

                RadioTelevisionBean bean = newsItemBean.getRadioTelevisionBean();
                // 26 becomes type 1 and 27 type 2, and AppFlags supplies the VOD route path for
                // that type. CoreApplication messages are removed before the detail page opens.
                bean.setType(realType == 26 ? 1 : 2);
                CoreApplication.instance().removeMsg();
                VodProgramBean vodProgramBean = new VodProgramBean();
                vodProgramBean.setCoverImg(bean.getCoverImg());
                vodProgramBean.setPath(bean.getPath());
                vodProgramBean.setTitle(bean.getTitle());
                vodProgramBean.setSummary(bean.getSummary());
                vodProgramBean.setId(bean.getId());
                vodProgramBean.setShareUrl(bean.getShareUrl());
                vodProgramBean.setType(bean.getType());

                Bundle bundle = new Bundle();
                bundle.putString("channelId", bean.getChannelId());
                bundle.putString("programId", bean.getProgramId());
                bundle.putString("PID", bean.getId());
                bundle.putString("programCover", bean.getCoverImg());
                bundle.putInt("RTFType", bean.getType());
                bundle.putString("programName", bean.getChannelName());
                bundle.putParcelable("RTFFrom", vodProgramBean);
                bundle.putString("roomId", bean.getRoomId());
                bundle.putInt("chatRoomType", bean.getChatRoomType());
                bundle.putInt("chatType", bean.getChatType());

                openPageWithBundle(AppFlags.getRftVodDetailPath(bean.getType()), bundle);
            }
            break;

            case 28:
                // isNotLoggedIn opens the login page itself when needed, so the auth info page
                // opens only for users who are already logged in.
                if (!isNotLoggedIn()) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mc/activity/AuthInfoActivity").navigation();
                }
                break;

            case 1000:
                // The item id is used as the video URL here, and the page is asked to show small.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/videoSingleDetail")
                        .withString("videoUrl", id)
                        .withBoolean("showSmall", true)
                        .navigation();
                break;

            // Types 1001 to 1003 ignore the item's own payload and reopen the live or VOD item
            // currently held by CoreApplication. 1002 opens nothing when no bean is stored; 1003
            // needs getRtfLiveBean to be non-null.
            case 1001: {
                Bundle bundle = new Bundle();
                bundle.putInt("RTFType", 1);
                bundle.putParcelable("RTFLiveBean", CoreApplication.instance().getRtfLiveBean());
                openPageWithBundle("/rft/RftLiveDetailActivity", bundle);
            }
            break;

            case 1002: {
                RadioTelevisionBean bean = CoreApplication.instance().getRadioTelevisionBean();
                if (bean != null) {
                    VodProgramBean vodProgramBean = new VodProgramBean();
                    vodProgramBean.setCoverImg(bean.getCoverImg());
                    vodProgramBean.setPath(bean.getPath());
                    vodProgramBean.setTitle(bean.getTitle());
                    vodProgramBean.setSummary(bean.getSummary());
                    vodProgramBean.setId(bean.getId());
                    vodProgramBean.setShareUrl(bean.getShareUrl());
                    vodProgramBean.setType(bean.getType());

                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", bean.getChannelId());
                    bundle.putString("programId", bean.getProgramId());
                    bundle.putString("programCover", bean.getCoverImg());
                    bundle.putInt("RTFType", bean.getType());
                    bundle.putString("programName", bean.getChannelName());
                    bundle.putParcelable("RTFFrom", CoreApplication.instance().getVodProgramBean());
                    bundle.putString("roomId", bean.getRoomId());
                    bundle.putInt("chatRoomType", bean.getChatRoomType());
                    bundle.putInt("chatType", bean.getChatType());
                    openPageWithBundle(AppFlags.getRftVodDetailPath(bean.getType()), bundle);
                }
            }
            break;

            case 1003: {
                RTFLiveBean rtfLiveBean = CoreApplication.instance().getRtfLiveBean();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", rtfLiveBean.getId());
                bundle.putString("programId", rtfLiveBean.getId());
                bundle.putString("programCover", rtfLiveBean.getCoverImg_s());
                bundle.putInt("RTFType", rtfLiveBean.getType());
                bundle.putString("programName", rtfLiveBean.getChannelName());
                bundle.putString("roomId", rtfLiveBean.getRoomId());
                bundle.putInt("chatRoomType", rtfLiveBean.getChatRoomType());
                bundle.putInt("chatType", rtfLiveBean.getChatType());
                bundle.putParcelable("rftBean", rtfLiveBean);
                openPageWithBundle("/rft/RftWithOutLiveActivity", bundle);
            }
            break;

            // These types are plain web URLs. They open with statistics built from the item's
            // article bean.
            case 30:
            case 999:
            case 1005:
            case 1102:
            case 30000:
                openUrlWithInfo(n, newsItemBean.getUrl(), PageStatistics.fromArticle(newsItemBean.getArticleBean()));
                break;

            default:
                break;
        }
    }

    /**
     * Builds a bare item from id, type, list pattern and title and routes it with from type 1, so
     * no history entry is made.
     */
    public static void openNewsItemById(Context n, String newsId, int contentType, int listPattern, String newsTitle) {
        NewsItemBean newsItemBean = new NewsItemBean(newsId, contentType);
        newsItemBean.setTitle(newsTitle);
        newsItemBean.setListpattern(listPattern);
        AudioBean sourceAudio = new AudioBean();
        sourceAudio.setFromType(1);
        openNewsItemWithAudio(n, newsItemBean, sourceAudio);
    }

    /**
     * Fast-click guarded. Report types 4 to 6 open as single videos. Type 3 collects one, two or
     * four images for image type "1", "5" or "6", and type 2 sends one image plus the video URL.
     * Other types open nothing.
     */
    public static void openLiveReport(LiveReportBean reportBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ArrayList<String> picList = new ArrayList<String>();

        switch (reportBean.getReportType()) {
            case 4:
            case 5:
            case 6:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/videoSingleDetail")
                        .withString("videoUrl", reportBean.getVideoPath())
                        .withString("videoImg", reportBean.getVideoCover_s())
                        .navigation();
                break;

            case 3:
                // An unknown image type leaves the list empty, so joinStrings sends "" as
                // picString.
                if ("1".equals(reportBean.getImgType())) {
                    picList.add(reportBean.getReportImg1_s());
                } else if ("5".equals(reportBean.getImgType())) {
                    picList.add(reportBean.getReportImg1_s());
                    picList.add(reportBean.getReportImg2_s());
                } else if ("6".equals(reportBean.getImgType())) {
                    picList.add(reportBean.getReportImg1_s());
                    picList.add(reportBean.getReportImg2_s());
                    picList.add(reportBean.getReportImg3_s());
                    picList.add(reportBean.getReportImg4_s());
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", joinStrings(picList))
                        .navigation();
                break;
            case 2:
                picList.add(reportBean.getReportImg1_s());
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/photoDetail")
                        .withString("videoUrl", reportBean.getVideoPath())
                        .withString("picString", joinStrings(picList))
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Resolved through the green channel, so the returned postcard already has its destination
     * filled. A null path returns null.
     */
    public static Postcard getPostcardForPath(String path) {
        return getGreenPostcard(path, null);
    }

    /**
     * Appends each entry with a trailing comma, then drops the last character: ["a", "b"] builds
     * "a,b," and returns "a,b". The empty check is needed because substring(0, -1) would throw on
     * an empty result.
     */
    public static String joinStrings(List<String> list) {
        if (list.isEmpty()) {
            return "";
        }
        String joinList = "";
        for (String pic : list) {
            joinList += pic + ",";
        }
        return joinList.substring(0, joinList.length() - 1);
    }

    /**
     * A null path returns null. Otherwise the route table is resolved and the destination class is
     * returned without navigating.
     */
    public static Class<?> getDestinationClass(String routerPath) {
        if (routerPath == null) {
            return null;
        }
        Postcard postcard = getPostcardForPath(routerPath);
        return postcard.getDestination();
    }

    /**
     * For a fragment route, ARouter's navigation returns a new fragment instance instead of
     * starting a page. A route of another kind makes the cast fail, and an empty path returns
     * null.
     */
    public static Fragment getFragmentByPath(String routerPath) {
        if (TextUtils.isEmpty(routerPath)) {
            return null;
        }
        return (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build(routerPath).navigation();
    }

    public static Fragment getFragment(String routerPath, Bundle extras) {
        // Unlike getFragmentByPath, this method has no empty-path check and attaches the extras to
        // the new fragment's route.
        return (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build(routerPath).with(extras).navigation();
    }

    /**
     * 服务点击跳转
     */
    public static void handleService(Context n, ServiceBean item) {
        // Analytics and the integral visit record run before the login gate, so they are recorded
        // even when the login check then stops the service. item must be non-null.
        AnalyticsTracker.getInstance().trackItem(item.getId(), item.getServicename());
        IntegralHelper.recordServiceVisit(2, item.getId());
        // Login state 1 needs a logged-in user, and 2 additionally needs a bound phone. Any other
        // value opens the service directly. isNotLoggedIn opens the login page itself before
        // returning true.
        if (1 == item.getLoginState()) {
            if (isNotLoggedIn()) {
                return;
            }
            openService(n, item);
        } else if (2 == item.getLoginState()) {
            if (isNotLoggedIn()) {
                return;
            }
            if (!UserManager.getInstance().isBindPhone()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/bindPhone").navigation();
                return;
            }
            openService(n, item);
        } else {
            openService(n, item);
        }
    }

    /**
     * The tab helpers wrap the requested tool types in a list for openFootTab. openHome asks for
     * the serve tab.
     */
    public static final void openToolTab(Context n, AppTheme.ToolType type) {
        ArrayList<AppTheme.ToolType> list = new ArrayList<>();
        list.add(type);
        openFootTab(n, list);
    }

    public static final void openHome(Context n) {
        openToolTab(n, AppTheme.ToolType.serve);
    }

    public static final void openToolTabs(Context n, AppTheme.ToolType... param) {
        ArrayList<AppTheme.ToolType> list = new ArrayList<>(Arrays.asList(param));
        openFootTab(n, list);
    }

    /**
     * Scans the theme's foot list in order and opens the main page on the first tab whose tool
     * type is in the requested list, passing that index as the navigation position. Example: if
     * entries 0 and 1 do not match and entry 2 does, position 2 is sent and the scan stops. With
     * no match or an empty foot list, ServiceActivity opens instead. valueOf throws
     * IllegalArgumentException for a tool type string that names no constant.
     */
    public static final void openFootTab(Context mContext, ArrayList<AppTheme.ToolType> list) {
        List<FootListBean> footListBeanList = AppThemeInstance.getInstance().getAppTheme().getFootList();
        boolean opened = false;
        if (footListBeanList != null && !footListBeanList.isEmpty()) {
            for (int i = 0; i < footListBeanList.size(); i++) {
                if (list.contains(AppTheme.ToolType.valueOf(footListBeanList.get(i).getToolType()))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("first_navigation_position", i);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/main")
                            .with(bundle)
                            .withTransition(0, R.anim.fade_out)
                            .navigation(mContext);
                    opened = true;
                    break;
                }
            }
        }

        // no matching tab: open the service page instead
        if (!opened) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/activity/ServiceActivity").withBoolean("isAnimation", true)
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(mContext);
        }
    }

    /**
     * Both numbers are positions. openMainTab passes sub-tab 0.
     */
    public static final void openMainTabs(Context mContext, int tabId, int subTabId) {
        Bundle bundle = new Bundle();
        bundle.putInt("first_navigation_position", tabId);
        bundle.putInt("second_navigation", subTabId);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/main")
                .with(bundle)
                .withTransition(0, R.anim.fade_out)
                .navigation(mContext);
    }

    public static final void openMainTab(Context mContext, int index) {
        openMainTabs(mContext, index, 0);
    }

    /**
     * Logged-out users are sent to login. When the context is a BaseActivityKt, this method runs
     * again after a successful login; other contexts just open the login page. Logged-in
     * primary-channel builds need a bound phone before the integral H5 page, T/U builds append
     * hideTopView=1 to the integral H5 URL, and all others open the native integral page.
     */
    public static void openIntegral(Context n) {

        if (UserManager.getInstance().isLogin()) {
            if (AppFlags.isChannelPrimary()) {
                if (UserManager.getInstance().isBindPhone()) {
                    openUrlWithInfo(n, "MediaConvergenceXinhua-YWJF", new PageInfoBean("我的积分"));
                } else {
                    // The bind-phone route is resolved to its destination class so an explicit
                    // Intent can be launched through GhostLauncher. The context must be a
                    // BaseActivityKt. When the result callback fires, openIntegral runs again and
                    // rechecks the phone binding.
                    RouteMeta routeMeta = buildPostcard("/me/bindPhone", null);
                    BaseActivityKt activity = (BaseActivityKt) n;
                    Intent intent = new Intent(activity, routeMeta.getDestination());

                    // retry after the bind-phone page returns
                    GhostLauncher.INSTANCE.launchActivityForResult(activity, intent, new kotlin.jvm.functions.Function1<Intent, Unit>() {
                        @Override
                        public Unit invoke(Intent intent) {
                            openIntegral(n);
                            return null;
                        }
                    });
                }
            } else if (AppFlags.isChannelTOrU()) {
                openUrlWithInfo(n, ServiceUrls.INSTANCE.getIntegralH5Url() + "?hideTopView=1", new PageInfoBean("我的积分"));
            } else {
                openPage("/me/activity/IntegralDetailActivity");
            }

        } else {
            if (n instanceof BaseActivityKt) {
                requireLogin((BaseActivityKt) n, new kotlin.jvm.functions.Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        openIntegral(n);
                        return null;
                    }
                });
            } else {
                openLogin(n);
            }
        }
    }

    /**
     * Defaults: no page info, HTML title allowed, deep-link check on.
     */
    public static void openWebUrl(Context n, int webType, String url) {
        openWebPage(n, webType, url, null, true, true);
    }

    public static void openWebWithBean(Context n, int webType, String url, PageInfoBean pageInfoBeans, boolean isHtmlTitle) {
        openWebPage(n, webType, url, pageInfoBeans, isHtmlTitle, true);
    }

    /**
     * @param checkDeepLink if the url is handled as a deep link, no web page is opened
     */
    public static void openWebPage(Context n, int webType, String url, PageInfoBean pageInfoBeans, boolean isHtmlTitle, boolean checkDeepLink) {
        // An empty URL opens nothing. With checkDeepLink set, a URL that the router handles also
        // stops here. Channel W builds never read the HTML title, whatever isHtmlTitle says, and
        // the web bean's title comes from the page info or is "" without one.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (checkDeepLink) {
            if (DeepLinkRouter.Companion.routeUrl(n, url, pageInfoBeans)) {
                return;
            }
        }

        boolean isGetHtmlTitle;
        if (AppFlags.isChannelW()) {
            isGetHtmlTitle = false;
        } else {
            isGetHtmlTitle = isHtmlTitle;
        }
        WebBean webBean = new WebBean(webType, pageInfoBeans == null ? "" : pageInfoBeans.getTitle(), url);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", webBean)
                .withBoolean("getHtmlTitle", isGetHtmlTitle)
                .withParcelable("page_info", pageInfoBeans)
                .navigation();
    }

    public static void openUrl(Context n, String url) {
        openUrlWithInfo(n, url, null);
    }

    /**
     * All generic URL opens use web type 4 with HTML title and deep-link check enabled.
     */
    public static void openUrlWithInfo(Context n, String url, PageInfoBean pageInfoBeans) {
        openWebPage(n, 4, url, pageInfoBeans, true, true);
    }

    /**
     * Statistics carry content type 53 and the share URL. Tracking runs after openUrlWithInfo, so
     * it is recorded even when the share URL is empty and nothing opens.
     */
    public static void openLiveNews(Context n, LiveNewBean liveBean) {
        if (liveBean == null) {
            return;
        }

        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(liveBean.getId());
        pageInfoBean.setTitle(liveBean.getTitle());
        pageInfoBean.setUrl(liveBean.getShareUrl());
        pageInfoBean.setPublishTime(liveBean.getPublishTime());
        pageInfoBean.setChannelId(liveBean.getChannelId());
        pageInfoBean.setChannelName(liveBean.getChannelName());
        pageInfoBean.setContentType(53);
        openUrlWithInfo(n, liveBean.getShareUrl(), pageInfoBean);

        AnalyticsTracker.getInstance().trackNewsClick(liveBean.getId(), liveBean.getTitle(), liveBean.getChannelId(), liveBean.getChannelName());
    }

    /**
     * The four comment helpers share the same two extras and request code 10001, so the calling
     * activity gets their results in onActivityResult. Each is fast-click guarded.
     */
    public static final void openCommentsActivity(final CommentActionBean actionBean, final Activity mContext, final PageInfoBean pageinfo) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/MCommentsActivity")
                .withParcelable("comment_article", actionBean)
                .withParcelable("comment_pageinfo", pageinfo)
                .navigation(mContext, 10001);
    }

    public static final void openNewsComments(final CommentActionBean actionBean, final Activity mContext, final PageInfoBean pageinfo) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/NewsCommentsActivity")
                .withParcelable("comment_article", actionBean)
                .withParcelable("comment_pageinfo", pageinfo)
                .navigation(mContext, 10001);
    }

    public static final void openNewsCommentDetail(final CommentActionBean actionBean, final Activity mContext, final PageInfoBean pageinfo) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/NewsCommentDetailActivity")
                .withParcelable("comment_article", actionBean)
                .withParcelable("comment_pageinfo", pageinfo)
                .navigation(mContext, 10001);
    }

    public static final void openCommentDetail(final CommentActionBean actionBean, final Activity mContext, final PageInfoBean pageinfo) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/MCommentsDetailActivity")
                .withParcelable("comment_article", actionBean)
                .withParcelable("comment_pageinfo", pageinfo)
                .navigation(mContext, 10001);
    }

    /**
     * The media helpers all end in openMediaDetailPage. A null bean does nothing.
     */
    public static void openMediaDetail(MediaBean mediaBean) {
        if (mediaBean != null) {
            openMediaDetailPage(mediaBean.getMediaId(), mediaBean.getSourceType(), mediaBean.getSiteId());
        }
    }

    public static void openSubscribeMedia(SubscribeBean media) {
        if (media != null) {
            openMediaDetailPage(media.getId(), media.getSourceType(), media.getSiteId());
        }
    }

    public static void openMediaById(String id) {
        openMediaBySource(id, null);
    }

    public static void openMediaBySource(String id, String sourceType) {
        openMediaDetailPage(id, sourceType, null);
    }

    /**
     * Basic-function mode opens nothing. An empty source type becomes "0", and a non-numeric one
     * throws NumberFormatException inside the try, which is printed, so nothing opens.
     */
    public static void openMediaDetailPage(String id, String sourceType, String otherSite) {

        if (FeatureConfig.isFirstBasicFunction(AppContext.get())) {
            return;
        }

        if (TextUtils.isEmpty(sourceType)) {
            sourceType = "0";
        }

        try {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/MediaDetailActivity")
                    .withString("mediaId", id)
                    .withInt("sourceType", Integer.parseInt(sourceType))
                    .withString("otherSite", otherSite)
                    .navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * List overloads fill in page size 10 and page number 1. openShortVideoList also turns the
     * refresh button off and uses video list type 0.
     */
    public static void openShortVideoList(ArrayList<NewsItemBean> list, int position, String channelId, String channelName) {
        openNewsListWithPaging(list, position, channelId, channelName, false);
    }

    public static void openNewsListWithType(ArrayList<NewsItemBean> list, int position, String channelId, String channelName, boolean isSupportRefresh, int videoListType) {
        openNewsListPaged(list, position, channelId, channelName, isSupportRefresh, 10, 1, videoListType);
    }

    public static void openNewsListPaged(ArrayList<NewsItemBean> list, int position, String channelId, String channelName, boolean isSupportRefresh, int pageSize, int pageNum, int videoListType) {
        openShortVideo(list, position, channelId, channelName, isSupportRefresh, pageSize, pageNum, videoListType, null);
    }

    public static void openNewsListWithPaging(ArrayList<NewsItemBean> list, int position, String channelId, String channelName, boolean isSupportRefresh) {
        openNewsListPaged(list, position, channelId, channelName, isSupportRefresh, 10, 1, 0);
    }

    public static void reportNewsItemView(NewsItemBean newsItem) {
        reportNewsView(null, newsItem);
    }

    /**
     * Null items and topic channel lists (102) are skipped. Otherwise an AddCountEvent with the
     * item id, content type and 0 is posted on the default EventBus. Any exception inside is
     * logged instead of thrown, and then no event is posted.
     */
    public static void reportNewsView(ChannelBean channel, NewsItemBean newsItem) {
        if (newsItem == null || newsItem.getContentType() == 102) {
            return;
        }
        try {
            int realType = newsItem.getContentType();
            String newsId = newsItem.getId();
            String newsTitle = newsItem.getTitle();
            String newsUrl = newsItem.getUrl();
            if (realType <= 4 ||
                    realType == 7 ||
                    realType == 8 ||
                    realType == 9) {
                int listpattern = newsItem.getArticleBean().getMListpattern();
            }

            org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(newsItem.getId(), realType, 0));

        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }
    }

    /**
     * Stops playing audio, adds the item at position to history, stores the list, then opens the
     * pager at that position. position must be a valid index: list.get throws before anything
     * opens. isSupportRefresh becomes the showChannelHomeBtn extra.
     */
    public static void openShortVideo(ArrayList<NewsItemBean> list, int position, String channelId, String channelName, boolean isSupportRefresh, int pageSize, int pageNum, int shortVideoTyep, String styleCardId) {
        if (AudioControl.isPlaying()) {
            AudioControl.stop();
        }

        HistoryCache.getInstance().add(list.get(position));

        // The list goes through the shared NewsListCache instead of the extras, so a later call
        // overwrites what an earlier page stored.
        NewsListCache.INSTANCE.setNewsList(list);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/ShortVideoDetailActivity")
                .withInt("mPosition", position)
                .withInt("pageSize", pageSize)
                .withInt("page_num", pageNum)
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .withString("styleCardId", styleCardId)
                .withBoolean("showChannelHomeBtn", isSupportRefresh)
                .withInt("shortVideoType", shortVideoTyep)
                .navigation();
    }

    /**
     * Opens the VOD detail route for RTF type 1 with only the channel id and program id.
     */
    public static void openRtfVod(String channelId, String programId) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", 1);
        openPageWithBundle(AppFlags.getRftVodDetailPath(1), bundle);
    }

    /**
     * The list is cached before navigation. History and the view report run after the navigation
     * call, and position must index the list.
     */
    public static void openVideoList(List<NewsItemBean> list, int position, int pageNum, ChannelBean channel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        NewsListCache.INSTANCE.setNewsList(list);
        bundle.putInt("position", position);
        bundle.putInt("pageNum", pageNum);

        openPageWithBundle("/news/VideoListDark", bundle);

        HistoryCache.getInstance().add(list.get(position));
        reportNewsView(channel, list.get(position));
    }

    public static void openAudioList(List<NewsItemBean> list, int position, boolean isPlaying) {
        openAudioDetail(list, position, isPlaying, null);
    }

    /**
     * Fast-click guarded. Unlike the single-item news route, which opens the audio page with
     * needLoadNet true, this passes needLoadNet false along with a position into the cached list.
     */
    public static void openAudioDetail(List<NewsItemBean> list, int position, boolean isPlaying, ChannelBean channel) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        reportNewsView(channel, list.get(position));
        HistoryCache.getInstance().add(list.get(position));
        NewsListCache.INSTANCE.setNewsList(list);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/AudioDetail")
                .withInt("position", position)
                .withBoolean("needLoadNet", false)
                .withBoolean("isPlaying", isPlaying)
                .withString("channelId", channel == null ? null : channel.getId())
                .navigation();
    }

    /**
     * Stops audio only for media types: audio, live, short video, reporter live, radio/TV live and
     * VOD, and the CoreApplication replay types 1000 to 1003. Other types leave audio playing.
     */
    public static void refreshByContentType(int realType) {
        if (realType == 5
                || realType == 7
                || realType == 13
                || realType == 15
                || realType == 17
                || realType == 22
                || realType == 23
                || realType == 26
                || realType == 27
                || realType == 1002
                || realType == 1001
                || realType == 1003
                || realType == 1000) {
            AudioControl.stop();
        }
    }

    /**
     * Opens the e-paper page without jumping to its list.
     */
    public static void openEpaper() {
        openEpaperList(false);
    }

    public static void openEpaperList(boolean isToListPage) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/epaperActivity")
                .withBoolean("openList", isToListPage)
                .navigation();
    }

    /**
     * No activity is finished.
     */
    public static void openPageWithBundle(String path, Bundle bundle) {
        openPageAndFinish(path, bundle, null);
    }

    /**
     * Requires login but not a bound phone. An empty path does nothing.
     */
    public static void openPageWithBundleIfLoggedIn(String path, Bundle bundle) {
        if (!TextUtils.isEmpty(path)) {
            if (UserManager.getInstance().isLogin()) {
                openPageWithBundle(path, bundle);
            } else {
                openLogin(AppContext.get());
            }
        }
    }


    public static void openPage(String path) {
        openPageWithBundle(path, null);
    }

    /**
     * Requires login and a bound phone, opening the login or bind-phone page otherwise. An empty
     * path does nothing.
     */
    public static void openPageIfLoggedIn(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (UserManager.getInstance().isLogin()) {
                if (UserManager.getInstance().isBindPhone()) {
                    openPage(path);
                } else {
                    openBindPhone();
                }
            } else {
                openLogin(AppContext.get());
            }
        }
    }

    public static void openLogin(Context context) {
        openLoginWithBundle(context, null);
    }

    public static void openBindPhone() {
        Bundle bundle = new Bundle();
        // The bind-phone page is opened with BIND_PHONE set to false.
        bundle.putBoolean("BIND_PHONE", false);
        openPageWithBundle("/me/bindPhone", bundle);
    }

    public static void openLoginWithBundle(Context context, Bundle bundle) {
        openLoginPage(context, bundle, null);
    }

    /**
     * Same gate as openPageWithBundleIfLoggedIn, with no extras.
     */
    public static void openPageIfLoggedInSimple(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (UserManager.getInstance().isLogin()) {
                openPage((path));
            } else {
                openLogin(AppContext.get());
            }
        }
    }

    /**
     * Basic-function mode opens nothing. When an activity is given, the navigation goes through
     * the supplied context and the activity is finished once the login page arrives. Otherwise it
     * is a plain navigation.
     */
    public static void openLoginPage(final Context context, Bundle bundle, final Activity activity) {
        if (FeatureConfig.isFirstBasicFunction(context)) {
            return;
        }
        Postcard postcard = getLoginPostcardWithBundle(bundle);
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    activity.finish();
                }

            });
        }
    }

    /**
     * A given activity is finished only from onArrival, so it stays open if the route never
     * arrives. A null activity means a plain navigation.
     */
    public static void openPageAndFinish(String path, Bundle bundle, final Activity activity) {
        final Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).with(bundle);
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * Builds an explicit Intent from the resolved green-channel postcard, so the result comes back
     * to this activity under requestCode. A null path does nothing.
     */
    public static void startActivityForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        if (path == null) {
            return;
        }
        Postcard postcard = getGreenPostcard(path, bundle);
        Intent intent = new Intent(activity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * greenChannel skips ARouter interceptors, and completion resolves the route at once so that
     * getDestination and getExtras are usable without navigating. A null path returns null.
     */
    public static Postcard getGreenPostcard(String path, Bundle bundle) {
        if (path == null) {
            return null;
        }
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).with(bundle).greenChannel();
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard);
        return postcard;
    }

    /**
     * Fragment variant: the result is delivered to the fragment, and the Intent uses the
     * fragment's host activity as its context.
     */
    public static void startFragmentForResult(Fragment fragment, String path, Bundle bundle, int requestCode) {
        if (path == null) {
            return;
        }
        Postcard postcard = getGreenPostcard(path, bundle);
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        fragment.startActivityForResult(intent, requestCode);
    }

    public static Postcard getLoginPostcard() {
        return getLoginPostcardWithBundle(null);
    }

    /**
     * The login postcard is resolved through buildPostcard, so its destination is already filled.
     */
    public static Postcard getLoginPostcardWithBundle(Bundle bundle) {
        return buildPostcard("/me/loginByPhone", bundle);
    }

    /**
     * Login-only gate that navigates from the given activity. An empty path does nothing.
     */
    public static void openActivityWithBundleIfLoggedIn(String path, Activity activity, Bundle bundle) {
        if (!TextUtils.isEmpty(path)) {
            if (UserManager.getInstance().isLogin()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path)
                        .with(bundle)
                        .navigation(activity);
            } else {
                openLogin(activity);
            }
        }
    }

    public static Postcard buildPostcard(String path) {
        return buildPostcard(path, null);
    }

    /**
     * Unlike getGreenPostcard, this keeps interceptors for a later navigation but still resolves
     * the route up front, which openIntegral relies on for getDestination.
     */
    public static Postcard buildPostcard(String path, Bundle bundle) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path)
                .with(bundle);
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard);
        return postcard;
    }

    public static void openActivityIfLoggedIn(String path, Activity activity) {
        if (!TextUtils.isEmpty(path)) {
            if (UserManager.getInstance().isLogin()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(activity);
            } else {
                openLogin(activity);
            }
        }
    }

    /**
     * Passes no-op cancel and failure callbacks.
     */
    public static void requireLogin(BaseActivityKt activity, kotlin.jvm.functions.Function0<Unit> afterLoginSuccess) {
        requireLoginWithCallbacks(activity, afterLoginSuccess, new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        }, new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });
    }

    public static void requireLoginWithCallbacks(BaseActivityKt activity, kotlin.jvm.functions.Function0<Unit> afterLoginSuccess, kotlin.jvm.functions.Function0<Unit> afterLoginCanceled, kotlin.jvm.functions.Function0<Unit> afterLoginFailed) {
        requireLoginWithBundle(activity, afterLoginSuccess, afterLoginCanceled, afterLoginFailed, null);
    }

    /**
     * Basic-function mode does nothing. The callbacks go to goLoginWithCallbacks with failure
     * before cancel, the reverse of this method's parameter order.
     */
    public static void requireLoginWithBundle(BaseActivityKt activity, kotlin.jvm.functions.Function0<Unit> afterLoginSuccess, kotlin.jvm.functions.Function0<Unit> afterLoginCanceled, kotlin.jvm.functions.Function0<Unit> afterLoginFailed, Bundle bundle) {
        if (FeatureConfig.isFirstBasicFunction(activity)) {
            return;
        }
        LoginNavigatorKt.goLoginWithCallbacks(activity, afterLoginSuccess, afterLoginFailed, afterLoginCanceled, bundle);
    }

    public static void requireLoginForHost(PageHost host, kotlin.jvm.functions.Function0<Unit> afterLoginSuccess) {
        requireLoginForHostWithCallbacks(host, afterLoginSuccess, new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        }, new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });
    }

    public static void requireLoginForHostWithCallbacks(PageHost host, kotlin.jvm.functions.Function0<Unit> afterLoginSuccess, kotlin.jvm.functions.Function0<Unit> afterLoginCanceled, kotlin.jvm.functions.Function0<Unit> afterLoginFailed) {
        requireLoginForHostWithBundle(host, afterLoginSuccess, afterLoginCanceled, afterLoginFailed, null);
    }

    /**
     * Page-host variant. The basic-function check uses the host's context, and the failure and
     * cancel callbacks are again passed in reversed order.
     */
    public static void requireLoginForHostWithBundle(PageHost host, kotlin.jvm.functions.Function0<Unit> afterLoginSuccess, kotlin.jvm.functions.Function0<Unit> afterLoginCanceled, kotlin.jvm.functions.Function0<Unit> afterLoginFailed, Bundle bundle) {
        if (FeatureConfig.isFirstBasicFunction(host.getContext())) {
            return;
        }
        LoginNavigatorKt.goLoginFromPageWithCallbacks(host, afterLoginSuccess, afterLoginFailed, afterLoginCanceled, bundle);
    }

    /**
     * Returns true only for a logged-in user with a bound phone. Otherwise it opens the login or
     * bind-phone page and returns false.
     */
    public static boolean checkLoggedIn() {
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                return true;
            } else {
                openBindPhone();
                return false;
            }
        } else {
            openLogin(AppContext.get());
            return false;
        }
    }

    /**
     * Returns true when logged out, after opening the login page as a side effect. Phone binding
     * is not checked.
     */
    public static boolean isNotLoggedIn() {
        if (!UserManager.getInstance().isLogin()) {
            openLogin(AppContext.get());
            return true;
        }
        return false;
    }
}
