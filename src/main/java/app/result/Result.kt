/*
 * Models four load states. Error carries the throwable and an optional source value of type T,
 * which defaults to null.
 */
package app.result

sealed class Result<out T, out R> {
    object LoadingState : Result<Nothing, Nothing>()
    object EmptyState : Result<Nothing, Nothing>()
    data class Success<out R>(val data: R) : Result<Nothing, R>()
    data class Error<out T>(val error: Throwable, val src: T? = null) : Result<T, Nothing>()
}
