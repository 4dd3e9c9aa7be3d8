/*
 * Insertion-ordered persistent set kept as a hash map from each element to a LinkedValue holding
 * its previous and next neighbours, plus the first and last elements. Every add or remove builds a
 * new map and a new set, leaving the receiver unchanged. Iteration starts from the first element
 * and follows the links.
 */
package app.collections

import hashmap.PersistentHashMap
import immutable.PersistentSet
import markers.UnsetMarker

/**
 * Insertion-ordered persistent set: each element maps to the links of its neighbours.
 */
class PersistentOrderedSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: PersistentHashMap<Any?, LinkedValue>
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int get() = map.size

    override fun add(element: E): PersistentSet<E> {
        // Duplicates return the same instance, so re-adding an element keeps its original
        // position.
        if (map.containsKey(element)) return this

        if (isEmpty()) {
            val newMap = map.put(element, LinkedValue())
            return PersistentOrderedSet(element, element, newMap)
        }

        val last = lastElement
        val lastNode = map[last]!!
        // Appending c to [a, b] rewrites b's node to point next at c, gives c a node whose
        // previous is b, and makes c the new last.
        val newMap = map.put(last, lastNode.withNext(element))
            .put(element, LinkedValue(last))
        return PersistentOrderedSet(firstElement, element, newMap)
    }

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> {
        return PersistentOrderedSetIterator(firstElement, map)
    }

    override fun remove(element: E): PersistentSet<E> {
        val node = map[element] ?: return this

        // Neighbours are looked up in the map after the removal, so only the removed element's own
        // node is gone.
        var newMap = map.remove(element)

        if (node.hasPrevious) {
            val previousNode = newMap[node.previous]!!
            newMap = newMap.put(node.previous, previousNode.withNext(node.next))
        }
        if (node.hasNext) {
            val nextNode = newMap[node.next]!!
            newMap = newMap.put(node.next, nextNode.withPrevious(node.previous))
        }

        // Removing the head promotes its successor to first, and removing the tail makes its
        // predecessor last.
        val newFirst = if (!node.hasPrevious) node.next else firstElement
        val newLast = if (!node.hasNext) node.previous else lastElement

        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    companion object {
        /**
         * First and last both start as UnsetMarker.Instance, so no real element is ever taken as
         * an end of the empty set.
         */
        private val EMPTY = PersistentOrderedSet<Any?>(
            UnsetMarker.Instance,
            UnsetMarker.Instance,
            PersistentHashMap.emptyMap()
        )

        fun <E> emptySet() = (EMPTY as PersistentSet<E>)
    }
}
