/*
 * Picks the colour tokens for each elementary subject: foreground, background and button or link
 * text, all taken from the elementary palette. An unknown subject code is reported to the logger,
 * but the caller still gets a full set of tokens.
 */
package app.elementary.ui

import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import app.logging.Logger

internal fun ElementarySubjectCode.subjectTokens(): SubjectThemeTokens {
    // The when is the return value, so it must cover every code; a new subject code needs its own
    // branch here.
    return when (this) {
        ElementarySubjectCode.ARITHMETIC -> SubjectThemeTokens(
            foreground = ElementaryColorPalette.swatch17,
            background = ElementaryColorPalette.swatch15,
            btnLinkText = ElementaryColorPalette.swatch17,
        )
        ElementarySubjectCode.JAPANESE -> SubjectThemeTokens(
            foreground = ElementaryColorPalette.swatch59,
            background = ElementaryColorPalette.swatch55,
            btnLinkText = ElementaryColorPalette.swatch58,
        )
        ElementarySubjectCode.SCIENCE -> SubjectThemeTokens(
            foreground = ElementaryColorPalette.swatch78,
            background = ElementaryColorPalette.swatch75,
            btnLinkText = ElementaryColorPalette.swatch77,
        )
        ElementarySubjectCode.SOCIETY -> SubjectThemeTokens(
            foreground = ElementaryColorPalette.swatch49,
            background = ElementaryColorPalette.swatch45,
            btnLinkText = ElementaryColorPalette.swatch48,
        )
        // Unknown codes log an IllegalStateException rather than throw it. The screen then renders
        // with the same tokens as ARITHMETIC.
        ElementarySubjectCode.UNKNOWN__ -> {
            Logger.report(IllegalStateException("ElementarySubjectCode is unknown"))
            SubjectThemeTokens(
                foreground = ElementaryColorPalette.swatch17,
                background = ElementaryColorPalette.swatch15,
                btnLinkText = ElementaryColorPalette.swatch17,
            )
        }
    }
}
