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

/**
 * Error content shown when a subject's tab cannot be loaded, filling the width with fixed spacing.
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
