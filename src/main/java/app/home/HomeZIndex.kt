/*
 * Lets home elements stack by the zIndex value that each HomeUiZIndex carries.
 */
package app.home

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import jp.ellanix.tara.elementary.feature.home.HomeUiZIndex

fun Modifier.withHomeZIndex(
    homeUiZIndex: HomeUiZIndex,
): Modifier {
    return zIndex(homeUiZIndex.zIndex)
}
