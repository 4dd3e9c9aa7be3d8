/*
 * Renders the guide dialog's message as one centered text in the regular 16 style with color
 * swatch34. It runs inside a ColumnScope through GuideToAyaDialogSingletons.
 */
package app.elementary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import app.elementary.R
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle

/**
 * ダイアログ本文 `@Composable ColumnScope.() -> Unit`。
 */
internal object DialogTextLambda {
    @Composable
    operator fun ColumnScope.invoke() {
            Text(
                text = stringResource(id = R.string.guide_dialog_message),
                style =
                    ElementaryRegularTextStyle.getRegularSize16().copy(
                        color = ElementaryColorPalette.swatch34(),
                        textAlign = TextAlign.Center,
                        lineHeight = 1.7.em,
                    ),
            )
        }
}
