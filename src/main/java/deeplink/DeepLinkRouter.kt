package deeplink

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.module_uar.bean.param.PageInfoBean
import java.util.TreeSet
import app.localhtml.LocalHtmlManager
import com.alibaba.android.arouter.launcher.ARouter
import user.UserManager
import app.download.MiniProgramLauncher
import navigation.AppNavigator
import app.uni.UniManager
import app.ui.AppRouter
import app.ui.ECardHelper
import app.ui.ScanActions

/**
 * 深度链接/URL 路由分发。
 *
 * 包含：URL/innerModule/openMini 路由、查询串解析。
 * 不持有独立状态，全部接受 Context 参数。
 */
class DeepLinkRouter {

    companion object {

        /** URL 路由，不带页面信息。 */
        fun route(context: Context, url: String?): Boolean = routeUrl(context, url, null)

        /** 统一 URL 路由。 */
        fun routeUrl(context: Context, url: String?, pageInfo: PageInfoBean?): Boolean {
            // A null or empty URL returns false, so the caller can fall back to its own handling.
            if (url.isNullOrEmpty()) return false
            // A bare "#" counts as handled but opens nothing, which swallows placeholder links.
            if (url == "#") return true
            // The three top-level branches exclude each other, so live and collect URLs never
            // reach the interceptor chain in the final branch.
            if (url.contains("xhmm-live-h5")) {
                // A "#" takes precedence over "?", and split keeps only the text between the first
                // and second separator. For example, "…/xhmm-live-h5/index.html#/room?id=5"
                // becomes "MediaConvergenceXinhua-LIVE#/room?id=5". A URL with neither separator
                // returns false.
                val jumpUrl: String = if (url.contains("#")) {
                    "MediaConvergenceXinhua-LIVE#" + url.split("#")[1]
                } else if (url.contains("?")) {
                    "MediaConvergenceXinhua-LIVE?" + url.split("?")[1]
                } else return false
                // The extra flags start with "&" when the rebuilt URL already has a query, and
                // with "?" otherwise. The example above contains "?", so "&hideTopView=1…" is
                // appended.
                val addParams = if (jumpUrl.contains("?")) "&hideTopView=1&showstatusbar=0&statusBarStyle=2" else "?hideTopView=1&showstatusbar=0&statusBarStyle=2"
                AppRouter.openWebPage(context, 4, jumpUrl + addParams, pageInfo, true, false)
                return true
            } else if (url.contains("h5-all-media/index.html#/pages/collect/index")) {
                // UrlQuerySanitizer reads everything after the first "?", so tid is found even
                // though it sits inside the hash route. Without tid, this branch falls through to
                // return false and does not try the other routes.
                val params = parseQuery(url)
                if (params.isNotEmpty() && params.containsKey("tid")) {
                    UniManager.getInstance().openMiniProgramWithPath(context,
                        "__UNI__APP_ID__",
                        "pages/collect/collect?tid=${params["tid"]}"
                    )
                    return true
                }
            } else {
                // The order matters because the first match wins. AppNavigator goes first, then
                // outbound-link callbacks, then media-convergence pages, then the two custom
                // schemes, and last the two window flags.
                if (AppNavigator.interceptUrl(context, url, null, pageInfo)) return true
                if (handleOutLink(context, url)) return true
                if (LocalHtmlManager.isMediaConvergence(url)){
                    AppRouter.openWebPage(context, 4, url, pageInfo,true,false)
                    return true
                }
                if (url.startsWith("innerModule:")) {
                    handleInnerModule(context, url)
                    return true
                }
                if (url.startsWith("openMini://")) {
                    handleOpenMini(context, url)
                    return true
                }
                // The flag is rewritten to 0 before the URL is passed on, so the forwarded URL no
                // longer matches this check.
                if (url.contains("xhOpenNewWindow=1")) {
                    AppRouter.openUrlWithInfo(
                        context,
                        url.replace("xhOpenNewWindow=1","xhOpenNewWindow=0"),
                        pageInfo,
                    )
                    return true
                }
                // Here _ddtarget=push is rewritten to _ddtarget=1 before forwarding, so the
                // forwarded URL no longer contains the marker.
                if (url.contains("_ddtarget=push")) {
                    AppRouter.openUrlWithInfo(
                        context,
                    url.replace("_ddtarget=push","_ddtarget=1"),
                    pageInfo
                    )
                    return true
                }
            }
            // Reached when nothing matched, including a collect URL that has no tid.
            return false
        }

        /** 处理 innerModule:type?params 跳转。 */
        fun handleInnerModule(context: Context, typeWithParam: String) {
            // The prefix is stripped and the rest is split at "?". For example,
            // "innerModule:19?channelId=42" gives type "19" and param "channelId=42". Only the
            // text between the first and second "?" becomes param.
            var type = typeWithParam
            val param: String
            if (type.contains("innerModule:")) {
                type = type.split("innerModule:")[1]
            }
            if (type.contains("?")) {
                val arr = type.split("?")
                type = arr[0]
                param = arr[1]
            } else {
                param = ""
            }
            // Each numeric code returns after it navigates. An unknown code falls through to the
            // alias- and tab- prefixes, and anything else is ignored silently.
            when (type) {
                "1" -> {
                    // Codes 1 and 2 differ only in rftType, 3 versus 4. Code 3 uses sourceType
                    // "mp" and sets no rftType.
                    val channel = ChannelBean().apply {
                        channelType = 1
                        sourceType = "rft"
                        rftType = 3
                    }
                    AppRouter.openChannel(context, channel)
                    return
                }
                "2" -> {
                    val channel = ChannelBean().apply {
                        channelType = 1
                        sourceType = "rft"
                        rftType = 4
                    }
                    AppRouter.openChannel(context, channel)
                    return
                }
                "3" -> {
                    val channel = ChannelBean().apply {
                        channelType = 1
                        sourceType = "mp"
                    }
                    AppRouter.openChannel(context, channel)
                    return
                }
                "4" -> {// 实名认证
                    // Opens the "/main/url" web container with a WebBean of type 4, and asks it to
                    // take its title from the HTML. Code 17 uses the same pattern with the
                    // safety-center URL from the app theme.
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", WebBean(4, "\u5b9e\u540d\u8ba4\u8bc1",
                            "MediaConvergenceXinhua-SMRZ?showOutlinkMenu=0"))
                            .withBoolean("getHtmlTitle", true)
                            .navigation()
                    return
                }
                "5" -> {// 我
                    // Two personal tool types are passed so that either configured tab can be
                    // chosen.
                    AppRouter.openToolTabs(context, AppTheme.ToolType.personal, AppTheme.ToolType.personal2)
                    return
                }
                "6" -> {// 首页-新闻
                    AppRouter.openToolTab(context, AppTheme.ToolType.news)
                    return
                }
                "7" -> {
                    // Scanning starts only when the context is a BaseActivityKt. Any other context
                    // does nothing.
                    if (context is BaseActivityKt) {
                        ScanActions.startScan(context)
                    }
                    return
                }
                "8" -> {
                    // When the user is logged in, the e-card opens at once. Otherwise requireLogin
                    // runs the callback, which reads m2oId only after login, when the user info
                    // exists. A context that is not a BaseActivityKt does nothing.
                    if (context is BaseActivityKt) {
                        if (UserManager.getInstance().isLogin) {
                            val ecardId = UserManager.getInstance().userInfo.m2oId
                            ECardHelper.checkPayStatusAndOpen(context, 2, ecardId)
                        } else {
                            AppRouter.requireLogin(context) {
                                val ecardId = UserManager.getInstance().userInfo.m2oId
                                ECardHelper.checkPayStatusAndOpen(context, 2, ecardId)
                            }
                        }
                    }
                    return
                }
                "9" -> {// 论坛列表页
                    val channel = ChannelBean().apply {
                        sourceType = "channel_bbs"
                    }
                    AppRouter.openChannel(context, channel)
                    return
                }
                "10" -> {// 搜索页
                    // Uses the first footer entry from the app theme. The keyword comes from the
                    // "search" parameter, so "innerModule:10?search=abc" searches "abc" and a
                    // missing parameter passes null.
                    AppRouter.openSearch(AppThemeInstance.getInstance().appTheme.footList.get(0), 0, true, parseQuery(param)["search"])
                    return
                }
                "11" -> {// 派
                    AppRouter.openPageIfLoggedIn("/subscribe/MyPaiListActivity")
                    return
                }
                "12" -> {// 我-消息
                    AppRouter.openPage("/me/MyMsgActivity")
                    return
                }
                "13" -> {// 我-收藏
                    AppRouter.openPage("/me/MyCollectActivity")
                    return
                }
                "14" -> {// 我-评论
                    // The comments list reuses the collect activity with isComment set, and opens
                    // only when checkLoggedIn is true.
                    if (AppRouter.checkLoggedIn()) {
                        val bundle = Bundle()
                        bundle.putBoolean("isComment", true)
                        AppRouter.openPageWithBundle("/me/MyCollectActivity", bundle)
                    }
                    return
                }
                "15" -> {// 我-历史记录
                    AppRouter.openPage("/me/HistoryActivity")
                    return
                }
                "16" -> {
                    // A logged-out user gets the login page. A logged-in user with an empty
                    // mediaCode goes to certification; otherwise the media page opens for that
                    // code with source "1".
                    if (UserManager.getInstance().isLogin) {
                        if (TextUtils.isEmpty(UserManager.getInstance().mediaCode)) {
                            // 去认证
                            AppRouter.openPageIfLoggedIn("/mc/activity/RegisterCertificationActivity")
                        } else {
                            AppRouter.openMediaBySource(UserManager.getInstance().mediaCode, "1")
                        }
                    } else {
                        AppRouter.openLogin(context)
                    }
                    return
                }
                "17" -> {// 我-安全中心
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", WebBean(4, "\u5b89\u5168\u4e2d\u5fc3", AppThemeInstance.getInstance().safeCenterUrl))
                            .withBoolean("getHtmlTitle", true)
                            .navigation()
                    return
                }
                "18" -> {// 我-意见反馈
                    AppRouter.openPageIfLoggedIn("/me/FeedBackActivity")
                    return
                }
                "19" -> {
                    val params = parseQuery(param)
                    val channel = ChannelBean().apply {
                        // channelId may be absent, which leaves the id null.
                        id = params["channelId"]
                        alias = "xinhua_priralor"
                    }
                    AppRouter.openChannel(context, channel)
                    return
                }
                "20" -> {
                    val params = parseQuery(param)
                    // The list opens only when openList is exactly "1"; any other value or a
                    // missing one passes false.
                    AppRouter.openEpaperList(TextUtils.equals("1", params["openList"]))
                    return
                }
            }
            if (type.startsWith("alias-")) {// 跳转指定栏目
                // split("-")[1] keeps only the segment after the first dash. "alias-sports" gives
                // "sports", and "alias-a-b" gives "a".
                val alias = type.split("-")[1]
                AppRouter.openChannelByAlias(context, alias)
                return
            }
            if (type.startsWith("tab-")) {
                val tabValue = type.split("-")[1]
                try {
                    // valueOf needs the exact enum constant name. An unknown name throws, is
                    // caught and printed, and nothing opens.
                    val enumType = AppTheme.ToolType.valueOf(tabValue)
                    AppRouter.openToolTab(context, enumType)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /** openMini://?type=&code=&path= 拉起小程序。 */
        fun handleOpenMini(context: Context, url: String?) {
            if (url.isNullOrEmpty() || !url.contains("openMini://")) {
                return
            }
            val parameter = parseQuery(url)
            val type = parameter["type"]
            val code = parameter["code"]
            val path = parameter["path"]
            // code and path go through Uri.decode after parsing and are then passed to
            // openMiniProgram with the raw type.
            openMiniProgram(context, type, Uri.decode(code), Uri.decode(path))
        }

        /** type=1 UniApp，type=2 原生小程序。 */
        fun openMiniProgram(context: Context, type: String?, code: String?, path: String?) {
            // Only type "1" (UniApp) and type "2" (native) launch anything. Any other value,
            // including null, does nothing.
            if (type == "1") {
                // 1 表示 uniapp 小程序
                UniManager.getInstance().openMiniProgramWithPath(context, code, path)
            } else if (type == "2") {
                // 2 表示原生小程序
                MiniProgramLauncher.launch(context, code, path)
            }
        }

        /** 检测是否为外链，处理外链回调后的跳转。 */
        fun handleOutLink(context: Context, url: String?): Boolean {
            // Only URLs carrying the _xhOutLink=xh marker are considered, and both id and
            // contentType must be present. Otherwise the method returns false and routeUrl keeps
            // searching.
            if (!url.isNullOrEmpty() && url.contains("_xhOutLink=xh")) {
                val parameter = parseQuery(url)
                if (parameter.isNotEmpty() && parameter.containsKey("id") && parameter.containsKey("contentType")) {
                    val id = parameter["id"]
                    // A non-numeric contentType falls back to 1, so contentType=abc opens as type
                    // 1.
                    val contentType = parseIntOr(parameter["contentType"], 1)
                    val newsItemBean = NewsItemBean(id, contentType)
                    newsItemBean.url = url
                    if (newsItemBean.contentType == 6) {
                        // isChild is parsed and turned back into a string, so a missing or
                        // non-numeric value such as isChild=yes becomes "0".
                        newsItemBean.isChild = parseIntOr(parameter["isChild"], 0).toString()
                    }
                    val audioBean = AudioBean()
                    // The audio bean only carries fromType 1 into openNewsItemWithAudio.
                    audioBean.fromType = 1
                    AppRouter.openNewsItemWithAudio(context, newsItemBean, audioBean)
                    return true
                }
            }
            return false
        }

        /** URL 查询串转 Map。 */
        fun parseQuery(url: String?): HashMap<String, String> {
            val parameter: HashMap<String, String> = HashMap()
            val sanitizer = UrlQuerySanitizer()
            // Accepting unregistered parameters keeps every name. The value sanitizer removes only
            // NUL characters.
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal())
            // A null URL is parsed as empty and yields an empty map.
            sanitizer.parseUrl(url ?: "")
            val paramList = sanitizer.parameterSet
            if (paramList.isNotEmpty()) {
                // The TreeSet walks names in sorted order. The result is a HashMap, so this order
                // does not survive in the returned map.
                for (paramName in TreeSet(paramList)) {
                    val value = sanitizer.getValue(paramName)
                    parameter[paramName] = value
                }
            }
            return parameter
        }

        /** 解析整数，失败时返回默认值。 */
        fun parseIntOr(value: String?, defaultValue: Int): Int {
            return try {
                // null returns the default. A NumberFormatException is caught and also returns the
                // default. For example, "12" gives 12, while "1.5" and "99999999999" give the
                // default.
                value?.toInt() ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        }
    }
}
