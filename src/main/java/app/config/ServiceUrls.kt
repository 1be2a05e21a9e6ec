package app.config

import app.http.ApiConstants
import user.UserManager

/**
 * The service addresses the code names by use. Hosts are the code's own, taken through
 * [HostConfig] so that a configured server is followed; [getBaseUrl] stays the code's API origin
 * because interceptors compare it with request URLs before [HostConfig.interceptor] moves them.
 */
object ServiceUrls {

    /** Origin of the app API: requests under it carry the user's token ([TokenInterceptor]). */
    fun getBaseUrl(): String = ApiConstants.PORTAL_BASE_URL

    /** The token the server issued at login, as it was issued; "" when there is none. */
    fun getEncryptedUserToken(): String =
        UserManager.getInstance().userInfo.tokenInfo?.token ?: ""

    /** Start page of the e-card (zjfk) H5 app; callers append its "#/..." routes. */
    fun getZjfkAppName(): String = host("client") + "statics/zjfk/index.html"

    /** Origin of e-card payment codes: a scanned text containing it is a payment code. */
    val payBaseUrl: String
        get() = host("service") + "ecard/pay/"

    /** Origin of union e-card payment codes. */
    val unionPayBaseUrl: String
        get() = host("service") + "ecard/unionpay/"

    /** Decrypts a digital-wallet sign-info form and answers the page to open. */
    fun getDigitalWalletDecryptUrl(): String = host("sign") + "walletapi/api/wallet/decryptSignInfo"

    /** The user's points page (H5). */
    fun getIntegralH5Url(): String = host("client") + "statics/integral-h5/index.html"

    /** Whether points were added for the logged-in user today. */
    fun getUserScoreUrl(): String = ApiConstants.PORTAL_BASE_URL +
            "integralapi/api/integral/user/addStatus?userId=" + UserManager.getInstance().userId

    /** Base URL of a named host of [HostConfig], ending in "/". */
    private fun host(name: String): String {
        val base = HostConfig.baseUrl(name)
        return if (base.endsWith("/")) base else "$base/"
    }
}
