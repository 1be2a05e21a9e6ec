/*
 * Registers the two routes of the "community" group into the map given to loadInto. One is an
 * activity with no declared parameters, and the other is a fragment that declares a single
 * parameter.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.community.activity.CommunityChangeBbsActivity
import com.dravator.basic.community.fragment.CommunityItemFragment

class `ARouter$$Group$$community`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        atlas.put("/community/activity/CommunityChangeBbsActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityChangeBbsActivity::class.java, "/community/activity/communitychangebbsactivity", "community", null, -1, Int.MIN_VALUE))
        // The channel parameter is declared with code 10, the same code used for bundle and
        // mHistoryBean in the civilization group.
        atlas.put("/community/fragment/CommunityItemFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityItemFragment::class.java, "/community/fragment/communityitemfragment", "community", mutableMapOf("channel" to 10), -1, Int.MIN_VALUE))
    }
}
