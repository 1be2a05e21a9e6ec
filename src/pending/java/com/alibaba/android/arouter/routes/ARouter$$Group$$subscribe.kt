package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.activity.InputQuestionActivity
import com.dravator.basic.subscribe.activity.MCommentsActivity
import com.dravator.basic.subscribe.activity.MCommentsDetailActivity
import com.dravator.basic.subscribe.activity.MediaChooseActivity
import com.dravator.basic.subscribe.activity.MediaDetailActivity
import com.dravator.basic.subscribe.activity.MediaFollowActivity
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity
import com.dravator.basic.subscribe.activity.MediaVerticalVideoActivity
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity
import com.dravator.basic.subscribe.activity.MyPaiListActivity
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity
import com.dravator.basic.subscribe.activity.PaiPreviewActivity
import com.dravator.basic.subscribe.activity.PaiPublishActivity
import com.dravator.basic.subscribe.activity.PaiSearchSearchActivity
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity
import com.dravator.basic.subscribe.activity.QuestionDetailActivity
import com.dravator.basic.subscribe.activity.ReplyQuestionActivity
import com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity
import com.dravator.basic.subscribe.activity.StyleCardMediaActivity
import com.dravator.basic.subscribe.activity.SubsSearchActivity
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity
import com.dravator.basic.subscribe.fragment.GuiYangPlusFragment
import com.dravator.basic.subscribe.fragment.JiaXiuMediaFragment
import com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment
import com.dravator.basic.subscribe.fragment.MediaFragment
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment
import com.dravator.basic.subscribe.fragment.PaiFragment
import com.dravator.basic.subscribe.fragment.PaiSearchFragment
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment
import com.dravator.basic.subscribe.fragment.RecommendListFragment
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment
import com.dravator.basic.subscribe.fragment.SpecialListFragment
import com.dravator.basic.subscribe.fragment.SubcribeMeidaFragment
import com.dravator.basic.subscribe.fragment.SubscribeFragment
import com.dravator.basic.subscribe.fragment.SubscribeListFragment
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment
import com.dravator.basic.subscribe.fragment.SubscribeSearchFragment
import com.dravator.basic.subscribe.fragment.XCLiveFragment
import newslist.MediaNewsListFragment

/**
 * Registers every route whose path starts with "/subscribe/" into a shared table, keyed by the
 * path callers ask for. The fourth argument of each entry is the group name and must equal the
 * path's first segment, so a route whose path begins elsewhere does not belong here.
 * MediaNewsListFragment lives in another package but still joins this group through its path.
 */
class `ARouter$$Group$$subscribe` : IRouteGroup {
    /**
     * A null atlas returns at once and adds nothing. Otherwise each assignment replaces whatever
     * the table already held under that key.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) {
            return
        }
        // Each entry gives the lookup key, then the destination class, then the same path in lower
        // case. Edit the key and the lower-case copy together. The last two arguments are the same
        // on every route, so a new route should copy them unchanged.
        atlas["/subscribe/InputQuestionActivity"] = RouteMeta.build(RouteType.ACTIVITY, InputQuestionActivity::class.java, "/subscribe/inputquestionactivity", "subscribe", null, -1, -2147483648)
        // The map holds the parameter names the destination reads, each paired with a type code. A
        // name here that differs from the one the destination reads is never filled. A null map
        // declares no typed parameters, as most activities here do.
        atlas["/subscribe/JiaXiuMediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaFragment::class.java, "/subscribe/jiaxiumediafragment", "subscribe", mapOf("code" to 8), -1, -2147483648)
        atlas["/subscribe/MCommentsActivity"] = RouteMeta.build(RouteType.ACTIVITY, MCommentsActivity::class.java, "/subscribe/mcommentsactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/MCommentsDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MCommentsDetailActivity::class.java, "/subscribe/mcommentsdetailactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/MediaChooseActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaChooseActivity::class.java, "/subscribe/mediachooseactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/MediaDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaDetailActivity::class.java, "/subscribe/mediadetailactivity", "subscribe", mapOf(
            "sourceType" to 3,
            "mediaId" to 8
        ), -1, -2147483648)
        // The key does not repeat the class name. Callers must use "MediaLiveNewsListFragment",
        // and renaming the class leaves this path as it is.
        atlas["/subscribe/MediaLiveNewsListFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaLiveListFragment::class.java, "/subscribe/medialivenewslistfragment", "subscribe", mapOf(
            "searchKey" to 8,
            "mChannelCode" to 8
        ), -1, -2147483648)
        atlas["/subscribe/MediaShortVideoListActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaShortVideoListActivity::class.java, "/subscribe/mediashortvideolistactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/MediaVerticalVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaVerticalVideoActivity::class.java, "/subscribe/mediaverticalvideoactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/MyPaiListActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyPaiListActivity::class.java, "/subscribe/mypailistactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/PaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, PaiFragment::class.java, "/subscribe/paifragment", "subscribe", mapOf("channel" to 10), -1, -2147483648)
        atlas["/subscribe/PaiPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, PaiPreviewActivity::class.java, "/subscribe/paipreviewactivity", "subscribe", mapOf(
            "videoPath" to 8,
            "coverPath" to 8
        ), -1, -2147483648)
        atlas["/subscribe/PaiPublishActivity"] = RouteMeta.build(RouteType.ACTIVITY, PaiPublishActivity::class.java, "/subscribe/paipublishactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/PaiSearchSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, PaiSearchSearchActivity::class.java, "/subscribe/paisearchsearchactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/PrivateLettersDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PrivateLettersDetailActivity::class.java, "/subscribe/privatelettersdetailactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/QuestionDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity::class.java, "/subscribe/questiondetailactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/ReplyQuestionActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReplyQuestionActivity::class.java, "/subscribe/replyquestionactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/SendAndReplyMsgActivity"] = RouteMeta.build(RouteType.ACTIVITY, SendAndReplyMsgActivity::class.java, "/subscribe/sendandreplymsgactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/StyleCardMediaActivity"] = RouteMeta.build(RouteType.ACTIVITY, StyleCardMediaActivity::class.java, "/subscribe/stylecardmediaactivity", "subscribe", mapOf("styleCardId" to 8), -1, -2147483648)
        atlas["/subscribe/SubsSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubsSearchActivity::class.java, "/subscribe/subssearchactivity", "subscribe", mapOf("code" to 8), -1, -2147483648)
        atlas["/subscribe/XCLiveFragment"] = RouteMeta.build(RouteType.FRAGMENT, XCLiveFragment::class.java, "/subscribe/xclivefragment", "subscribe", null, -1, -2147483648)
        // This alias points at MediaNewsDetailActivity. Its key starts lower case, like the later
        // entries, so it sorts after every upper-case key.
        atlas["/subscribe/contentDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaNewsDetailActivity::class.java, "/subscribe/contentdetailactivity", "subscribe", null, -1, -2147483648)
        // Keys run in character order, so upper-case names come before "contentDetailActivity" and
        // these "fragment/" paths. The order has no effect unless a key repeats, in which case the
        // later line wins.
        atlas["/subscribe/fragment/GuiYangPlusFragment"] = RouteMeta.build(RouteType.FRAGMENT, GuiYangPlusFragment::class.java, "/subscribe/fragment/guiyangplusfragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/JiaXiuMediaNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaNewsFragment::class.java, "/subscribe/fragment/jiaxiumedianewsfragment", "subscribe", mapOf(
            "code" to 8,
            "type" to 3
        ), -1, -2147483648)
        atlas["/subscribe/fragment/MediaNewsDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaNewsDetailFragment::class.java, "/subscribe/fragment/medianewsdetailfragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/MediaNewsListFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaNewsListFragment::class.java, "/subscribe/fragment/medianewslistfragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/PaiSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, PaiSearchFragment::class.java, "/subscribe/fragment/paisearchfragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/QueryQuestionByMediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, QueryQuestionByMediaFragment::class.java, "/subscribe/fragment/queryquestionbymediafragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/RecommendListFragment"] = RouteMeta.build(RouteType.FRAGMENT, RecommendListFragment::class.java, "/subscribe/fragment/recommendlistfragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/ServicePrivateLettersFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServicePrivateLettersFragment::class.java, "/subscribe/fragment/serviceprivatelettersfragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/SpecialListFragment"] = RouteMeta.build(RouteType.FRAGMENT, SpecialListFragment::class.java, "/subscribe/fragment/speciallistfragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/SubcribeMeidaFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubcribeMeidaFragment::class.java, "/subscribe/fragment/subcribemeidafragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/SubscribeListFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeListFragment::class.java, "/subscribe/fragment/subscribelistfragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/SubscribeNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/subscribenewsfragment", "subscribe", null, -1, -2147483648)
        // The key starts with "mediaFollowActivity", not the class name's capital letter. A lookup
        // for "MediaFollowActivity" does not match this entry.
        atlas["/subscribe/mediaFollowActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaFollowActivity::class.java, "/subscribe/mediafollowactivity", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/mediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaFragment::class.java, "/subscribe/mediafragment", "subscribe", mapOf(
            "channel" to 10,
            "type" to 3
        ), -1, -2147483648)
        // The key "shortVideoActivity" names ShortVideoCommitActivity, so searching for the class
        // name will not find this path.
        atlas["/subscribe/shortVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoCommitActivity::class.java, "/subscribe/shortvideoactivity", "subscribe", mapOf("bundle" to 10), -1, -2147483648)
        atlas["/subscribe/subscribeFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeFragment::class.java, "/subscribe/subscribefragment", "subscribe", mapOf("type" to 3), -1, -2147483648)
        atlas["/subscribe/subscribeMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubscribeMoreActivity::class.java, "/subscribe/subscribemoreactivity", "subscribe", mapOf("channelCode" to 8), -1, -2147483648)
        // "searchKey" here carries the same code as on the MediaLiveNewsListFragment route. A
        // shared parameter name keeps one type across destinations.
        atlas["/subscribe/subscribeSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment::class.java, "/subscribe/subscribesearchfragment", "subscribe", mapOf("searchKey" to 8), -1, -2147483648)
        // This alias points at MediaVideoDetailActivity. "live_media_bean" and "cId" must match
        // the destination's field names exactly, case included.
        atlas["/subscribe/videoDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaVideoDetailActivity::class.java, "/subscribe/videodetailactivity", "subscribe", mapOf(
            "live_media_bean" to 10,
            "cId" to 8
        ), -1, -2147483648)
        // This alias points at NewsRecommendListActivity. "result" and "contentId" are read by
        // that name only, so renaming either in the destination without editing this map leaves it
        // unset.
        atlas["/subscribe/webDetailRecommendList"] = RouteMeta.build(RouteType.ACTIVITY, NewsRecommendListActivity::class.java, "/subscribe/webdetailrecommendlist", "subscribe", mapOf(
            "result" to 10,
            "contentId" to 8
        ), -1, -2147483648)
    }
}
