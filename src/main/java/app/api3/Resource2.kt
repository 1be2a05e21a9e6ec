package app.api3

import app.download.ToastUtils2

/**
 * UI state of a community request: idle, loading, success with its data, or failure.
 */
sealed class Resource2<out T> {
    object Idle : Resource2<Nothing>()

    object Loading : Resource2<Nothing>()

    data class Success<out T>(val data: T) : Resource2<T>()

    data class Failure<out T>(val msg: String? = null, val throwable: Throwable? = null) : Resource2<T>() {
        /** Toasts the server message, or the text for the exception when there is none. */
        fun showError() {
            val text = if (!msg.isNullOrEmpty()) msg else ErrorMapper.describeError(throwable)
            if (text.isNotEmpty()) {
                ToastUtils2.showError(text)
            }
        }
    }
}
