/*
 * Repeats a select round while each round yields true. Every pass builds a fresh internal select
 * instance on the caller's continuation, runs the builder against it and hands builder errors to
 * it. The loop condition is that round's Boolean result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package select

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.SelectBuilderImpl as SelectInstanceInternal

@ExperimentalCoroutinesApi
public suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    while (suspendCoroutineUninterceptedOrReturn<Boolean> { uCont ->
                val scope = SelectInstanceInternal<Boolean>(uCont)
                try {
                    scope.builder()
                } catch (e: Throwable) {
                    scope.handleBuilderException(e)
                }
                scope.getResult()
            }) {

    }
}
