/*
 * Builds CancellationException instances with the cause attached through initCause; the
 * one-argument form uses the cause's text as message, which is null for a null cause.
 */
package app.coroutines

import java.util.concurrent.CancellationException

@SinceKotlin(version = "1.4")
fun CancellationES(message: String?, cause: Throwable?): CancellationException =
    CancellationException(message).also { it.initCause(cause) }
@SinceKotlin(version = "1.4")
fun CancellationException(cause: Throwable?): CancellationException =
    CancellationException(cause?.toString()).also { it.initCause(cause) }


@SinceKotlin(version = "1.4")
public fun empty() {

}
