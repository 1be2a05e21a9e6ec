/*
 * Wraps a Kotlin lambda as a Callable that returns the lambda's result.
 */
package app.rx

import java.util.concurrent.Callable

class FunctionCallable(private val block: () -> Any?) : Callable<Any?> {
    override fun call(): Any? = block.invoke()
}
