package jp.ellanix.tara.original.feature.home.composables

import I0.s_2
import I0.t_2

/** HomeMissionCarousel から受け取った値を変換して [onClick] に渡すアダプター。 */
internal class HomeListItemClickAdapter(
    private val onClick: (HomeListItemValue) -> Unit,
) {
  /**
   * t_2.c turns the carousel value into a HomeListItemValue before onClick receives it.
   */
  fun emitValue(it: s_2) {
    // 受け取った値を変換してからコールバックに渡す
    onClick(t_2.c(it))
  }
}
