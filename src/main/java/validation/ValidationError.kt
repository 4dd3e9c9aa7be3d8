/*
 * Shows a full-width bordered box that lists validation messages as one text block, with an
 * optional icon slot under the text. Colors, border width, padding and spacing all come from the
 * design-system tokens.
 */
package validation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.IconColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
fun ValidationError(
    errorMessages: List<String>,
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null
) {
    // 各メッセージの先頭に中黒を付け、改行区切りでまとめる
    val message = errorMessages.joinToString(separator = System.lineSeparator(), transform = { "・$it" })

    // The caller's modifier is applied first and fillMaxWidth is added after it, so the box fills
    // whatever width the caller's modifier leaves.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        color = IconColors.surface,
        contentColor = IconColors.onSurface,
        border = BorderStroke(
            width = Border.size1,
            color = IconColors.onSurface,
        ),
    ) {
        Column(
            modifier = Modifier
                .padding(Spacing.SIZE_16.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
        ) {
            // The text color is set on the style itself, to the same onSurface token used as the
            // surface's content color.
            Text(
                text = message,
                style = TypographyTokens.bodyMedium().copy(
                    color = IconColors.onSurface
                )
            )
            // When icon is null, nothing follows the text; otherwise the icon sits below it,
            // separated by the Spacing.SIZE_8 gap from spacedBy.
            icon?.invoke()
        }
    }
}
