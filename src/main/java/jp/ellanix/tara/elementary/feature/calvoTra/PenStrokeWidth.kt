/*
 * Two pen thicknesses in Dp; Bold is twice Normal.
 */
package jp.ellanix.tara.elementary.feature.calvoTra

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class PenStrokeWidth(val width: Dp) {
    Normal(4.dp), Bold(8.dp),
}
