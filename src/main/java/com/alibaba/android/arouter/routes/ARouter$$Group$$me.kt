package com.alibaba.android.arouter.routes

// The build's copy of src/pending/java/.../ARouter$$Group$$me.kt without the entries whose screen still waits in
// src/pending/java; the full table replaces it when they compile.

import app.selderex.LiveAppointmentFragment
import app.selderex.LiveNewAppointmentFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.me.activity.FeedBackActivity
import com.dravator.basic.me.activity.FeedBackDetailActivity
import com.dravator.basic.me.activity.FeedBackListActivity
import com.dravator.basic.me.activity.LoginByPhoneActivity
import com.dravator.basic.me.activity.ModifyInfoActivity
import com.dravator.basic.me.activity.MyCollectActivity
import com.dravator.basic.me.activity.MyCommentActivity
import com.dravator.basic.me.activity.MyEntryActivity
import com.dravator.basic.me.activity.PunchTheClockActivity
import com.dravator.basic.me.activity.PushListActivity
import com.dravator.basic.me.activity.ReceivedCommentActivity
import com.dravator.basic.me.activity.RegisterByPhoneActivity
import com.dravator.basic.me.fragment.CollectionFragment
import com.dravator.basic.me.fragment.CollectionMediaFragment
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
