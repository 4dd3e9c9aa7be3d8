package app.elementary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.SasakumaPattern

/**
 * Written from its callers (the topic list's SubjectNotAvailableError): the frame of an error
 * message inside a screen, its content centred in a column.
 */
@Composable
fun ElementaryErrorContentTemplate(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // CenterVertically inside spacedBy keeps the 16-token gaps between children and centres the
    // group as a whole when the column is taller than its content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.space16, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/**
 * Written from its caller (the topic list's subjectNotAvailableErrorContent): Sasakuma with a
 * message and its caption below; the caller passes no extra caption and no action.
 */
@Composable
fun SasakumaGuide(
    text: String,
    expandCaption: String,
    pattern: SasakumaPattern,
    caption: String?,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    ElementaryErrorContentTemplate(modifier) {
        // The character is always drawn, at 120 dp high, whatever pattern the caller passes.
        drawSasakuma(pattern = pattern, variant = CharacterVariant.Face, modifier = Modifier.height(120.dp))
        Text(
            text = text,
            style = ElementaryBoldTextStyle.boldSize20.copy(color = ElementaryColorPalette.textHeading, textAlign = TextAlign.Center),
        )
        // Only null falls back to expandCaption. An empty caption still wins and shows as blank
        // text.
        Text(
            text = caption ?: expandCaption,
            style = ElementaryRegularTextStyle.regularSize16.copy(color = ElementaryColorPalette.textPrimary, textAlign = TextAlign.Center),
        )
    }
}
