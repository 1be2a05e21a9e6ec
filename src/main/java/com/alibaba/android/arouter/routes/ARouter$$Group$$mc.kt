package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.certification.fragment.McCompanyFragment
import com.dravator.certification.fragment.McGovernmentFragment

/**
 * Registers every route in the "mc" group. Each key starts with "/mc/", and each entry passes "mc"
 * as its group, so the group string and the first path segment stay the same.
 */
class `ARouter$$Group$$mc` : IRouteGroup {
    /**
     * Fills the given map in place. Each assignment replaces any entry already stored under the
     * same key.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map leaves nothing registered and raises no error.
        atlas ?: return

        // The map key keeps its mixed case while the stored path is lower-cased. Lookups in this
        // map must use the key exactly as written.
        // The path segment reads "activity", but RouteType.FRAGMENT sets the kind, so this entry
        // resolves to a fragment class. The same holds for every other fragment entry under
        // "/mc/activity/".

        atlas["/mc/activity/McCompanyFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                McCompanyFragment::class.java,
                "/mc/activity/mccompanyfragment",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/mc/activity/McGovernmentFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                McGovernmentFragment::class.java,
                "/mc/activity/mcgovernmentfragment",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

    }
}
