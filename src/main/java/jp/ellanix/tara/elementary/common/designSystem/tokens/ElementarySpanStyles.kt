package jp.ellanix.tara.elementary.common.designSystem.tokens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Span styles of the elementary design system (written from its callers): emphasis is bold text in
 * the brand colour.
 */
@Immutable
data class ElementarySpanStyles(
    val emphasis: SpanStyle,
) {
    companion object {
        /**
         * Builds a new instance on each call. Emphasis takes swatch30, so it follows the palette's
         * primary.
         */
        fun current() = ElementarySpanStyles(
            emphasis = SpanStyle(fontWeight = FontWeight.Bold, color = ElementaryColorPalette.swatch30),
        )
    }
}
