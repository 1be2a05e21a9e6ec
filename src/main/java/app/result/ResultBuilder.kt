/*
 * Holds one callback for each Result state, and each callback does nothing until assigned.
 */
package app.result

class ResultBuilder<T, R> {
    var onLoading: () -> Unit = {}
    var onEmpty: () -> Unit = {}
    var onSuccess: (R) -> Unit = {}
    var onError: (Throwable, T?) -> Unit = { _, _ -> }
}
