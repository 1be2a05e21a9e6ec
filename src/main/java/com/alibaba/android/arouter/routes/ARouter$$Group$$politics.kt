/*
 * Registers the two activity routes of the "politics" group in the map the router passes to
 * loadInto, keyed by their mixed-case paths. A null map makes the method return before adding
 * anything. Storing under the same keys again only replaces the same values, so repeated calls
 * leave the map unchanged.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.module_politics.activity.PoliticDetailActivity
import com.dravator.module_politics.activity.PoliticsCommonQuestionsActivity

class `ARouter$$Group$$politics` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return


        // The extras map names a "type" parameter for this screen, and RouteMeta keeps it with the
        // route.
        atlas["/politics/PoliticsCommonQuestionsActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                PoliticsCommonQuestionsActivity::class.java,
                "/politics/politicscommonquestionsactivity",
                "politics",
                mapOf("type" to 3),
                -1,
                Int.MIN_VALUE
        )


        // The key begins "politicDetail" with a lower-case p and differs from the class name, so
        // callers must build this exact string. A "/politics/PoliticDetailActivity" lookup would
        // not match.
        atlas["/politics/politicDetailActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                PoliticDetailActivity::class.java,
                "/politics/politicdetailactivity",
                "politics",
                mapOf("contentId" to 8),
                -1,
                Int.MIN_VALUE
        )

        // The politics search fragment's route ("/politics/politicSearchFragment", extras
        // "searchKey" and "type") is taken out: its class is in no file (README).
    }
}
