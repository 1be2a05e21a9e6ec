package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.Topic.TopicFragment
import com.dravator.basic.news.detail.JiaXiuGuiYangHotDetailActivity
import com.dravator.basic.news.detail.NewsDetailActivity
import com.dravator.basic.news.detail.NewsFlashActivity
import com.dravator.basic.news.detail.PhotoDetailActivity
import com.dravator.basic.news.detail.TopicDetailActivity
import com.dravator.basic.news.detail.TopicDetailBActivity
import com.dravator.basic.news.detail.VideoSingleActivity
import com.dravator.basic.news.fragment.CqljPolicyFragment
import com.dravator.basic.news.fragment.EntryDetailFragment
import com.dravator.basic.news.fragment.NewsDetailFragment
import com.dravator.basic.news.fragment.NonPublicFragment
import com.dravator.basic.news.fragment.PhotoDetailFragment
import com.dravator.basic.news.fragment.ShieldFragment
import com.dravator.basic.news.fragment.SurveyDetailFragment
import com.dravator.basic.news.fragment.TopicBWithoutChannelFragment
import com.dravator.basic.news.fragment.TopicChannelListFragment
import com.dravator.basic.news.fragment.TopicDetailWithChannel2Fragment
import com.dravator.basic.news.fragment.TopicDetailWithoutChannelFragment
import com.dravator.basic.news.fragment.VoteDetailFragment
import com.dravator.basic.news.fragment.WebLiveDetailFragment
import com.dravator.basic.news.fragment.RecommendNewsFragment
import com.dravator.basic.news.live.AdDetailActivity
import com.dravator.basic.news.live.LiveActivity
import com.dravator.basic.news.video.VideoListFragment

import app.live.FirstNewsFragment
import app.live.LabelNewsFragment
import app.live.ZzgyAskPoliticsFragment
import app.live.LiveAppointFragment
import app.live.LiveNewAppointFragment
import app.live.LiveNewOnListFragment
import app.live.LiveNewSearchFragment
import app.live.LiveOnListFragment
import app.live.LocalFragment
import app.live.NewsFragment


/**
 * Route table for the "news" group. ARouter finds this class by the name ARouter$$Group$$ plus the
 * group name, so renaming the class or the group breaks every route below. Each entry maps a path
 * to its target class, its route kind and the typed extras it accepts.
 */
class `ARouter$$Group$$news` : IRouteGroup {
    /**
     * Called once when the first path in the "news" group is requested. It only writes into the
     * supplied map. A path that is already present is replaced, so two groups must not register
     * the same key.
     */
    override fun loadInto(map: MutableMap<String, RouteMeta>?) {
        // With no map there is nothing to fill, so the method returns without registering any
        // route.
        if (map == null) {
            return
        }
        // The map key keeps its original case and is the exact string callers must pass. The third
        // argument is the same path in lower case. The fourth is the group, which must equal the
        // first path segment. -1 is the priority, and Int.MIN_VALUE is the extra flags value,
        // which matches all the other routes here. In the params map, each name points to an
        // ARouter TypeKind ordinal: 0 Boolean, 3 Int, 8 String, 10 Parcelable. Here
        // "ADDetailResponse" is injected as a Parcelable.
        map["/news/AdDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AdDetailActivity::class.java,
            "/news/addetailactivity",
            "news",
            hashMapOf("ADDetailResponse" to 10),
            -1,
            Int.MIN_VALUE
        )
        // Routes with null params declare no injectable extras. Callers can still add extras, but
        // ARouter's autowiring gets no type hints from this entry.
        map["/news/EntryDetailFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            EntryDetailFragment::class.java,
            "/news/entrydetailfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The key name and type code must match the target's autowired field. Sending
        // "styleCardBean" as anything other than a Parcelable would not populate that field.
        map["/news/JiaXiuGuiYangHotDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            JiaXiuGuiYangHotDetailActivity::class.java,
            "/news/jiaxiuguiyanghotdetailactivity",
            "news",
            hashMapOf("styleCardBean" to 10),
            -1,
            Int.MIN_VALUE
        )
        map["/news/LiveNewSearchFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveNewSearchFragment::class.java,
            "/news/livenewsearchfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/NewsDetailFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            NewsDetailFragment::class.java,
            "/news/newsdetailfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This route and NewsFlashMoreActivity declare the same two extras: "styleCardBean"
        // (Parcelable) and "contentId" (String). If one target changes its fields, update its
        // entry separately.
        map["/news/NewsFlashActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            NewsFlashActivity::class.java,
            "/news/newsflashactivity",
            "news",
            hashMapOf("styleCardBean" to 10, "contentId" to 8),
            -1,
            Int.MIN_VALUE
        )
        // The flag "type" is an Int (3), not a Boolean. "otherSite" is a String (8), so a caller
        // must pass text, not a number.
        map["/news/NonPublicFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            NonPublicFragment::class.java,
            "/news/nonpublicfragment",
            "news",
            hashMapOf("otherSite" to 8, "type" to 3),
            -1,
            Int.MIN_VALUE
        )
        map["/news/PhotoDetailFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            PhotoDetailFragment::class.java,
            "/news/photodetailfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/ShieldFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            ShieldFragment::class.java,
            "/news/shieldfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/SurveyDetailFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            SurveyDetailFragment::class.java,
            "/news/surveydetailfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The four Topic*Fragment routes share one parameter set. "topicDetailJsonResponse" and
        // "topicDetail" are Parcelable (10), while "channelName" and "channelId" are Strings (8).
        // A channel id sent as a number would not be injected.
        map["/news/TopicBWithoutChannelFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            TopicBWithoutChannelFragment::class.java,
            "/news/topicbwithoutchannelfragment",
            "news",
            hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8, "topicDetail" to 10, "channelId" to 8),
            -1,
            Int.MIN_VALUE
        )
        // TopicDetailActivity and TopicDetailBActivity declare the same seven extras. "isChild" is
        // the only Int (3); the other six are Strings.
        map["/news/TopicDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            TopicDetailActivity::class.java,
            "/news/topicdetailactivity",
            "news",
            hashMapOf("detailJsonPath" to 8, "contentId" to 8, "channelName" to 8, "title" to 8, "isChild" to 3, "url" to 8, "channelId" to 8),
            -1,
            Int.MIN_VALUE
        )
        map["/news/TopicDetailBActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            TopicDetailBActivity::class.java,
            "/news/topicdetailbactivity",
            "news",
            hashMapOf("detailJsonPath" to 8, "contentId" to 8, "channelName" to 8, "title" to 8, "isChild" to 3, "url" to 8, "channelId" to 8),
            -1,
            Int.MIN_VALUE
        )
        map["/news/TopicDetailWithChannel2Fragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            TopicDetailWithChannel2Fragment::class.java,
            "/news/topicdetailwithchannel2fragment",
            "news",
            hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8, "topicDetail" to 10, "channelId" to 8),
            -1,
            Int.MIN_VALUE
        )
        map["/news/TopicDetailWithoutChannelFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            TopicDetailWithoutChannelFragment::class.java,
            "/news/topicdetailwithoutchannelfragment",
            "news",
            hashMapOf("topicDetailJsonResponse" to 10, "channelName" to 8, "topicDetail" to 10, "channelId" to 8),
            -1,
            Int.MIN_VALUE
        )
        map["/news/VoteDetailFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            VoteDetailFragment::class.java,
            "/news/votedetailfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/WebLiveDetailFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            WebLiveDetailFragment::class.java,
            "/news/weblivedetailfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        // From here on, some keys have a middle segment such as "activity" or "fragment". The
        // group is still "news" because ARouter groups by the first segment only.
        map["/news/fragment/CqljPolicyFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            CqljPolicyFragment::class.java,
            "/news/fragment/cqljpolicyfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/fragment/FirstNewsFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            FirstNewsFragment::class.java,
            "/news/fragment/firstnewsfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/fragment/LabelNewsFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LabelNewsFragment::class.java,
            "/news/fragment/labelnewsfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/fragment/LiveNewOnListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveNewOnListFragment::class.java,
            "/news/fragment/livenewonlistfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/fragment/LiveOnListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveOnListFragment::class.java,
            "/news/fragment/liveonlistfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/fragment/LocalFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LocalFragment::class.java,
            "/news/fragment/localfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/fragment/NewsFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            NewsFragment::class.java,
            "/news/fragment/newsfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/fragment/RecommendNewsFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            RecommendNewsFragment::class.java,
            "/news/fragment/recommendnewsfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/fragment/ZZGYAskPoliticsFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            ZzgyAskPoliticsFragment::class.java,
            "/news/fragment/zzgyaskpoliticsfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The keys "/news/fragment/liveFragment" and "/news/liveFragment" (further down) are
        // different entries with different targets: LiveAppointFragment and LiveEntryFragment.
        // Changing either key can make them collide, and the later assignment would then win.
        map["/news/fragment/liveFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveAppointFragment::class.java,
            "/news/fragment/livefragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/news/fragment/liveNewFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveNewAppointFragment::class.java,
            "/news/fragment/livenewfragment",
            "news",
            null,
            -1,
            Int.MIN_VALUE
        )
        // "/news/liveDetail" and "/news/ljLiveDetail" take identical extras. "liveState" is an Int
        // (3); "detailJsonPath", "contentId", "channelName" and "channelId" are Strings.
        map["/news/liveDetail"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveActivity::class.java,
            "/news/livedetail",
            "news",
            hashMapOf("detailJsonPath" to 8, "contentId" to 8, "channelName" to 8, "channelId" to 8, "liveState" to 3),
            -1,
            Int.MIN_VALUE
        )
        // The photo route mixes three kinds. "mPhotoType" and "photo_index" are Ints (3),
        // "isBottomNumShow" is a Boolean (0), and "mArticleId" and "picString" are Strings (8).
        // For example, photo_index = 2 has to be sent as an Int extra, not the text "2".
        map["/news/photoDetail"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PhotoDetailActivity::class.java,
            "/news/photodetail",
            "news",
            hashMapOf("mPhotoType" to 3, "mArticleId" to 8, "picString" to 8, "photo_index" to 3, "isBottomNumShow" to 0),
            -1,
            Int.MIN_VALUE
        )
        // The activity takes only "topicBean". The fragment route after it also takes
        // "channelName" and "channelId".
        map["/news/topicChannelListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            TopicChannelListFragment::class.java,
            "/news/topicchannellistfragment",
            "news",
            hashMapOf("topicBean" to 10, "channelName" to 8, "channelId" to 8),
            -1,
            Int.MIN_VALUE
        )
        // "/news/topicFragment" and "/news/videoFragment" each accept a single String "searchKey".
        map["/news/topicFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            TopicFragment::class.java,
            "/news/topicfragment",
            "news",
            hashMapOf("searchKey" to 8),
            -1,
            Int.MIN_VALUE
        )
        map["/news/videoFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            VideoListFragment::class.java,
            "/news/videofragment",
            "news",
            hashMapOf("searchKey" to 8),
            -1,
            Int.MIN_VALUE
        )
        // "showSmall" is a Boolean (0). "videoUrl" and "videoImg" are Strings.
        map["/news/videoSingleDetail"] = RouteMeta.build(
            RouteType.ACTIVITY,
            VideoSingleActivity::class.java,
            "/news/videosingledetail",
            "news",
            hashMapOf("videoUrl" to 8, "videoImg" to 8, "showSmall" to 0),
            -1,
            Int.MIN_VALUE
        )
        // "contentType" is an Int (3) here and in the videoDetail and webDetail routes.
        // "contentId" is a String (8) wherever it appears in this table.
        // "/news/webDetail" opens NewsDetailActivity. Its extras pair the String ids ("contentId",
        // "channelId") and "channelName" with the Int "contentType".
        map["/news/webDetail"] = RouteMeta.build(
            RouteType.ACTIVITY,
            NewsDetailActivity::class.java,
            "/news/webdetail",
            "news",
            hashMapOf("contentId" to 8, "channelName" to 8, "contentType" to 3, "channelId" to 8),
            -1,
            Int.MIN_VALUE
        )
    }
}
