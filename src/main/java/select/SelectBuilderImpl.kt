/*
 * Collects select clauses without registering them. Each clause or timeout call only stores a
 * closure bound to one shared internal select instance. await then runs the stored closures in
 * shuffled order and returns that instance's result, so all clauses must be added before await is
 * called. Errors passed through fail and errors thrown during registration both go to the same
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package select

import kotlin.coroutines.Continuation
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.SelectBuilderImpl as SelectInstanceInternal
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.SelectClause2

@PublishedApi
internal class SelectBuilderImpl<R>(
        uCont: Continuation<R>
) : SelectBuilder<R> {

    val state = SelectInstanceInternal(uCont)
    val clauses = ArrayList<() -> Unit>()

    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
        clauses.add { registerSelectClause2(state, param, block) }
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        clauses.add { registerSelectClause1(state, block) }
    }

    override fun SelectClause0.invoke(block: suspend () -> R) {
        clauses.add { registerSelectClause0(state, block) }
    }

    override fun onTimeout(timeMillis: Long, block: suspend () -> R) {
        clauses.add { state.onTimeout(timeMillis, block) }
    }

    @PublishedApi
    internal fun fail(e: Throwable) {
        state.handleBuilderException(e)
    }

    @PublishedApi
    internal fun await(): Any? {
        // Clauses are registered in random order, unless a clause was already selected
        if (!state.isSelected) {
            try {
                clauses.shuffle()

                @Suppress("LoopToCallChain")
                for (r in clauses) {
                    r()
                }
            } catch (e: Throwable) {
                // A throw from one registration skips the clauses after it in the shuffled order.
                state.handleBuilderException(e)
            }
        }
        return state.getResult()
    }
}
