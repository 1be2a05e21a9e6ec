package app.request

/**
 * The data of a [Result.Success]; null for every other state.
 */
val <T> Result<T>.dataOrNull: T?
    get() = (this as? Result.Success<T>)?.data
