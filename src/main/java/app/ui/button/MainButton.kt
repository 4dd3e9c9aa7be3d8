/*
 * Draws the app's main buttons in two styles, Primary and Secondary, each in three sizes. Every
 * public entry point ends in the private InternalMainButton, which wraps a Material3 Button. The
 * size picks the padding and the label typography. The style picks the ButtonColors and, for
 * Secondary only, a border. Inside the button, an optional icon and a fixed spacer come before the
 * label in one row.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.OverlayColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Namespace only. Callers reach buttons as MainButton.Primary.Small and the like, and the only
 * stored value is Secondary's border.
 */
object MainButton {

    /**
     * Style with no border, filled with the accent color. Its sizes differ from Secondary's only
     * in colors and border.
     */
    object Primary {

        /**
         * Smallest size, with 12 dp above and below the row and 16 dp on each side. The button is
         * the row's height plus 24 dp, and without an icon the label's width plus 32 dp. color
         * sets the label and textColor sets only the icon tint.
         */
        @Composable
        fun Small(
            modifier: Modifier = Modifier,
            label: String,
            color: Color = Color.Unspecified,
            icon: JuniorHighIcon? = null,
            textColor: Color? = null,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) = InternalMainButton(
            modifier = modifier,
            verticalPadding = 12.dp,
            horizontalPadding = 16.dp,
            colors = colors(),
            label = label,
            textStyle = TypographyTokens.smallButtonLabel(),
            color = color,
            icon = icon,
            textColor = textColor,
            border = null,
            enabled = enabled,
            onClick = onClick,
        )

        /**
         * Each padding grows by 2 dp over Small, giving the row's height plus 28 dp and, without
         * an icon, the label's width plus 36 dp.
         */
        @Composable
        fun Medium(
            modifier: Modifier = Modifier,
            label: String,
            color: Color = Color.Unspecified,
            icon: JuniorHighIcon? = null,
            textColor: Color? = null,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) = InternalMainButton(
            modifier = modifier,
            verticalPadding = 14.dp,
            horizontalPadding = 18.dp,
            colors = colors(),
            label = label,
            textStyle = TypographyTokens.mediumButtonLabel(),
            color = color,
            icon = icon,
            textColor = textColor,
            border = null,
            enabled = enabled,
            onClick = onClick,
        )

        /**
         * Padding is 16 dp vertically and 21 dp horizontally. That makes the row's height plus 32
         * dp and, with no icon, the label's width plus 42 dp.
         */
        @Composable
        fun Large(
            modifier: Modifier = Modifier,
            label: String,
            color: Color = Color.Unspecified,
            icon: JuniorHighIcon? = null,
            textColor: Color? = null,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) = InternalMainButton(
            modifier = modifier,
            verticalPadding = 16.dp,
            horizontalPadding = 21.dp,
            colors = colors(),
            label = label,
            textStyle = TypographyTokens.largeButtonLabel(),
            color = color,
            icon = icon,
            textColor = textColor,
            border = null,
            enabled = enabled,
            onClick = onClick,
        )

        // The lower-case names most callers use, with the label as text and the icon as prefixIcon.
        @Composable
        fun small(modifier: Modifier = Modifier, text: String, prefixIcon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            Small(modifier = modifier, label = text, icon = prefixIcon, enabled = enabled, onClick = onClick)

        /**
         * Like small and large, this passes neither color nor textColor. The icon then takes the
         * button's content color, and the label does too unless its text style carries a color.
         */
        @Composable
        fun medium(modifier: Modifier = Modifier, text: String, prefixIcon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            Medium(modifier = modifier, label = text, icon = prefixIcon, enabled = enabled, onClick = onClick)

        @Composable
        fun large(modifier: Modifier = Modifier, text: String, prefixIcon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            Large(modifier = modifier, label = text, icon = prefixIcon, enabled = enabled, onClick = onClick)

        /**
         * When enabled is false, Button uses the disabled pair, so a disabled Primary changes both
         * its background and its content color.
         */
        @Composable
        private fun colors(): ButtonColors = ButtonDefaults.buttonColors(
            containerColor = AccentColors.primary(),
            contentColor = ChipColors.onPrimary(),
            disabledContainerColor = OverlayColors.disabledPrimary(),
            disabledContentColor = StatusColors.disabledOnPrimary(),
        )

    }

    /**
     * Same paddings and text styles as Primary, with its own colors and the shared border below.
     */
    object Secondary {

        /**
         * Created once, outside composition, when Secondary is first accessed. All three Secondary
         * sizes pass this same stroke, and Button draws it whether enabled or not.
         */
        private val border: BorderStroke = BorderStroke(
            width = Border.size1,
            color = TextColors.secondaryBorder(),
        )

        /**
         * Padding and typography match Primary.Small. Only colors() and the border differ.
         */
        @Composable
        fun Small(
            modifier: Modifier = Modifier,
            label: String,
            color: Color = Color.Unspecified,
            icon: JuniorHighIcon? = null,
            textColor: Color? = null,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) = InternalMainButton(
            modifier = modifier,
            verticalPadding = 12.dp,
            horizontalPadding = 16.dp,
            colors = colors(),
            label = label,
            textStyle = TypographyTokens.smallButtonLabel(),
            color = color,
            icon = icon,
            textColor = textColor,
            border = border,
            enabled = enabled,
            onClick = onClick,
        )

        @Composable
        fun Medium(
            modifier: Modifier = Modifier,
            label: String,
            color: Color = Color.Unspecified,
            icon: JuniorHighIcon? = null,
            textColor: Color? = null,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) = InternalMainButton(
            modifier = modifier,
            verticalPadding = 14.dp,
            horizontalPadding = 18.dp,
            colors = colors(),
            label = label,
            textStyle = TypographyTokens.mediumButtonLabel(),
            color = color,
            icon = icon,
            textColor = textColor,
            border = border,
            enabled = enabled,
            onClick = onClick,
        )

        @Composable
        fun Large(
            modifier: Modifier = Modifier,
            label: String,
            color: Color = Color.Unspecified,
            icon: JuniorHighIcon? = null,
            textColor: Color? = null,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) = InternalMainButton(
            modifier = modifier,
            verticalPadding = 16.dp,
            horizontalPadding = 21.dp,
            colors = colors(),
            label = label,
            textStyle = TypographyTokens.largeButtonLabel(),
            color = color,
            icon = icon,
            textColor = textColor,
            border = border,
            enabled = enabled,
            onClick = onClick,
        )

        // The lower-case names most callers use, with the label as text and the icon as prefixIcon.
        @Composable
        fun small(modifier: Modifier = Modifier, text: String, prefixIcon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            Small(modifier = modifier, label = text, icon = prefixIcon, enabled = enabled, onClick = onClick)

        @Composable
        fun medium(modifier: Modifier = Modifier, text: String, prefixIcon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            Medium(modifier = modifier, label = text, icon = prefixIcon, enabled = enabled, onClick = onClick)

        @Composable
        fun large(modifier: Modifier = Modifier, text: String, prefixIcon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            Large(modifier = modifier, label = text, icon = prefixIcon, enabled = enabled, onClick = onClick)

        /**
         * The disabled container equals the enabled one, so a disabled Secondary keeps its
         * background and shows the change only through the content color.
         */
        @Composable
        private fun colors(): ButtonColors = ButtonDefaults.buttonColors(
            containerColor = InfoColors.secondary(),
            contentColor = ChipColors.onSecondary(),
            disabledContainerColor = InfoColors.secondary(),
            disabledContentColor = ChipColors.disabledOnSecondary(),
        )

    }

    /**
     * Shared renderer for every public button. Button applies the shape, colors, border and
     * paddings, and provides the enabled or disabled content color to the row. Material's own
     * minimum size applies only when the incoming minimum is zero. Passing a 1 dp minimum height
     * therefore lets short sizes come out below Material's default height. Width is not set, so
     * Material's minimum width still holds.
     */
    @Composable
    private fun InternalMainButton(
        modifier: Modifier = Modifier,
        verticalPadding: Dp,
        horizontalPadding: Dp,
        colors: ButtonColors,
        label: String,
        textStyle: TextStyle,
        color: Color = Color.Unspecified,
        icon: JuniorHighIcon?,
        textColor: Color? = null,
        border: BorderStroke?,
        enabled: Boolean,
        onClick: () -> Unit,
    ) = Button(
        // Replaces the Material default minimum height
        modifier = modifier.defaultMinSize(
            minHeight = 1.dp,
        ),
        enabled = enabled,
        onClick = onClick,
        shape = Radius.SIZE_6.radius,
        colors = colors,
        border = border,
        contentPadding = PaddingValues(
            horizontal = horizontalPadding,
            vertical = verticalPadding,
        ),
    ) {
        // Centered vertical alignment keeps the icon level with the label whatever their heights.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no icon the spacer is skipped too, so no leading gap is left before the label.
            if (icon != null) {
                // Without a tint, Icon uses the local content color, which Button sets from
                // colors, so the icon dims along with a disabled button.
                if (textColor == null) {
                    Icon(
                        painter = painterResource(id = icon.resourceIdAlias),
                        contentDescription = null,
                        modifier = Modifier.size(
                            size = Iconography.Sizing.SIZE_16.size,
                        ),
                    )
                } else {
                    // An explicit textColor overrides that tint in every state, including when
                    // enabled is false. It has no effect on the label.
                    Icon(
                        painter = painterResource(id = icon.resourceIdAlias),
                        contentDescription = null,
                        modifier = Modifier.size(
                            size = Iconography.Sizing.SIZE_16.size,
                        ),
                        tint = textColor,
                    )
                }
                // Fixed gap between icon and label, added to the widths given for each size.
                Spacer(
                    modifier = Modifier.width(
                        width = Spacing.SIZE_8.size,
                    ),
                )
            }
            // If color is left as Color.Unspecified, Text takes the style's color, or the button's
            // content color when the style has none. Any other color is kept even when the button
            // is disabled.
            Text(
                text = label,
                color = color,
                style = textStyle,
            )
        }
    }

}
