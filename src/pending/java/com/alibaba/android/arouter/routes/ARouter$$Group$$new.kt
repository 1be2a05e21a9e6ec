package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.news.fragment.PartyFragment

class `ARouter$$Group$$new` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return

        // The map declares one extra, "channel", with code 10. "channel" carries the same code in
        // the rft group.
        atlas["/new/PartyFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                PartyFragment::class.java,
                "/new/partyfragment",
                "new",
                mapOf("channel" to 10),
                -1,
                Int.MIN_VALUE
        )
    }
}
