package jp.ellanix.tara.elementary.feature.topicList.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.elementary.ui.ElementaryErrorContentTemplate
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryNormalTextStyle

/**
 * Shown when the selected subject cannot be used; the message text is fixed, so callers only
 * control placement through the modifier.
 */
@Composable
internal fun SubjectNotAvailableError(modifier: Modifier = Modifier) {
    // The caller's modifier goes to the template, while the text always fills its width so the
    // centered alignment applies across it.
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
