/*
 * Registers the "civilization" route group with ARouter. loadInto receives the shared route map
 * and adds 19 RouteMeta entries: 9 fragments and 10 activities, each under a "/civilization/" key.
 * Every entry uses the same group string, priority -1 and extra value Int.MIN_VALUE, so entries
 * differ only in route type, target class, path and declared parameter map. The class keeps no
 * state of its own; all results go into the map that the caller passes in.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.civilization.activity.ActionDetailsActivity
import com.dravator.basic.civilization.activity.ActionShowDetailsActivity
import com.dravator.basic.civilization.activity.BaseSubsDetailsActivity
import com.dravator.basic.civilization.activity.CalendarActivity
import com.dravator.basic.civilization.activity.PracticeDetailsActivity
import com.dravator.basic.civilization.activity.SearchBaseSubsActivity
import com.dravator.basic.civilization.activity.SearchStationActivity
import com.dravator.basic.civilization.activity.StationListActivity
import com.dravator.basic.civilization.activity.SubscribeListActivity
import com.dravator.basic.civilization.activity.TreeListActivity
import com.dravator.basic.civilization.fragment.ActionDetailFragment
import com.dravator.basic.civilization.fragment.ActionPracticeFragment
import com.dravator.basic.civilization.fragment.ActionShowDetailsFragment
import com.dravator.basic.civilization.fragment.ActionShowFragment
import com.dravator.basic.civilization.fragment.BaseSubsDetailsFragment
import com.dravator.basic.civilization.fragment.PracticeActionFragment
import com.dravator.basic.civilization.fragment.SubscribeListFragment
import com.dravator.basic.civilization.fragment.TreeListFragment
import com.dravator.basic.civilization.fragment.TreeRightFragment

/**
 * The class holds no fields, so calling loadInto twice on one map writes the same 19 keys again
 * and overwrites them rather than adding duplicates.
 */
class `ARouter$$Group$$civilization`: IRouteGroup {
    /**
     * MutableMap.put replaces any value already stored under the same key, so if another group
     * registers one of these keys, the group that loads last keeps the entry.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map is ignored, and the method returns without registering anything or throwing.
        if (atlas == null) return
        // The key keeps mixed case while the path given to RouteMeta is lower-cased, for example
        // ACTION_SHOW_FRAGMENT against action_show_fragment. The same split holds on every line
        // below, so the key and the stored path are not equal strings. Passing null as the fifth
        // argument declares no parameter types.
        atlas.put("/civilization/ACTION_SHOW_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, ActionShowFragment::class.java, "/civilization/action_show_fragment", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/ActionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, ActionDetailFragment::class.java, "/civilization/actiondetailfragment", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/ActionPracticeFragment", RouteMeta.build(RouteType.FRAGMENT, ActionPracticeFragment::class.java, "/civilization/actionpracticefragment", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/ActionShowDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, ActionShowDetailsFragment::class.java, "/civilization/actionshowdetailsfragment", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/BaseSubsDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, BaseSubsDetailsFragment::class.java, "/civilization/basesubsdetailsfragment", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/PracticeActionFragment", RouteMeta.build(RouteType.FRAGMENT, PracticeActionFragment::class.java, "/civilization/practiceactionfragment", "civilization", null, -1, Int.MIN_VALUE))
        // These are the first activity entries, and like the fragments above they pass null, so no
        // parameter types are declared for them.
        atlas.put("/civilization/SearchBaseSubsActivity", RouteMeta.build(RouteType.ACTIVITY, SearchBaseSubsActivity::class.java, "/civilization/searchbasesubsactivity", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/SearchStationActivity", RouteMeta.build(RouteType.ACTIVITY, SearchStationActivity::class.java, "/civilization/searchstationactivity", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/SubscribeListFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeListFragment::class.java, "/civilization/subscribelistfragment", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/TreeListFragment", RouteMeta.build(RouteType.FRAGMENT, TreeListFragment::class.java, "/civilization/treelistfragment", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/TreeRightFragment", RouteMeta.build(RouteType.FRAGMENT, TreeRightFragment::class.java, "/civilization/treerightfragment", "civilization", null, -1, Int.MIN_VALUE))
        // The fifth argument maps each parameter name to a numeric type code. Here action_id gets
        // code 8, the same code given to base_id and requestId below, so all three are declared
        // with the same kind.
        atlas.put("/civilization/actionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActionDetailsActivity::class.java, "/civilization/actiondetailactivity", "civilization", mutableMapOf("action_id" to 8), -1, Int.MIN_VALUE))
        atlas.put("/civilization/actionShowDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActionShowDetailsActivity::class.java, "/civilization/actionshowdetailactivity", "civilization", mutableMapOf("action_id" to 8), -1, Int.MIN_VALUE))
        atlas.put("/civilization/baseSubsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, BaseSubsDetailsActivity::class.java, "/civilization/basesubsdetailsactivity", "civilization", mutableMapOf("details_result" to 10), -1, Int.MIN_VALUE))
        // This route declares five parameters using four distinct codes: max_count 3, is_subs and
        // isUpdate 0, base_id 8 and mHistoryBean 10. Code 10 also appears for details_result and
        // bundle.
        atlas.put("/civilization/calendarActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity::class.java, "/civilization/calendaractivity", "civilization", mutableMapOf("max_count" to 3,"is_subs" to 0,"base_id" to 8,"mHistoryBean" to 10,"isUpdate" to 0), -1, Int.MIN_VALUE))
        atlas.put("/civilization/practiceDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PracticeDetailsActivity::class.java, "/civilization/practicedetailsactivity", "civilization", mutableMapOf("requestType" to 3,"requestId" to 8), -1, Int.MIN_VALUE))
        atlas.put("/civilization/stationListActivity", RouteMeta.build(RouteType.ACTIVITY, StationListActivity::class.java, "/civilization/stationlistactivity", "civilization", mutableMapOf("bundle" to 10), -1, Int.MIN_VALUE))
        // The last two activities return to passing null, so they declare no parameter types.
        atlas.put("/civilization/subscribeListActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeListActivity::class.java, "/civilization/subscribelistactivity", "civilization", null, -1, Int.MIN_VALUE))
        atlas.put("/civilization/treeListActivity", RouteMeta.build(RouteType.ACTIVITY, TreeListActivity::class.java, "/civilization/treelistactivity", "civilization", null, -1, Int.MIN_VALUE))
    }
}
