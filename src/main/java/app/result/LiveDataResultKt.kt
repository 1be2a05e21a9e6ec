/*
 * Lets a caller observe a LiveData of Result with one lambda per state. The block fills a
 * ResultBuilder once, and each emitted value is then sent to the matching callback by its subtype.
 */
package app.result

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

@MainThread
fun <T, R> MutableLiveData<Result<T, R>>.compressObserver(
    owner: LifecycleOwner,
    compressResult: ResultBuilder<T, R>.() -> Unit
) {
    val resultBuilder = ResultBuilder<T, R>()
    // The block runs only once, at registration. Callbacks it leaves unset stay no-ops.
    resultBuilder.compressResult()
    observe(owner, Observer { result ->
        when (result) {
            is Result.LoadingState -> {
                resultBuilder.onLoading()
            }
            is Result.EmptyState -> {
                resultBuilder.onEmpty()
            }
            is Result.Success -> {
                resultBuilder.onSuccess(result.data)
            }
            is Result.Error -> {
                resultBuilder.onError(result.error, result.src)
            }
        }
    })
}
