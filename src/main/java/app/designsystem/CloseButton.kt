/*
 * Draws a white close button whose size, shadow and icon size all come from the given
 * CloseButtonVariant, tinted with the palette colour and forwarding clicks to onClick. BackButton
 * turns off the minimum interactive size, but this button does not, so Material3 may still pad a
 * small variant up to its touch target.
 */
package app.designsystem

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.ellanix.tara.elementary.common.designSystem.CloseButtonVariant
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette

/**
 * The variant is read three times: for the button size, the shadow and the icon size, so one value
 * sets the whole look.
 */
@Composable
fun CloseButton(
    onClick: () -> Unit,
    variant: CloseButtonVariant,
    modifier: Modifier = Modifier,
) {
    // The content lambda is written inline because it reads variant.iconSize. A single stored
    // constant like the one BackButton uses could not hold that value.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(size = variant.buttonSize)
            .shadowWithVariable(
                shadow = variant.shadow,
                shape = variant.buttonSize,
            ),
        enabled = true,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color.White,
            contentColor = ElementaryColorPalette.instance.swatch8,
        ),
        content = {
            Icon(
                painter = painterResource(icon = ElementaryIcon.close),
                contentDescription = null,
                modifier = Modifier.size(size = variant.iconSize),
            )
        },
    )
}
