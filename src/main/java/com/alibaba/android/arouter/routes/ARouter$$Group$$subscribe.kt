package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment
import com.dravator.basic.subscribe.fragment.SubcribeMeidaFragment
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment
import com.dravator.basic.subscribe.fragment.SubscribeSearchFragment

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
        // The map holds the parameter names the destination reads, each paired with a type code. A
        // name here that differs from the one the destination reads is never filled. A null map
        // declares no typed parameters, as most activities here do.
        // This alias points at MediaNewsDetailActivity. Its key starts lower case, like the later
        // entries, so it sorts after every upper-case key.
        atlas["/subscribe/contentDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaNewsDetailActivity::class.java, "/subscribe/contentdetailactivity", "subscribe", null, -1, -2147483648)
        // Keys run in character order, so upper-case names come before "contentDetailActivity" and
        // these "fragment/" paths. The order has no effect unless a key repeats, in which case the
        // later line wins.
        atlas["/subscribe/fragment/MediaNewsDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaNewsDetailFragment::class.java, "/subscribe/fragment/medianewsdetailfragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/SubcribeMeidaFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubcribeMeidaFragment::class.java, "/subscribe/fragment/subcribemeidafragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/SubscribeNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/subscribenewsfragment", "subscribe", null, -1, -2147483648)
        // "searchKey" here carries the same code as on the MediaLiveNewsListFragment route. A
        // shared parameter name keeps one type across destinations.
        atlas["/subscribe/subscribeSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment::class.java, "/subscribe/subscribesearchfragment", "subscribe", mapOf("searchKey" to 8), -1, -2147483648)
        // This alias points at MediaVideoDetailActivity. "live_media_bean" and "cId" must match
        // the destination's field names exactly, case included.
        atlas["/subscribe/videoDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaVideoDetailActivity::class.java, "/subscribe/videodetailactivity", "subscribe", mapOf(
            "live_media_bean" to 10,
            "cId" to 8
        ), -1, -2147483648)
    }
}
