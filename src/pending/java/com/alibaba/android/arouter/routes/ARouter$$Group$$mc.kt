package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.certification.activity.AuthGroupActivity
import com.dravator.certification.activity.AuthInfoActivity
import com.dravator.certification.activity.AuthInfoDetailActivity
import com.dravator.certification.activity.AuthPermissionListActivity
import com.dravator.certification.activity.LetterOfResidenceActivity
import com.dravator.certification.activity.MCertificationActivity
import com.dravator.certification.activity.RegisterCertificationActivity
import com.dravator.certification.fragment.AuthInfoFragment
import com.dravator.certification.fragment.AuthPermissionListFragment
import com.dravator.certification.fragment.McCompanyFragment
import com.dravator.certification.fragment.McGovernmentFragment
import com.dravator.certification.fragment.McPersonalFragment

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

        // The map key keeps its mixed case while the stored path is lower-cased, so
        // "/mc/activity/AuthGroupActivity" and "/mc/activity/authgroupactivity" are different
        // strings. Lookups in this map must use the key exactly as written.
        atlas["/mc/activity/AuthGroupActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                AuthGroupActivity::class.java,
                "/mc/activity/authgroupactivity",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/mc/activity/AuthInfoActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                AuthInfoActivity::class.java,
                "/mc/activity/authinfoactivity",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/mc/activity/AuthInfoDetailActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                AuthInfoDetailActivity::class.java,
                "/mc/activity/authinfodetailactivity",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

        // The path segment reads "activity", but RouteType.FRAGMENT sets the kind, so this entry
        // resolves to a fragment class. The same holds for every other fragment entry under
        // "/mc/activity/".
        atlas["/mc/activity/AuthInfoFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                AuthInfoFragment::class.java,
                "/mc/activity/authinfofragment",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/mc/activity/AuthPermissionListActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                AuthPermissionListActivity::class.java,
                "/mc/activity/authpermissionlistactivity",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/mc/activity/AuthPermissionListFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                AuthPermissionListFragment::class.java,
                "/mc/activity/authpermissionlistfragment",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/mc/activity/LetterOfResidenceActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                LetterOfResidenceActivity::class.java,
                "/mc/activity/letterofresidenceactivity",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/mc/activity/MCertificationActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                MCertificationActivity::class.java,
                "/mc/activity/mcertificationactivity",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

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

        atlas["/mc/activity/McPersonalFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                McPersonalFragment::class.java,
                "/mc/activity/mcpersonalfragment",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/mc/activity/RegisterCertificationActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                RegisterCertificationActivity::class.java,
                "/mc/activity/registercertificationactivity",
                "mc",
                null,
                -1,
                Int.MIN_VALUE
        )
    }
}
