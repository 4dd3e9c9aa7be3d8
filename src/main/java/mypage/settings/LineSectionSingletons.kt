/*
 * Defines the inner content of the line settings surface as a single composable lambda kept in an
 * object, so every caller shares one instance. It draws a fixed-size icon beside a label, spaced
 * apart and vertically centered, with the label stretching across the remaining width.
 */
package mypage.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import app.resources.ResourceIds
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography.Sizing
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object LineSectionSingletons {
    val composable: @Composable () -> Unit = @Composable {
        Row(
            modifier = Modifier.padding(vertical = Spacing.SIZE_8.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null content description the icon is treated as decorative, so accessibility
            // services skip it and the label beside it carries the meaning.
            Image(
                painter = painterResource(JuniorHighIcon.line),
                contentDescription = null,
                modifier = Modifier.size(Sizing.SIZE_40.size),
            )
            // Copies the list-item typography but overrides its color and sets the line height to
            // 1.5 times the font size, so a 16 sp font gets 24 sp lines.
            Text(
                text = stringResource((ResourceIds.lineButtonLabel)),
                modifier = Modifier.fillMaxWidth(),
                style = TypographyTokens.listItemStyle().copy(
                    color = ChipColors.selectedColor(),
                    lineHeight = 1.5.em,
                ),
            )
        }
    }
}
