package jp.ellanix.tara.elementary.feature.topicList.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import resources.DialogStrings

/**
 * Fixed label content for the grade dropdown, taking its text from dialog strings.
 */
internal val gradeSelectDropdownText: @Composable () -> Unit = {
    Text(
        text = stringResource(DialogStrings.dialog_judgment_overview_start),
        style = ElementaryBoldTextStyle.Size16,
    )
}
