package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.community.activity.CommunityActivity
import com.dravator.basic.community.activity.CommunityChangeBbsActivity
import com.dravator.basic.community.activity.CommunityPhotoPreviewActivity
import com.dravator.basic.community.activity.CommunityPublicActivity
import com.dravator.basic.community.activity.NeighborDetailedActivity
import com.dravator.basic.community.activity.StreetSelectionActivity
import com.dravator.basic.community.fragment.ChangeBbsFragment
import com.dravator.basic.community.fragment.CommunityFragment
import com.dravator.basic.community.fragment.CommunityItemFragment
import com.dravator.basic.community.fragment.CommunitySearchFragment
import com.dravator.basic.community.fragment.StreetSelectionFragment
import com.dravator.basic.community.fragment.StreetsFragment

/**
 * Same pattern for the "community" group. Activities sit under "/community/activity/", fragments
 * under "/community/fragment/", and every entry passes "community" as its group.
 */
class `ARouter$$Group$$community`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // Activity routes in this group declare no parameters (null), so no extras are typed for
        // them.
        atlas.put("/community/activity/CommunityActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityActivity::class.java, "/community/activity/communityactivity", "community", null, -1, Int.MIN_VALUE))
        atlas.put("/community/activity/CommunityChangeBbsActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityChangeBbsActivity::class.java, "/community/activity/communitychangebbsactivity", "community", null, -1, Int.MIN_VALUE))
        atlas.put("/community/activity/CommunityPhotoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityPhotoPreviewActivity::class.java, "/community/activity/communityphotopreviewactivity", "community", null, -1, Int.MIN_VALUE))
        atlas.put("/community/activity/CommunityPublicActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityPublicActivity::class.java, "/community/activity/communitypublicactivity", "community", null, -1, Int.MIN_VALUE))
        atlas.put("/community/activity/NeighborDetailedActivity", RouteMeta.build(RouteType.ACTIVITY, NeighborDetailedActivity::class.java, "/community/activity/neighbordetailedactivity", "community", null, -1, Int.MIN_VALUE))
        atlas.put("/community/activity/StreetSelectionActivity", RouteMeta.build(RouteType.ACTIVITY, StreetSelectionActivity::class.java, "/community/activity/streetselectionactivity", "community", null, -1, Int.MIN_VALUE))
        // The key ends in "ChangeBbs", not the class name, so callers must use this exact string.
        atlas.put("/community/fragment/ChangeBbs", RouteMeta.build(RouteType.FRAGMENT, ChangeBbsFragment::class.java, "/community/fragment/changebbs", "community", null, -1, Int.MIN_VALUE))
        // Both community fragment routes declare a single "channel" extra with code 10, so a
        // caller can hand the same value to either.
        atlas.put("/community/fragment/CommunityItemFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityItemFragment::class.java, "/community/fragment/communityitemfragment", "community", mutableMapOf("channel" to 10), -1, Int.MIN_VALUE))
        atlas.put("/community/fragment/CommunitySearchFragment", RouteMeta.build(RouteType.FRAGMENT, CommunitySearchFragment::class.java, "/community/fragment/communitysearchfragment", "community", null, -1, Int.MIN_VALUE))
        atlas.put("/community/fragment/StreetSelectionFragment", RouteMeta.build(RouteType.FRAGMENT, StreetSelectionFragment::class.java, "/community/fragment/streetselectionfragment", "community", null, -1, Int.MIN_VALUE))
        atlas.put("/community/fragment/StreetsFragment", RouteMeta.build(RouteType.FRAGMENT, StreetsFragment::class.java, "/community/fragment/streetsfragment", "community", null, -1, Int.MIN_VALUE))
        // This key maps to CommunityFragment. Unlike its siblings it is already lower case, so key
        // and stored path are identical.
        atlas.put("/community/fragment/community", RouteMeta.build(RouteType.FRAGMENT, CommunityFragment::class.java, "/community/fragment/community", "community", mutableMapOf("channel" to 10), -1, Int.MIN_VALUE))
    }
}
