/*
 * Exposes a State of visible list items and a flag as a no-argument function that reads the
 * current value on each call.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.State

/**
 * 状態からリスト項目情報とフラグの組を取得する
 */
internal class CarouselStateSupplier(
  private val spotlightState: State<Pair<List<LazyListItemInfo>, Boolean>>,
) : Function0<Pair<List<LazyListItemInfo>, Boolean>> {
  override fun invoke() = spotlightState.value
}
