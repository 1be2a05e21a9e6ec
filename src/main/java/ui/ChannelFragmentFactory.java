package ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import app.config.RouteConstants;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Picks the page that shows a channel. A link channel (source type "link", channel type 5 or a link url) shows its
 * link in a web page without title bar (web bean type 3, titled with the channel name), a radio/TV channel (source
 * type "rft") its rft page, every other channel its news list (which reads the channel type under "channel_type").
 * The rft page: rftType 3 is TV (page type 1), any other radio (type 2), as the search tabs read them; the theme's
 * radio channel style 1 gives the pages that play the chosen channel (TV EEDS, listen-to-radio, which picks the
 * channel by its id as AppRouter's radio items expect), else the TV AYW page and the radio channel list.
 * create() also gives a channel that shows its sub-channels (isShowSub 1) the sub-channel tabs. The home tab's first
 * channel gets its news list as the first-channel page (the only page that shows the main screen's pop-up and float ad);
 * a recommend channel (isOpenRecommend 1) gets the recommend page, a first-channel page whose rows can be turned down.
 */
public final class ChannelFragmentFactory {

    public static final String PATH_LINK_CHANNEL = "/main/LinkChannelFragment";
    public static final String PATH_CHILD_CHANNEL = "/main/fragment/ChildChannelFragment";
    public static final String PATH_NEWS = "/news/fragment/NewsFragment";
    public static final String PATH_FIRST_NEWS = "/news/fragment/FirstNewsFragment";
    public static final String PATH_RECOMMEND_NEWS = "/news/fragment/RecommendNewsFragment";
    public static final String PATH_EMPTY = "/main/EmptyChannelFragment";
    /** UrlFragment's web bean type whose page hides the title bar (the host shows the channel's). */
    public static final int WEB_TYPE_NO_TITLE_BAR = 3;

    private ChannelFragmentFactory() {
    }

    /**
     * The route of the channel's own content page, with the channel under "channel".
     */
    public static Postcard route(ChannelBean channel) {
        return route(channel, PATH_NEWS);
    }

    private static Postcard route(ChannelBean channel, String newsPath) {
        if (isLinkChannel(channel)) {
            return ARouter.getInstance().build(PATH_LINK_CHANNEL)
                    .withParcelable("channel", channel)
                    .withParcelable("web_bean", new WebBean(WEB_TYPE_NO_TITLE_BAR, channel.getName(), channel.getLinkUrl()));
        }
        if (channel != null && TextUtils.equals("rft", channel.getSourceType())) {
            boolean tv = channel.getRftType() == 3;
            boolean playing = AppThemeInstance.getInstance().getRadioChannelStyle() == 1;
            return ARouter.getInstance().build(tv ? (playing ? RouteConstants.RFT_RFT_EEDS_FRAGMENT : RouteConstants.RFT_RFT_AYW_FRAGMENT)
                            : (playing ? RouteConstants.RFT_RFT_LISTENER_RADIO_FRAGMENT : RouteConstants.RFT_BROADCAST_FRAGMENT))
                    .withParcelable("channel", channel)
                    .withInt("type", tv ? 1 : 2);
        }
        return ARouter.getInstance().build(channel != null && channel.isOpenRecommend() ? PATH_RECOMMEND_NEWS : newsPath)
                .withParcelable("channel", channel)
                .withInt("channel_type", channel == null ? 0 : channel.getChannelType());
    }

    /**
     * The page of one channel in a pager. A route that is not in the build gives the empty channel page.
     */
    public static Fragment create(Context context, ChannelBean channel) {
        return create(context, channel, PATH_NEWS);
    }

    /** As create(context, channel), a news channel's list at newsPath. */
    public static Fragment create(Context context, ChannelBean channel, String newsPath) {
        Postcard postcard = channel != null && channel.getIsShowSub() == 1
                ? ARouter.getInstance().build(PATH_CHILD_CHANNEL).withParcelable("channel", channel)
                : route(channel, newsPath);
        Object page = postcard.navigation(context);
        if (page instanceof Fragment) {
            return (Fragment) page;
        }
        Object empty = ARouter.getInstance().build(PATH_EMPTY).withParcelable("channel", channel).navigation(context);
        return empty instanceof Fragment ? (Fragment) empty : new Fragment();
    }

    private static boolean isLinkChannel(ChannelBean channel) {
        return channel != null && (TextUtils.equals("link", channel.getSourceType()) || channel.getChannelType() == 5
                || !TextUtils.isEmpty(channel.getLinkUrl()));
    }
}
