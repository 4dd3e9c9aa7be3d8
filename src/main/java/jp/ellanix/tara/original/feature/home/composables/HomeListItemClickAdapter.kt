/*
 * Converts layout coordinates into a Rect in root coordinates for onClick.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.ui.geometry.Rect as HomeListItemValue
import androidx.compose.ui.layout.LayoutCoordinates as s_2
import androidx.compose.ui.layout.boundsInRoot

/** HomeMissionCarousel から受け取った値を変換して [onClick] に渡すアダプター。 */
internal class HomeListItemClickAdapter(
    private val onClick: (HomeListItemValue) -> Unit,
) {
  /**
   * boundsInRoot gives the layout's bounding rectangle relative to the root layout.
   */
  fun emitValue(it: s_2) {
    // 受け取った値を変換してからコールバックに渡す
    onClick(it.boundsInRoot())
  }
}
