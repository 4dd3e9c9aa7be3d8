/*
 * Draws pill-shaped Material 3 buttons in two colour schemes, Primary and Secondary, each offered
 * in a Large and a Small size. Every public entry point fills in its scheme's colours, a vertical
 * padding and a text style, then hands off to the shared private InternalSubButton, which does all
 * layout. The size variants differ only in padding, typography and icon support, so shape,
 * horizontal padding and the text-then-icon order change in one place for all four buttons.
 */
package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.OverlayColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Callers pick a variant by path, such as SubButton.Primary.Large, and never pass colours
 * themselves.
 */
object SubButton {
    // colors を引数に入れず、
    // 「Small」「Large」に Inner class も含めて、まとめて内包している。

    object Primary {
        /**
         * Maps design-token colours onto the four ButtonColors slots. The disabled container is
         * the overlay scrim in both schemes; the disabled content colour is the part that differs.
         */
        @Composable
        private fun colors() =
            ButtonDefaults.buttonColors(
                containerColor = AccentColors.primary(),
                contentColor = ChipColors.content(),
                disabledContainerColor = OverlayColors.scrim(),
                disabledContentColor = StatusColors.disabled()
            )

        /**
         * Uses 8.dp vertical padding and large button typography, and can show an optional
         * trailing icon.
         */
        @Composable
        fun Large(
            modifier: Modifier = Modifier,
            label: String,
            icon: JuniorHighIcon? = null,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) {
            InternalSubButton(
                modifier = modifier,
                verticalPadding = 8.dp,
                colors = colors(),
                label = label,
                textStyle = TypographyTokens.buttonLarge(),
                icon = icon,
                enabled = enabled,
                onClick = onClick
            )
        }

        /**
         * Takes no icon parameter, so Small buttons are text-only.
         */
        @Composable
        fun Small(
            modifier: Modifier = Modifier,
            label: String,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) {
            InternalSubButton(
                modifier = modifier,
                verticalPadding = 4.dp,
                colors = colors(),
                label = label,
                textStyle = TypographyTokens.buttonSmall(),
                icon = null,
                enabled = enabled,
                onClick = onClick
            )
        }
    }

    object Secondary {
        /**
         * Uses the info container as background with the primary accent as content colour, which
         * is roughly the inverse of Primary.
         */
        @Composable
        private fun colors() =
            ButtonDefaults.buttonColors(
                containerColor = InfoColors.container(),
                contentColor = AccentColors.primary(),
                disabledContainerColor = OverlayColors.scrim(),
                disabledContentColor = BackgroundColors.disabled()
            )

        @Composable
        fun Large(
            modifier: Modifier = Modifier,
            label: String,
            icon: JuniorHighIcon? = null,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) {
            InternalSubButton(
                modifier = modifier,
                verticalPadding = 8.dp,
                colors = colors(),
                label = label,
                textStyle = TypographyTokens.buttonLarge(),
                icon = icon,
                enabled = enabled,
                onClick = onClick
            )
        }

        @Composable
        fun Small(
            modifier: Modifier = Modifier,
            label: String,
            enabled: Boolean = true,
            onClick: () -> Unit
        ) {
            InternalSubButton(
                modifier = modifier,
                verticalPadding = 4.dp,
                colors = colors(),
                label = label,
                textStyle = TypographyTokens.buttonSmall(),
                icon = null,
                enabled = enabled,
                onClick = onClick
            )
        }
    }

    /**
     * Every variant goes through here, so a change to this function affects all four buttons.
     */
    @Composable
    private fun InternalSubButton(
        modifier: Modifier = Modifier,
        verticalPadding: Dp,
        colors: ButtonColors,
        label: String,
        textStyle: TextStyle,
        icon: JuniorHighIcon?,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        // wrapContentSize lets the button size itself to its label instead of stretching to fill
        // incoming constraints. RoundedCornerShape(50) is a percentage, so each corner radius is
        // half the shorter side and the ends come out fully round. Horizontal padding is fixed at
        // 16.dp; only the vertical padding varies per size.
        Button(
            onClick = onClick,
            modifier = modifier
                .wrapContentSize()
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            enabled = enabled,
            shape = RoundedCornerShape(50),
            colors = colors,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = verticalPadding)
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label always comes first, with any icon placed after it on the same row.
                Text(
                    text = label,
                    textAlign = TextAlign.Center,
                    style = textStyle
                )

                // This branch is reachable only from the Large variants, because both Small
                // functions pass null.
                if (icon != null) {
                    Spacer(modifier = Modifier.width(Spacing.SIZE_8.size))
                    // The side length reuses the text style's font size number as dp, so a 14.sp
                    // style gives a 14.dp square icon that does not scale with the user's font
                    // size. The null contentDescription leaves the label as the only text exposed
                    // to accessibility services.
                    Icon(
                        painter = painterResource(id = icon.resourceIdAlias),
                        contentDescription = null,
                        modifier = Modifier.size(textStyle.fontSize.value.dp),
                    )
                }
            }
        }
    }
}
