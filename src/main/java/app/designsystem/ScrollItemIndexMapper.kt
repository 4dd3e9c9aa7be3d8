package app.designsystem

import B.k_2

/**
 * Shared mapper so the adapter sums items through one method reference.
 */
internal object ScrollItemIndexMapper {
    fun toIndex(item: k_2): Int = item.c()
}
