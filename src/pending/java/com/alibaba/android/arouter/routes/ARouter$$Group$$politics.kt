package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.module_politics.activity.MyPoliticsActivity
import com.dravator.module_politics.activity.NewPoliticActivity
import com.dravator.module_politics.activity.PoliticAddQaActivity
import com.dravator.module_politics.activity.PoliticDetailActivity
import com.dravator.module_politics.activity.PoliticMoreActivity
import com.dravator.module_politics.activity.PoliticsCommonQuestionsActivity
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity
import com.dravator.module_politics.activity.PoliticsRankListActivity
import com.dravator.module_politics.fragment.MyPoliticsFragment
import com.dravator.module_politics.fragment.NewPoliticFragment
import com.dravator.module_politics.fragment.NewPoliticListFragment
import com.dravator.module_politics.fragment.PoliticFragment
import com.dravator.module_politics.fragment.PoliticMoreFragment
import com.dravator.module_politics.fragment.PoliticSearchFragment

/**
 * Holds the "politics" group. Every key starts with "/politics/" and every entry passes "politics"
 * as its group, so key, path and group agree.
 */
class `ARouter$$Group$$politics` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // With a null map the method returns before any route is added.
        atlas ?: return

        atlas["/politics/MyPoliticsActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                MyPoliticsActivity::class.java,
                "/politics/mypoliticsactivity",
                "politics",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/politics/MyPoliticsFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                MyPoliticsFragment::class.java,
                "/politics/mypoliticsfragment",
                "politics",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/politics/NewPoliticActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                NewPoliticActivity::class.java,
                "/politics/newpoliticactivity",
                "politics",
                null,
                -1,
                Int.MIN_VALUE
        )

        // Each map pairs an extra name with a numeric code. A name keeps the same code wherever it
        // appears: "type" is always 3, and "keyword", "searchKey" and "contentId" are always 8.
        // Entries with null declare no extras.
        atlas["/politics/NewPoliticListFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                NewPoliticListFragment::class.java,
                "/politics/newpoliticlistfragment",
                "politics",
                mapOf("politicType" to 3, "keyword" to 8),
                -1,
                Int.MIN_VALUE
        )

        atlas["/politics/PoliticAddQaActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                PoliticAddQaActivity::class.java,
                "/politics/politicaddqaactivity",
                "politics",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/politics/PoliticMoreActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                PoliticMoreActivity::class.java,
                "/politics/politicmoreactivity",
                "politics",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/politics/PoliticMoreFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                PoliticMoreFragment::class.java,
                "/politics/politicmorefragment",
                "politics",
                null,
                -1,
                Int.MIN_VALUE
        )

        atlas["/politics/PoliticsCommonQuestionsActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                PoliticsCommonQuestionsActivity::class.java,
                "/politics/politicscommonquestionsactivity",
                "politics",
                mapOf("type" to 3),
                -1,
                Int.MIN_VALUE
        )

        atlas["/politics/PoliticsQuestionSearchActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                PoliticsQuestionSearchActivity::class.java,
                "/politics/politicsquestionsearchactivity",
                "politics",
                mapOf("type" to 3),
                -1,
                Int.MIN_VALUE
        )

        atlas["/politics/PoliticsRankListActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                PoliticsRankListActivity::class.java,
                "/politics/politicsranklistactivity",
                "politics",
                null,
                -1,
                Int.MIN_VALUE
        )

        // Keys here do not share one casing style. This one starts lower-case after the slash
        // while its class name does not, so callers must copy the key as spelled. The stored path
        // "/politics/newpoliticfragment" would not match it in this map.
        atlas["/politics/newPoliticFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                NewPoliticFragment::class.java,
                "/politics/newpoliticfragment",
                "politics",
                null,
                -1,
                Int.MIN_VALUE
        )

        // Only "contentId" is declared for this route, and it uses the code 8 that the name has
        // elsewhere.
        atlas["/politics/politicDetailActivity"] = RouteMeta.build(
                RouteType.ACTIVITY,
                PoliticDetailActivity::class.java,
                "/politics/politicdetailactivity",
                "politics",
                mapOf("contentId" to 8),
                -1,
                Int.MIN_VALUE
        )

        atlas["/politics/politicFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                PoliticFragment::class.java,
                "/politics/politicfragment",
                "politics",
                mapOf("type" to 3),
                -1,
                Int.MIN_VALUE
        )

        // Two extras are declared here. Their order in the map carries no meaning, since entries
        // are found by name.
        atlas["/politics/politicSearchFragment"] = RouteMeta.build(
                RouteType.FRAGMENT,
                PoliticSearchFragment::class.java,
                "/politics/politicsearchfragment",
                "politics",
                mapOf("searchKey" to 8, "type" to 3),
                -1,
                Int.MIN_VALUE
        )
    }
}
