/*
 * Draws an outlined card holding a permission name and a settings button. The showIcon flag drives
 * two things at once: when it is true, a circle icon appears before the name and the button is
 * disabled. When it is false, there is no icon and the button is enabled and calls onSettingClick.
 * Colors, spacing, stroke and text style all come from the design-system tokens.
 */
package app.permission.alarms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import app.designsystem.painterResource
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import jp.ellanix.tara.feature.menu.presentation.resource.DialogStrings

@Composable
fun PermissionSettingCard(
    permissionName: String,
    showIcon: Boolean,
    onSettingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorPalette = ElementaryColorPalette
    val spacingTokens = SpacingTokens

    // The card uses the surface color as its fill and a thin swatch5 border.
    OutlinedCard(
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(
            containerColor = colorPalette.surface,
        ),
        border = BorderStroke(
            width = StrokeTokens.thin,
            color = colorPalette.swatch5
        )
    ) {
        // The outer row puts the name group and the button side by side with space40 between them,
        // centered vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacingTokens.space40,
                    vertical = spacingTokens.space20
                ),
            horizontalArrangement = Arrangement.spacedBy(spacingTokens.space40),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this group all width left after the button, so the button keeps its
            // own size.
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacingTokens.space16),
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showIcon) {
                    // contentDescription is null, so accessibility services skip the icon.
                    Icon(
                        painter = painterResource(ElementaryIcon.circle_weight_4_outlined),
                        contentDescription = null,
                        tint = colorPalette.swatch50
                    )
                }

                // The text's own weight(1f) lets a long name wrap inside the group instead of
                // pushing the icon. The line height is 1.7 times the font size.
                Text(
                    text = permissionName,
                    modifier = Modifier.weight(1f),
                    style = ElementaryBoldTextStyle.boldSize24.copy(
                        color = colorPalette.swatch11,
                        lineHeight = 1.7.em,
                    ),
                )
            }

            // The button is called by its full name, so it resolves to the widgets MainButton,
            // while Size and Style come from the imported atoms MainButton.
            app.elementary.widgets.MainButton(
                text = stringResource(DialogStrings.settingButtonLabel),
                onClick = onSettingClick,
                size = MainButton.Size.Medium,
                style = MainButton.Style.Outlined,
                enabled = showIcon.not(),
            )
        }
    }
}
