package com.alibaba.android.arouter.routes

import app.selderex.LiveAppointmentFragment
import app.selderex.LiveNewAppointmentFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity
import com.dravator.basic.me.activity.BindingCottageActivity
import com.dravator.basic.me.activity.ExaminationListActivity
import com.dravator.basic.me.activity.FeedBackActivity
import com.dravator.basic.me.activity.FeedBackDetailActivity
import com.dravator.basic.me.activity.FeedBackListActivity
import com.dravator.basic.me.activity.LoginByPhoneActivity
import com.dravator.basic.me.activity.ModifyInfoActivity
import com.dravator.basic.me.activity.MyCollectActivity
import com.dravator.basic.me.activity.MyCommentActivity
import com.dravator.basic.me.activity.MyEntryActivity
import com.dravator.basic.me.activity.MyPrizeActivity
import com.dravator.basic.me.activity.PunchTheClockActivity
import com.dravator.basic.me.activity.PushListActivity
import com.dravator.basic.me.activity.ReceivedCommentActivity
import com.dravator.basic.me.activity.RegisterByPhoneActivity
import com.dravator.basic.me.activity.ReporterLiveDetailActivity
import com.dravator.basic.me.fragment.BurstListFragment
import com.dravator.basic.me.fragment.CollectionFragment
import com.dravator.basic.me.fragment.CollectionMediaFragment
import com.dravator.basic.me.fragment.IntegralDaysTaskFragment
import com.dravator.basic.me.fragment.IntegralFragment
import com.dravator.basic.me.fragment.MeStyle2Fragment
import com.dravator.basic.me.fragment.NewsCommentFragment

/**
 * Every path here begins with "/me/" and every entry names the group "me". Keep both in step when
 * adding a route, because the group is taken from the first path segment when a route is looked
 * up.
 */
class `ARouter$$Group$$me` : IRouteGroup {
    /**
     * Each line is a plain map assignment. Reusing a key silently replaces the earlier entry, and
     * the same holds if another group writes the same key into this map. Every key below is
     * distinct; keep it that way when adding routes.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map means there is nothing to fill, so the method returns with no routes
        // registered and no error.
        atlas ?: return

        // Every entry passes the same seven arguments: route type, destination class, the path in
        // lower case, the group "me", a map from parameter name to type code (null when none is
        // declared), priority -1 and extra Int.MIN_VALUE. The map key keeps its mixed case, and
        // lookups in this map match strings exactly.
        // Priority -1 and extra Int.MIN_VALUE are identical on every route in this group. No route
        // here ranks above another or carries a different extra value.
        atlas["/me/FeedBackActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            FeedBackActivity::class.java,
            "/me/feedbackactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/FeedBackDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            FeedBackDetailActivity::class.java,
            "/me/feedbackdetailactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/FeedBackListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            FeedBackListActivity::class.java,
            "/me/feedbacklistactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This fragment sits directly under "/me/", while IntegralFragment sits under
        // "/me/activity/". Each must be looked up by its own path.
        atlas["/me/IntegralDaysTaskFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            IntegralDaysTaskFragment::class.java,
            "/me/integraldaystaskfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/ModifyInfoActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ModifyInfoActivity::class.java,
            "/me/modifyinfoactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/MyCollectActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyCollectActivity::class.java,
            "/me/mycollectactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/MyCommentActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyCommentActivity::class.java,
            "/me/mycommentactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/MyEntryActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyEntryActivity::class.java,
            "/me/myentryactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The path and the class differ: "/me/MyMsgActivity" opens PushListActivity. Callers must
        // use this path, because "/me/PushListActivity" is not a key in this group.
        atlas["/me/MyMsgActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PushListActivity::class.java,
            "/me/mymsgactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/ReceivedCommentActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ReceivedCommentActivity::class.java,
            "/me/receivedcommentactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/RegisterByPhoneActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            RegisterByPhoneActivity::class.java,
            "/me/registerbyphoneactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Numbers in the parameter maps are ARouter TypeKind ordinals. The ones used here are 0
        // boolean, 3 int, 7 double, 8 string, 10 parcelable and 11 object. "live_media_bean_id" is
        // therefore a string, not a number, despite its name.
        atlas["/me/ReporterLiveDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ReporterLiveDetailActivity::class.java,
            "/me/reporterlivedetailactivity",
            "me",
            mapOf("live_media_bean_id" to 8),
            -1,
            Int.MIN_VALUE
        )
        // Fragments are also registered under "/me/activity/..." paths, so the path segment
        // follows neither the class kind nor the package. A RouteType.FRAGMENT route yields a
        // fragment instance instead of starting a screen, so the caller must attach it.
        atlas["/me/activity/BindingCottageActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BindingCottageActivity::class.java,
            "/me/activity/bindingcottageactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/CollectionFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            CollectionFragment::class.java,
            "/me/activity/collectionfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/CollectionMediaFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            CollectionMediaFragment::class.java,
            "/me/activity/collectionmediafragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Both this activity and ExaminationListFragment declare "type" as int (3). Keep the two
        // maps in step if the parameter changes.
        atlas["/me/activity/ExaminationListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ExaminationListActivity::class.java,
            "/me/activity/examinationlistactivity",
            "me",
            mapOf("type" to 3),
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/IntegralFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            IntegralFragment::class.java,
            "/me/activity/integralfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/MyPrizeActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyPrizeActivity::class.java,
            "/me/activity/myprizeactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/NewsCommentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            NewsCommentFragment::class.java,
            "/me/activity/newscommentfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/PunchTheClockActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PunchTheClockActivity::class.java,
            "/me/activity/punchtheclockactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Routes under "/me/activity/account/" all come from the account package. Routes that
        // declare no parameters pass null, not an empty map.
        // "detailBean" is declared as object (11) here but as parcelable (10) on
        // PresentListActivity. Each route has its own map, so the same name may carry different
        // types on different routes. Check the route before reusing a name.
        // The Draw* routes share "payConfig" as parcelable (10) and "drawType" as int (3). This
        // route also declares "drawTarget" as int. A value put under one of these names with
        // another type does not match the declared code.
        // "userAccount" is parcelable (10) here, and the same holds on RewardCashListActivity and
        // RewardGoldListActivity.
        // This route declares the most parameters in the group. "drawTarget", "drawType" and
        // "drawRadio" are int (3), "payConfig" is parcelable (10), and "drawCount" is double (7),
        // the only double here.
        // This route declares only "payConfig" (parcelable) and "drawType" (int), a subset of the
        // DrawDetailActivity parameters.
        // "displayBottom" is declared boolean (0); it is the only parameter on this route.
        // Here "detailBean" is parcelable (10), unlike ConsumptionDetailActivity, where the same
        // name is object (11).
        // The key is a short camel-case name, not the class name: "/me/bindPhone" opens
        // BindOrModifyPhoneActivity, and "/me/BindOrModifyPhoneActivity" is not registered.
        atlas["/me/bindPhone"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BindOrModifyPhoneActivity::class.java,
            "/me/bindphone",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The fragment counterpart of "/me/burstActivity" is BurstListFragment, reached only
        // through this camel-case path.
        atlas["/me/burstFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            BurstListFragment::class.java,
            "/me/burstfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )

        // These two fragments come from the app.selderex package, outside the imports for this
        // group's other classes, yet they belong to group "me" because of their path.
        atlas["/me/fragment/LiveAppointmentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveAppointmentFragment::class.java,
            "/me/fragment/liveappointmentfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/fragment/LiveNewAppointmentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveNewAppointmentFragment::class.java,
            "/me/fragment/livenewappointmentfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The key and lower-case path say "loginByPhone" without the class suffix. "BIND_PHONE"
        // and "ONE_LOGIN" are both declared boolean (0).
        atlas["/me/loginByPhone"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LoginByPhoneActivity::class.java,
            "/me/loginbyphone",
            "me",
            mapOf("BIND_PHONE" to 0, "ONE_LOGIN" to 0),
            -1,
            Int.MIN_VALUE
        )
        // "FROM_ACTIVITY" is declared boolean (0) here and on meStyle2Fragment, but not on
        // meStyleHZFragment.
        atlas["/me/meStyle2Fragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            MeStyle2Fragment::class.java,
            "/me/mestyle2fragment",
            "me",
            mapOf("FROM_ACTIVITY" to 0),
            -1,
            Int.MIN_VALUE
        )
        // Unlike the other two "me" fragments, this one declares no parameters, so its map is
        // null.
        // "channel" is declared parcelable (10), so a string channel id does not match the
        // declared type.
    }
}
