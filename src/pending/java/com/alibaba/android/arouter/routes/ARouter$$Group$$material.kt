package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.material.activity.ActivityChooseActivity
import com.dravator.material.activity.MaterialActivity
import com.dravator.material.activity.MaterialDetailActivity
import com.dravator.material.activity.MaterialUploadActivity
import com.dravator.material.activity.PhotoPreviewActivity

/**
 * All five "material" routes are activities with no declared extras, so the parameter map is null
 * on every line. Each ends with the same -1 and Int.MIN_VALUE arguments used by every route in
 * these groups.
 */
class `ARouter$$Group$$material`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        // Key segments keep the class-name case while stored paths are lower case, so navigation
        // must use the key as written.
        atlas.put("/material/ActivityChooseActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityChooseActivity::class.java, "/material/activitychooseactivity", "material", null, -1, Int.MIN_VALUE))
        atlas.put("/material/MaterialActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialActivity::class.java, "/material/materialactivity", "material", null, -1, Int.MIN_VALUE))
        atlas.put("/material/MaterialDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialDetailActivity::class.java, "/material/materialdetailactivity", "material", null, -1, Int.MIN_VALUE))
        atlas.put("/material/MaterialUploadActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialUploadActivity::class.java, "/material/materialuploadactivity", "material", null, -1, Int.MIN_VALUE))
        atlas.put("/material/PhotoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity::class.java, "/material/photopreviewactivity", "material", null, -1, Int.MIN_VALUE))
    }
}
