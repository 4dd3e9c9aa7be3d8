/*
 * Wraps a PriorityQueue so popups come out with the lowest Priority value first. enqueue tags each
 * popup with its value, and dequeue returns the head, or null when the queue is empty.
 */
package jp.ellanix.tara.original.feature.home.popup

import java.util.PriorityQueue

class PopupQueue {
    private val queue = PriorityQueue<PrioritizedPopup>()

    fun enqueue(popup: HomePopup, priority: HomePopup.Priority) {
        // Popups with equal priority values have no defined order between them.
        val prioritizedPopup = PrioritizedPopup(popup, priority.value)
        queue.add(prioritizedPopup)
    }

    fun dequeue(): HomePopup? {
        return queue.poll()?.popup
    }

    // 内部クラス：優先度付きポップアップを管理
    private data class PrioritizedPopup(
        val popup: HomePopup,
        val priority: Int,
    ) : Comparable<PrioritizedPopup> {

        // 数値が小さいほど優先度が高い
        override fun compareTo(other: PrioritizedPopup): Int =
            this.priority.toUInt().compareTo(other.priority.toUInt())

    }

}
