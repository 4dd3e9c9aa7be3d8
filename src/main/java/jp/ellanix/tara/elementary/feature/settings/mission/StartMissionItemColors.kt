package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.compose.ui.graphics.Color
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette

/**
 * Text colours of a start-mission card in the change confirm dialog (written from its caller,
 * StartMissionItemConfirm; no definition stands in the source): the grade and mission line above
 * the thumbnail (topNote), the lesson name (topNoteHighlighted) and the topic below (description).
 * The new choice is drawn in the accent colour, the current one in the text colours, the
 * placeholder in grey.
 */
enum class StartMissionItemColors(
    val topNote: Color,
    val topNoteHighlighted: Color,
    val description: Color,
) {
    Default(ElementaryColorPalette.swatch9, ElementaryColorPalette.swatch11, ElementaryColorPalette.swatch11),
    Highlighted(ElementaryColorPalette.swatch30, ElementaryColorPalette.swatch31, ElementaryColorPalette.swatch11),
    Placeholder(ElementaryColorPalette.swatch7, ElementaryColorPalette.swatch7, ElementaryColorPalette.swatch7),
}
