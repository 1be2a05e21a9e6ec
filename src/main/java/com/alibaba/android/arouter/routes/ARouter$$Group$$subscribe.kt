package com.alibaba.android.arouter.routes

// The build's copy of src/pending/java/.../ARouter$$Group$$subscribe.kt without the entries whose screen still waits in
// src/pending/java; the full table replaces it when they compile.

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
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
        atlas["/subscribe/fragment/SubcribeMeidaFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubcribeMeidaFragment::class.java, "/subscribe/fragment/subcribemeidafragment", "subscribe", null, -1, -2147483648)
        atlas["/subscribe/fragment/SubscribeNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/subscribenewsfragment", "subscribe", null, -1, -2147483648)
        // "searchKey" here carries the same code as on the MediaLiveNewsListFragment route. A
        // shared parameter name keeps one type across destinations.
        atlas["/subscribe/subscribeSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment::class.java, "/subscribe/subscribesearchfragment", "subscribe", mapOf("searchKey" to 8), -1, -2147483648)
    }
}
