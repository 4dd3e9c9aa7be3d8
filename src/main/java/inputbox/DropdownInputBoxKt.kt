/*
 * Renders a 56 dp bordered field that looks like a dropdown but holds no menu. A tap only calls
 * onClick, so the caller must open any picker and pass the chosen text back as value. The row
 * shows value in primary color, or the hint in placeholder color when value is null, followed by a
 * dropdown icon. enabled sets the background, the icon tint and whether taps are accepted.
 */
package inputbox

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.BorderWidth
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.sizeIcon

@Composable
fun DropdownInputBox(
    modifier: Modifier = Modifier,
    hint: String,
    value: String?,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Only the fill reacts to enabled. The border keeps the same line color and width in both
    // states.
    val background = when {
        enabled -> InfoColors.surface()

        else -> ColorPalette.disabled()
    }

    // The border and the background share this one shape, so the fill follows the same rounded
    // corners as the outline.
    val shape = Radius.SIZE_6.radius

    // The chain starts from the caller's modifier, so the caller can add width or placement. The
    // fixed height, the border and the background are then applied after it.
    val containerModifier = modifier
        .height(56.dp)
        .border(
            border = BorderStroke(BorderWidth.thin(), BorderColors.line()),
            shape = shape,
        )
        .background(
            color = background,
            shape = shape,
        )

    // remember keeps the same interaction source across recompositions. Passing it with indication
    // = null keeps the row clickable but draws no press feedback.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Row(
        modifier = containerModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .padding(horizontal = Spacing.SIZE_16.size),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Only null selects the hint. An empty string counts as a value, so it shows blank text in
        // primary color. weight(1f) gives the text the width left over after the icon, which keeps
        // the icon at the end.
        Text(
            text = value ?: hint,
            modifier = Modifier.fillMaxWidth().weight(1f),

            style = TypographyTokens.body().copy(
                color = when {
                    value == null -> ChipColors.placeholder()

                    else -> ChipColors.primary()
                },
            ),
        )

        // With a null contentDescription, accessibility services do not announce the icon. Its
        // tint follows enabled, in the same way as the background.
        Icon(
            painter = painterResource(JuniorHighIcon.dropdown),
            contentDescription = null,

            modifier = Modifier.sizeIcon(
                sizing = Iconography.Sizing.SIZE_16,
            ),

            tint = when {
                enabled -> StatusColors.primary()

                else -> StatusColors.disabled()
            },
        )
    }
}
