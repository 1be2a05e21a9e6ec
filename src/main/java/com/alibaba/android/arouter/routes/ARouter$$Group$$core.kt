/*
 * Adds the single route of the "core" group, an activity, to the map passed to loadInto, and skips
 * a null map.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.core.o2o.O2OClientActivity

class `ARouter$$Group$$core`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // KEY_O2O_URL is declared with code 8 and page_info with code 10, matching action_id and
        // bundle in the civilization group.
        atlas.put("/core/activity/O2OClientActivity", RouteMeta.build(RouteType.ACTIVITY, O2OClientActivity::class.java, "/core/activity/o2oclientactivity", "core", mutableMapOf("KEY_O2O_URL" to 8,"page_info" to 10), -1, Int.MIN_VALUE))
    }
}
