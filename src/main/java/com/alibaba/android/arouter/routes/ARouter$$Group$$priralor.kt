package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import priralor.politics.PriraLorPoliticsMainFragment
import net.dravator.priralor.ui.activity.PriraLorMyPoliticsActivity
import net.dravator.priralor.ui.activity.PriraLorQuestionSubmitActivity

class `ARouter$$Group$$priralor`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        atlas.put("/priralor/activity/PriraLorMyPoliticsActivity", RouteMeta.build(RouteType.ACTIVITY, PriraLorMyPoliticsActivity::class.java, "/priralor/activity/gyqmpmypoliticsactivity", "priralor", null, -1, Int.MIN_VALUE))
        atlas.put("/priralor/activity/PriraLorQuestionSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, PriraLorQuestionSubmitActivity::class.java, "/priralor/activity/gyqmpquestionsubmitactivity", "priralor", null, -1, Int.MIN_VALUE))
        // The fragment class comes from a different package than the activities but still joins
        // this group, because its group string is "priralor". That string and the first path segment
        // must stay equal.
        atlas.put("/priralor/fragment/PriraLorPoliticsMainFragment", RouteMeta.build(RouteType.FRAGMENT, PriraLorPoliticsMainFragment::class.java, "/priralor/fragment/gyqmppoliticsmainfragment", "priralor", null, -1, Int.MIN_VALUE))
    }
}
