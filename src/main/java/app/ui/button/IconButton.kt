/*
 * Draws a round, bordered, icon-only button at a fixed size. The public Small entry sets the size
 * to 32 dp and passes everything else to the private InternalIconButton. That private function
 * works out the padding from the size and sets the colours. Because padding is a quarter of the
 * size on each side, the icon always covers the middle half of the button, so more sizes can be
 * added just by passing a different Dp.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.IconColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors

object IconButton {
    @Composable
    private fun InternalIconButton(
        modifier: Modifier = Modifier,
        icon: JuniorHighIcon,
        buttonSize: Dp,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        // size fixes both dimensions, and the 1 dp defaultMinSize floor stops a larger minimum
        // from taking over. Padding is buttonSize / 4 on every side: at 32 dp that is 8 dp each
        // way, which leaves a 16 dp area for the icon. When disabled, the container colour stays
        // the same and only the icon tint turns to the disabled text colour. With elevation set to
        // null there is no shadow.
        Button(
            onClick = onClick,
            modifier = modifier.size(buttonSize).defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            enabled = enabled,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = BackgroundColors.primary,
                contentColor = IconColors.primary,
                disabledContainerColor = BackgroundColors.primary,
                disabledContentColor = TextColors.disabled
            ),
            elevation = null,
            border = BorderStroke(Border.width, BorderColors.secondary),
            contentPadding = PaddingValues(all = buttonSize / 4)
        ) {
            // The icon has no content description, so screen readers get no label from it.
            // fillMaxSize makes it fill whatever space the padding leaves.
            Icon(
                painter = painterResource(id = icon.resId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    @Composable
    fun Small(modifier: Modifier = Modifier, iconRes: JuniorHighIcon, enabled: Boolean = true, onClick: () -> Unit) {
        // Pass a Modifier for placement only; any size it sets is overridden by the 32 dp size
        // applied inside.
        InternalIconButton(
            modifier = modifier,
            icon = iconRes,
            buttonSize = 32.dp,
            enabled = enabled,
            onClick = onClick
        )
    }
}
