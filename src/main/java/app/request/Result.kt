/*
 * Models request states as a sealed hierarchy; Error takes its text from an explicit message or
 * else from its throwable, and can show that text as a toast.
 */
package app.request

import android.text.TextUtils
import app.download.ToastUtils2

/**
 * 自定义密封类，表示结果的不同状态，例如加载中、成功、错误等
 */
sealed class Result<out R> {

    /**
     * Result的成功状态，成功时候的数据为data
     */
    data class Success<out T>(val data: T?) : Result<T>()

    /**
     * Loading状态
     */
    object Loading : Result<Nothing>()

    /**
     * Finished状态
     */
    object Finished : Result<Nothing>()

    /**
     * Result的错误状态
     */
    data class Error(val message: String? = "", val throwable: Throwable? = null, val code: Int? = null) :
        Result<Nothing>() {

        /**
         * A null or empty message falls back to the mapped throwable text.
         */
        val displayMessage: String
            get() = if (TextUtils.isEmpty(message)) {
                ErrorMessageMapper.toErrorMessage(throwable)
            } else {
                message!!
            }

        fun showToast() {
            val msg = displayMessage
            // Skips the toast for empty text, such as a cancelled request.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils2.show(msg)
            }
        }
    }
}
