package drawing

import androidx.compose.ui.graphics.Color
import jp.ellanix.tara.elementary.feature.calvoTra.PenStrokeWidth

/**
 * ペンの状態
 */
data class PenState(val color: Color, val strokeWidth: PenStrokeWidth)
