/*
 * Turns a request failure into the message shown to the user, with an empty message for
 * cancellation.
 */
package app.api3

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import network.ServerConnectException

/**
 * 异常类型对应的错误提示文本。
 */
object ErrorMapper {
    fun describeError(throwable: Throwable?): String {
        // Branches match top-down, so SocketException must stay above its supertype IOException; a
        // null throwable falls to else.
        return when (throwable) {
            is SocketException -> "服务器连接异常"
            is ServerConnectException -> "服务器连接失败"
            is SocketTimeoutException -> "请求超时"
            is IOException -> "服务器连接失败"
            is CancellationException -> ""
            else -> "网络异常"
        }
    }
}
