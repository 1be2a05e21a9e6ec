/*
 * Fills the "rft" group's route map with twelve entries: three activities and nine fragments. Each
 * entry is keyed by its path as written and stores the class to open, its lower-cased path and the
 * group name "rft". Each entry stores the same last two arguments, -1 and Int.MIN_VALUE, as its
 * priority and extra values. The router hands in its map through loadInto. Keys are exact strings,
 * so a lookup that differs only in case will not find an entry even though the stored paths are
 * lower-cased.
 */
package com.alibaba.android.arouter.routes

import app.rft.fragment.RftProgramCommentFragment
import app.rft.fragment.RftProgramVodListHorFragment
import app.rft.fragment.RtfAywFragment
import app.rft.fragment.RtfBroadcastFragment
import app.rft.fragment.RtfEerduosFragment
import app.rft.fragment.RtfListenerRadioFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.rft.activity.RftVodDetailActivity
import com.dravator.basic.rft.activity.RftVodDetailHaveCommentActivity
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity
import com.dravator.basic.rft.fragment.EPGFragment
import com.dravator.basic.rft.fragment.RftSearchFragment
import com.dravator.basic.rft.fragment.RftVodDetailHaveCommentFragment

class `ARouter$$Group$$rft` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map ends the call with nothing registered, so no route of this group can be found
        // through it.
        atlas ?: return

        // A null extras argument means the route declares no parameter names. EPGFragment and the
        // next two fragments are like this.
        atlas["/rft/EPGFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                EPGFragment::class.java,
                "/rft/epgfragment",
                "rft",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/rft/RftProgramCommentFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                RftProgramCommentFragment::class.java,
                "/rft/rftprogramcommentfragment",
                "rft",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/rft/RftProgramVodListHorFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                RftProgramVodListHorFragment::class.java,
                "/rft/rftprogramvodlisthorfragment",
                "rft",
                null,
                -1,
                Int.MIN_VALUE
        )

        // The key and the stored path spell "Rft", but the class is RtfRadioVodDetailActivity.
        // Searching for a key by the class name's spelling finds nothing.
        atlas["/rft/RftRadioVodDetailActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                RtfRadioVodDetailActivity::class.java,
                "/rft/rftradiovoddetailactivity",
                "rft",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/rft/RftVodDetailActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                RftVodDetailActivity::class.java,
                "/rft/rftvoddetailactivity",
                "rft",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/rft/RftVodDetailHaveCommentActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                RftVodDetailHaveCommentActivity::class.java,
                "/rft/rftvoddetailhavecommentactivity",
                "rft",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/rft/RftVodDetailHaveCommentFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                RftVodDetailHaveCommentFragment::class.java,
                "/rft/rftvoddetailhavecommentfragment",
                "rft",
                null,
                -1,
                Int.MIN_VALUE
        )

        // This fragment declares only a "channel" parameter. The next three fragments pair
        // "channel" with a "type" parameter, using the same numbers in each.
        atlas["/rft/RtfBroadcastFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                RtfBroadcastFragment::class.java,
                "/rft/rtfbroadcastfragment",
                "rft",
                mapOf("channel" to 10),
                -1,
                Int.MIN_VALUE
        )

        // The key uses the upper-case "AYW" while the class is RtfAywFragment. The stored path
        // lower-cases it to "rftaywfragment".
        atlas["/rft/rftAYWFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                RtfAywFragment::class.java,
                "/rft/rftaywfragment",
                "rft",
                mapOf("channel" to 10, "type" to 3),
                -1,
                Int.MIN_VALUE
        )

        // The key's "EEDS" does not match the class name RtfEerduosFragment. Only
        // "/rft/rftEEDSFragment" reaches this fragment.
        atlas["/rft/rftEEDSFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                RtfEerduosFragment::class.java,
                "/rft/rfteedsfragment",
                "rft",
                mapOf("channel" to 10, "type" to 3),
                -1,
                Int.MIN_VALUE
        )

        atlas["/rft/rftListenerRadioFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                RtfListenerRadioFragment::class.java,
                "/rft/rftlistenerradiofragment",
                "rft",
                mapOf("channel" to 10, "type" to 3),
                -1,
                Int.MIN_VALUE
        )

        // The key and path spell "Serach" while the class is RftSearchFragment, so a lookup must
        // use "/rft/rftSerachFragment" exactly. This entry pairs "searchKey" with "type", the same
        // parameter names the politics group used for its search screen.
        atlas["/rft/rftSerachFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                RftSearchFragment::class.java,
                "/rft/rftserachfragment",
                "rft",
                mapOf("searchKey" to 8, "type" to 3),
                -1,
                Int.MIN_VALUE
        )
    }
}
