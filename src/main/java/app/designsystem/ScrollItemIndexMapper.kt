/*
 * Maps a lazy list item to its size along the scroll axis, which the lazy adapter averages.
 */
package app.designsystem

import androidx.compose.foundation.lazy.LazyListItemInfo

internal object ScrollItemIndexMapper {
    fun toIndex(item: LazyListItemInfo): Int = item.size
}
