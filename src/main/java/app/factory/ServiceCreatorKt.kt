/*
 * Lets callers write create<T>() instead of passing T's Java class to Creator.create.
 */
package app.factory

inline fun <reified T> Creator.create(): Creation<T> = create(T::class.java)
