/*
 * Turns an exception into a short user message; the first matching branch wins.
 */
package app.request

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import network.ServerConnectException

object ErrorMessageMapper {
    fun toErrorMessage(throwable: Throwable?): String {
        // Socket exceptions subclass IOException, so they must stay above it; null goes to the
        // last branch, and cancellation gives an empty string.
        val errorMsg = when (throwable) {
            is SocketException -> "服务器连接异常"

            is ServerConnectException -> "服务器连接失败"

            is SocketTimeoutException -> "请求超时"

            is IOException -> "服务器连接失败"

            is CancellationException -> ""

            else -> "网络异常"
        }
        return errorMsg
    }
}
