/*
 * Provides two pieces of error content for the topic list. One is a guide block built from dialog
 * string resources. The other is a composable that puts a fixed, centred message inside the shared
 * error template. Both stretch to the full width.
 */
package jp.ellanix.tara.elementary.feature.topicList.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.elementary.ui.SasakumaGuide
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.SasakumaPattern
import resources.DialogStrings
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import app.elementary.ui.ElementaryErrorContentTemplate
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryNormalTextStyle

/**
 * The guide gets title and caption strings, a pattern, two positional nulls, and padding of
 * space40 sideways and space32 vertically before filling the width.
 */
internal val subjectNotAvailableErrorContent: @Composable () -> Unit = {
    SasakumaGuide(
        text = stringResource(DialogStrings.problem_reload_tab_title_failed),
        expandCaption = stringResource(DialogStrings.problem_reload_tab_description_failed),
        pattern = SasakumaPattern.PATTERN_5_2_2,
        null,
        null,
        modifier = Modifier
            .padding(
                horizontal = SpacingTokens.space40,
                vertical = SpacingTokens.space32
            )
            .fillMaxWidth(),
    )
}

/**
 * The caller's modifier goes to the template. The message itself always fills the width and is
 * centred.
 */
@Composable
internal fun SubjectNotAvailableError(modifier: Modifier = Modifier) {
    ElementaryErrorContentTemplate(modifier) {
        Text(
            text = "現在利用できない科目です。",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ElementaryNormalTextStyle.B.copy(
                color = ElementaryColorPalette.textDefault,
            ),
        )
    }
}
