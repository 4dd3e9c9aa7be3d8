/*
 * Builds the app's text-only buttons as nested namespace objects. Each public composable in
 * Primary.Center or Primary.Side fixes a vertical and horizontal padding pair and a typography
 * token. It then forwards to one private composable that draws a Material3 TextButton with an
 * optional leading icon and a label. Every variant shares the same colors: a transparent
 * container, accent content, and a chip-token disabled color. Side variants drop horizontal
 * padding, and Side.Small also clears the minimum interactive size around the button.
 */
package jp.ellanix.tara.original.common.designSystem.atom.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Holds no state and acts only as a namespace, so call sites read like
 * TextButton.Primary.Center.Large(...).
 */
object TextButton {

    object Primary {

        /**
         * Shared renderer for every variant. Its size comes only from the given padding plus the
         * icon and text content, and shape, colors and layout are the same for all callers. The
         * enabled flag is passed straight through, so the Material button picks the disabled
         * colors and ignores clicks when it is false.
         */
        @Composable
        private fun InternalTextButton(
            modifier: Modifier = Modifier,
            verticalPadding: Dp,
            horizontalPadding: Dp,
            colors: ButtonColors,
            label: String,
            textStyle: TextStyle,
            icon: JuniorHighIcon?,
            enabled: Boolean,
            onClick: () -> Unit
        ) {
            // Resolves to the imported Material3 TextButton composable, since the enclosing object
            // cannot be invoked. The border is set to null, so only the container color shows the
            // button's outline.
            TextButton(
                onClick = onClick,
                // Drops the default minimum button size so the padding alone decides the size
                modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                enabled = enabled,
                shape = Radius.SIZE_6.radius,
                colors = colors,
                border = null,
                contentPadding = PaddingValues(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding,
                ),
            ) {
                // Centers the icon and label on both axes, so a caller's modifier that widens the
                // button keeps the content in the middle.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The icon and its trailing spacer are emitted only for a non-null icon, so a
                    // label-only button has no leading gap. contentDescription is null, leaving
                    // the label text as what accessibility services read.
                    icon?.let {
                        // Sizes the icon from the raw number of the font size read as dp. A 16.sp
                        // style gives a 16.dp square icon, and that size does not follow the
                        // user's font scale, while the text does.
                        Icon(
                            painter = painterResource(it.resourceIdAlias),
                            contentDescription = null,
                            modifier = Modifier.size(textStyle.fontSize.value.dp),
                        )

                        // Fixed 8 gap between icon and label. With a 16.dp icon, the content row
                        // is 24.dp wider than the label alone.
                        Spacer(modifier = Modifier.width(Spacing.SIZE_8.size))
                    }

                    Text(
                        text = label,
                        style = textStyle,
                    )
                }
            }
        }

        /**
         * Called once per variant call, and its result is handed to Material as the button colors.
         */
        @Composable
        private fun colors(): ButtonColors = ButtonDefaults.textButtonColors(
            containerColor = Color.Transparent,
            contentColor = AccentColors.background,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = ChipColors.disabled(),
        )

        /**
         * Padding steps (vertical/horizontal): Large 16/24, Medium 14/20, Small 12/16, each paired
         * with the matching text style size.
         */
        object Center {
            @Composable
            fun Large(
                modifier: Modifier = Modifier,
                label: String,
                icon: JuniorHighIcon? = null,
                enabled: Boolean = true,
                onClick: () -> Unit
            ) {
                // Large adds 32.dp of height (16 above and below) and 48.dp of width (24 per side)
                // around the content.
                InternalTextButton(
                    modifier = modifier,
                    verticalPadding = 16.dp,
                    horizontalPadding = 24.dp,
                    colors = colors(),
                    label = label,
                    textStyle = TypographyTokens.textStyleLarge(),
                    icon = icon,
                    enabled = enabled,
                    onClick = onClick
                )
            }

            @Composable
            fun Medium(
                modifier: Modifier = Modifier,
                label: String,
                icon: JuniorHighIcon? = null,
                enabled: Boolean = true,
                onClick: () -> Unit
            ) {
                InternalTextButton(
                    modifier = modifier,
                    verticalPadding = 14.dp,
                    horizontalPadding = 20.dp,
                    colors = colors(),
                    label = label,
                    textStyle = TypographyTokens.textStyleMedium(),
                    icon = icon,
                    enabled = enabled,
                    onClick = onClick
                )
            }

            @Composable
            fun Small(
                modifier: Modifier = Modifier,
                label: String,
                icon: JuniorHighIcon? = null,
                enabled: Boolean = true,
                onClick: () -> Unit
            ) {
                InternalTextButton(
                    modifier = modifier,
                    verticalPadding = 12.dp,
                    horizontalPadding = 16.dp,
                    colors = colors(),
                    label = label,
                    textStyle = TypographyTokens.textStyleSmall(),
                    icon = icon,
                    enabled = enabled,
                    onClick = onClick
                )
            }
        }

        /**
         * Horizontal padding is 0.dp, so the icon or label sits at the button's left and right
         * edges.
         */
        object Side {
            @Composable
            fun Medium(
                modifier: Modifier = Modifier,
                label: String,
                icon: JuniorHighIcon? = null,
                enabled: Boolean = true,
                onClick: () -> Unit
            ) {
                // Unlike Side.Small, this variant keeps the theme's minimum interactive size.
                InternalTextButton(
                    modifier = modifier,
                    verticalPadding = 14.dp,
                    horizontalPadding = 0.dp,
                    colors = colors(),
                    label = label,
                    textStyle = TypographyTokens.textStyleMedium(),
                    icon = icon,
                    enabled = enabled,
                    onClick = onClick
                )
            }

            @Composable
            fun Small(
                modifier: Modifier = Modifier,
                label: String,
                icon: JuniorHighIcon? = null,
                enabled: Boolean = true,
                onClick: () -> Unit
            ) {
                // Turns off the minimum touch target size for this small button
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    // Vertical padding of 12.dp on each side remains, so the button is 24.dp
                    // taller than its content.
                    InternalTextButton(
                        modifier = modifier,
                        verticalPadding = 12.dp,
                        horizontalPadding = 0.dp,
                        colors = colors(),
                        label = label,
                        textStyle = TypographyTokens.textStyleSmall(),
                        icon = icon,
                        enabled = enabled,
                        onClick = onClick
                    )
                }
            }
        }
    }
}
