/*
 * Holds an empty static method annotated as available since Kotlin 1.6.
 */
package compat

internal object ApiHelper {
    @SinceKotlin("1.6")
    @JvmStatic
    fun markCompat() {}
}
