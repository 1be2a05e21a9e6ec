/*
 * Launches a QR scanner screen and routes the text it returns. startScanActivity builds the scan
 * config, including a fallback that decodes QR or DataMatrix codes from an image path, puts a
 * result handler on the activity and launches the scanner through the activity's launcher. The
 * fragment variants go ahead only when the host activity is a BaseActivityKt. handleScanResult
 * sorts the text into payment codes, client exchange codes that need a login, client URLs, deep
 * links, or a plain web page.
 */
package app.ui

import android.content.Intent
import android.text.TextUtils
import app.base.PageHost
import app.config.ServiceUrls
import app.download.ToastUtils2
import navigation.AppNavigator
import scan.ScanLauncher
import user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.client.ClientUtils
import com.dravator.zxing.ScanStyleAActivity
import deeplink.DeepLinkRouter

class ScanActions {

    companion object {

        fun startScan(baseActivity: BaseActivityKt) {
            startScanActivity(baseActivity) { result ->
                handleScanResult(baseActivity, result)
            }
        }

        /**
         * The cast in the callback runs only after scanForFragment has already checked the
         * activity type.
         */
        fun startScanForFragment(baseFragment: PageHost) {
            scanForFragment(baseFragment) { result ->
                handleScanResult(baseFragment.requireActivity() as BaseActivityKt, result)
            }
        }

        /**
         * When the host activity is not a BaseActivityKt, nothing is launched and the callback
         * never runs.
         */
        fun scanForFragment(baseFragment: PageHost, callback: (String) -> Unit) {
            if (baseFragment.requireActivity() is BaseActivityKt) {
                startScanActivity(baseFragment.requireActivity() as BaseActivityKt, callback)
            }
        }

        fun startScanActivity(
            baseActivity: BaseActivityKt,
            callback: (String) -> Unit
        ) {
            val config = ScanLauncher.from(baseActivity)
                .options()
                .enable(true)
                .setScanInterval(20)
                .setTip(baseActivity.getString(R.string.zxing_scan_style_a_qrcode_tip))
                .setDecodeCallback { path ->
                    decodeQrFromImage(baseActivity, path)
                }
            val intent = Intent(baseActivity, ScanStyleAActivity::class.java)
            intent.putExtra("KEY_CONFIG", config)
            // Set before launching so the scanner's result comes back here; it replaces any
            // handler the activity held before, and a result with no data intent is ignored.
            baseActivity.startActivityBack = { result ->
                result.data?.let { data ->
                    callback.invoke(ScanLauncher.getScanResult(data))
                }
            }
            baseActivity.startActivityLauncher.launch(intent)
        }

        /**
         * Compresses the image at path, then returns the text of the first QR or DataMatrix code
         * found, or null when none decodes.
         */
        private fun decodeQrFromImage(baseActivity: BaseActivityKt, path: String?): String? {
            val options = HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
                .create()
            val bitmap = ScanUtil.compressBitmap(baseActivity, path)
            val list = ScanUtil.decodeWithBitmap(baseActivity, bitmap, options)
            return if (list != null && list.size > 0) {
                list[0].showResult
            } else null
        }

        fun handleScanResult(
            activity: BaseActivityKt, result: String?
        ) {
            // A null or empty result is ignored.
            if (result != null && result.isNotEmpty()) {
                // The check uses contains, so a payment base URL anywhere in the text counts as a
                // payment code.
                val isECard = result.contains(ServiceUrls.payBaseUrl)
                val isUnionECard = result.contains(ServiceUrls.unionPayBaseUrl)
                if (isECard || isUnionECard) {
                    // payment codes need a logged-in user
                    if (UserManager.getInstance().isLogin()) {
                        val merchantId = UserManager.getInstance().userInfo.m2oId
                        ECardHelper.checkPayStatusAndOpen(activity, 1, merchantId, result)
                    } else {
                        // When logged out, the same payment check is passed to requireLogin as a
                        // callback instead of running now.
                        AppRouter.requireLogin(activity) {
                            val merchantId = UserManager.getInstance().userInfo.m2oId
                            ECardHelper.checkPayStatusAndOpen(activity, 1, merchantId, result)
                        }
                    }
                } else {
                    // When this returns empty, the raw text is routed as a client URL, deep link
                    // or web page; otherwise the returned value is tested against the exchange URL
                    // kinds.
                    val newResult = ClientUtils.handleO2OClientScanResult(result)
                    if (TextUtils.isEmpty(newResult)) {
                        if (ClientUtils.isClientUrl(result)) {
                            AppNavigator.openClientUrl(activity, result)
                        } else {
                            // A deep link that is handled ends routing; otherwise the raw text
                            // opens in the web page route with getHtmlTitle set.
                            if (DeepLinkRouter.route(activity, result)) return
                            ARouter.getInstance().build("/main/url")
                                .withParcelable("web_bean", WebBean(4, null, result))
                                .withBoolean("getHtmlTitle", true).navigation()
                        }
                    } else {
                        if (ClientUtils.isClientExchangeUrl(newResult)) {
                            // The exchange routes run only when checkLoggedIn passes, and nothing
                            // else happens here otherwise.
                            if (AppRouter.checkLoggedIn()) {
                                ClientUtils.exchangeLottery(
                                    activity, newResult, UserManager.getInstance().userInfo.phone
                                )
                            }
                        } else if (ClientUtils.isIntegralExchangeUrl(newResult)) {
                            if (AppRouter.checkLoggedIn()) {
                                ClientUtils.exchangeIntegralGoods(
                                    activity, newResult, UserManager.getInstance().userInfo.phone, "", ""
                                )
                            }
                        } else if (ClientUtils.isEntryExchangeUrl(newResult)) {
                            if (AppRouter.checkLoggedIn()) {
                                ClientUtils.exchangeEntry(
                                    activity, newResult, UserManager.getInstance().userInfo.phone, "", ""
                                )
                            }
                        } else {
                            if (AppNavigator.isNavigableUrl(newResult)) {
                                AppNavigator.openClientUrl(activity, newResult)
                            } else {
                                // Shows a toast saying the merchant code does not exist.
                                ToastUtils2.show("商家二维码不存在")
                            }
                        }
                    }
                }
            }
        }
    }
}
