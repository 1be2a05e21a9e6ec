/*
 * Base for map entry sets: contains and remove are final and route through matchesEntry and
 * removeEntry, which subclasses override to define membership and removal.
 */
package app.collections

import kotlin.collections.AbstractMutableSet

abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return containsElement(element)
    }


    fun containsElement(element: E): Boolean {
        return matchesEntry(element)
    }


    /**
     * The cast is unchecked under erasure, so any entry reaches super.remove.
     */
    @Suppress("UNCHECKED_CAST")
    open fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        return super.remove(entry as E)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean

}
