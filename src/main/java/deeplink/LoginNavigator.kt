package deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dravator.basic.core.base.BaseActivityKt
import app.base.PageHost
import app.ui.AppRouter

// 跳转到登录页（支持 Activity / Fragment 宿主），结果通过回调分发

/**
 * 从 Activity 发起登录
 * @param loginSuccess 登录成功回调
 */
fun BaseActivityKt.goLogin(loginSuccess: () -> Unit) {
    goLoginWithCallbacks(loginSuccess, DefaultFailureCallback, DefaultCancelCallback)
}

/**
 * 从 Activity 发起登录（指定各结果回调）
 * @param loginSuccess   登录成功回调
 * @param loginFailure   登录失败回调
 * @param loginCancel    登录取消回调
 * @param extras         额外的登录参数
 */
fun BaseActivityKt.goLoginWithCallbacks(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    extras: Bundle? = null
) {
    startActivityBack = { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> loginSuccess.invoke()
            -2 -> loginFailure.invoke() // 登录失败
            Activity.RESULT_CANCELED -> loginCancel.invoke()
        }
    }
    startActivityLauncher.launch(
        Intent(this, AppRouter.getLoginPostcard().destination).apply {
            extras?.let { putExtras(it) }
        }
    )
}

/**
 * 从 Fragment（PageHost）发起登录
 * @param loginSuccess 登录成功回调
 */
fun PageHost.goLoginFromPage(loginSuccess: () -> Unit) {
    goLoginFromPageWithCallbacks(loginSuccess, DefaultFailureCallbackFragment, DefaultCancelCallbackFragment)
}

/**
 * 从 Fragment（PageHost）发起登录（指定各结果回调）
 * @param loginSuccess 登录成功回调
 * @param loginFailure 登录失败回调
 * @param loginCancel  登录取消回调
 * @param extras       额外的登录参数
 */
fun PageHost.goLoginFromPageWithCallbacks(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    extras: Bundle? = null
) {
    startActivityBack = { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> loginSuccess.invoke()
            -2 -> loginFailure.invoke() // 登录失败
            Activity.RESULT_CANCELED -> loginCancel.invoke()
        }
    }
    startActivityLauncher.launch(
        Intent(context, AppRouter.getLoginPostcard().destination).apply {
            extras?.let { putExtras(it) }
        }
    )
}

// 默认空实现（静默忽略）
private object DefaultFailureCallback : () -> Unit {
    override fun invoke() {}
}

private object DefaultCancelCallback : () -> Unit {
    override fun invoke() {}
}

private object DefaultFailureCallbackFragment : () -> Unit {
    override fun invoke() {}
}

private object DefaultCancelCallbackFragment : () -> Unit {
    override fun invoke() {}
}
