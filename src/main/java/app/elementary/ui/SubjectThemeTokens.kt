package app.elementary.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * A subject's theme colours (written from its callers): foreground, background and the link/button
 * text colour; the thumbnails draw their placeholder with the same three colours.
 */
@Immutable
data class SubjectThemeTokens(
    val foreground: Color,
    val background: Color,
    val btnLinkText: Color,
) {
    /**
     * This is a getter, so each read builds a new PlaceholderColors. btnLinkText serves as the
     * loading colour.
     */
    val placeholderColors: PlaceholderColors
        get() = PlaceholderColors(foreground = foreground, background = background, loading = btnLinkText)
}
