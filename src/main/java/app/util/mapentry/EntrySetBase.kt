/*
 * Gives a mutable set of map entries fixed null and type handling: contains and remove return
 * false for anything that is not a Map.Entry and pass real entries on to matchesEntry or
 * removeEntry, which subclasses supply or override.
 */
package app.util.mapentry

internal abstract class EntrySetBase : AbstractMutableSet<Map.Entry<*, *>?>() {

    final override fun contains(element: Map.Entry<*, *>?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return containsEntry(element)
    }

    fun containsEntry(element: Map.Entry<*, *>): Boolean = matchesEntry(element)

    abstract fun matchesEntry(entry: Map.Entry<*, *>): Boolean

    open fun removeEntry(entry: Map.Entry<*, *>): Boolean = super.remove(entry)

    final override fun remove(element: Map.Entry<*, *>?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return removeEntry(element)
    }
}
