package ui.draneFen.card

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * The curation card's width (written from DraneFenCard, its caller): [minWidth] grown by the font
 * scale, never past [maxWidth].
 */
internal fun Modifier.fontScaleAwareSize(minWidth: Dp, maxWidth: Dp): Modifier = composed {
    val fontScale = LocalDensity.current.fontScale
    // Capping the minimum keeps it no larger than maxWidth. Example: 100 dp at font scale 1.3
    // gives 130 dp, unless maxWidth is smaller.
    widthIn(min = (minWidth * fontScale).coerceAtMost(maxWidth), max = maxWidth)
}
