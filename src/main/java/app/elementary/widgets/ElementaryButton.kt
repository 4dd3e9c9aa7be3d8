/*
 * Builds two button composables on top of one private renderer. MainButton and TextButton each
 * turn their size and style choices into colors, border, shape and width, then pass everything to
 * InnerButton. InnerButton draws a Material 3 Button holding an optional leading icon, the label
 * and an optional trailing icon. The ButtonSize that each caller passes down supplies the content
 * padding, icon box size and text style.
 */
package app.elementary.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.atoms.TextButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * Places each icon in a centered box of size.iconSize, so every icon gets the same slot whatever
 * its own size, with the 8-spacing token between neighbouring children.
 */
@Composable
private fun InnerButton(
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors,
    size: ButtonSize,
    enabled: Boolean,
    border: BorderStroke?,
    shape: Shape,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = size.contentPadding,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null icon adds no Box, so spacedBy leaves no gap for it and a text-only button
            // carries no extra spacing.
            if (leadingIcon != null) {
                Box(
                    modifier = Modifier.size(size.iconSize),
                    contentAlignment = Alignment.Center,
                ) {
                    leadingIcon()
                }
            }
            Text(
                text = text,
                style = size.textStyle(),
            )
            if (trailingIcon != null) {
                Box(
                    modifier = Modifier.size(size.iconSize),
                    contentAlignment = Alignment.Center,
                ) {
                    trailingIcon()
                }
            }
        }
    }
}

@Composable
fun MainButton(
    text: String,
    onClick: () -> Unit,
    size: MainButton.Size,
    style: MainButton.Style,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    widthSpec: WidthSpec = WidthSpec.Fixed(),
) {
    // A style without a colors factory falls back to the Material default button colors.
    val colors = style.colorsFactory?.invoke() ?: ButtonDefaults.buttonColors()
    val buttonSize = size.buttonSize
    // The factory receives enabled, so the border is chosen per enabled state; a style with no
    // border factory yields a null border, meaning none.
    val border = style.borderFactory?.invoke(enabled)
    val shape = CircleShape

    // Fixed appends a width after the caller's modifier, and the default WidthSpec.Fixed() uses
    // its own default width; Hug leaves the modifier unchanged so the button wraps its content.
    val sizeModifier = when (widthSpec) {
        is WidthSpec.Fixed -> modifier
            .width(widthSpec.widthDp)
        is WidthSpec.Hug -> modifier
    }

    InnerButton(
        text = text,
        onClick = onClick,
        colors = colors,
        size = buttonSize,
        enabled = enabled,
        border = border,
        shape = shape,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        modifier = sizeModifier
    )
}

@Composable
@Suppress("LongParameterList")
fun TextButton(
    text: String,
    onClick: () -> Unit,
    size: TextButton.Size,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Only the content color is overridden; the other colors keep the text-button defaults.
    val colors = ButtonDefaults.textButtonColors(
        contentColor = ElementaryColorPalette.swatch30
    )

    // The textStyle member of the size is what InnerButton receives as its ButtonSize, so it
    // decides padding, icon size and label style.
    val buttonSize = size.textStyle
    val shape = RectangleShape

    InnerButton(
        text = text,
        onClick = onClick,
        colors = colors,
        size = buttonSize,
        enabled = enabled,
        border = null,
        shape = shape,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        modifier = modifier
    )
}
