/*
 * Draws one horizontal pagination bar made of a back arrow, the selected date centered in the
 * leftover width, a forward arrow and a pill-shaped item labelled by the caller.
 * PaginationController only lays these out and forwards its flags and click callbacks. BackButton
 * and ForwardButton both delegate to ControllerButton and differ only in icon, while
 * PaginationItem draws the pill. No state is held here, so the caller owns the date text and every
 * enabled or selected flag and must pass new values after each click.
 */
package pagination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors as ContentColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * ページネーションコントローラ.
 */
@Composable
fun PaginationController(
    modifier: Modifier = Modifier,
    selectedDate: String,
    latestButtonLabel: String,
    latestEnabled: Boolean,
    showBackButton: Boolean,
    showForwardButton: Boolean,
    onLatestButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onForwardButtonClicked: () -> Unit,
) {

    // Children go left to right in declaration order, and only the date text is weighted, so the
    // arrows and the pill keep their own sizes while the text takes whatever width remains.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The show flag is passed as enabled, so false keeps the arrow on screen but tinted
        // inactive and unclickable rather than removing it.
        BackButton(
            enabled = showBackButton,
            onClick = onBackButtonClicked,
        )
        // Inside the Row, weight(1f) decides the width, and the start padding lies within that
        // weighted area, so the date is centered over the space to the right of the 16 spacing.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = Spacing.SIZE_16.size),
            text = selectedDate,
            style = TypographyTokens.headline.copy(
                color = TextColors.primary,
                textAlign = TextAlign.Center,
            ),
        )
        ForwardButton(
            modifier = Modifier
                .padding(start = Spacing.SIZE_16.size),
            enabled = showForwardButton,
            onClick = onForwardButtonClicked,
        )

        // latestEnabled becomes selected, which PaginationItem turns into a disabled card, so when
        // it is true the pill is accent filled and onLatestButtonClicked cannot fire.
        PaginationItem(
            text = latestButtonLabel,
            modifier = Modifier
                .padding(start = Spacing.SIZE_16.size),
            selected = latestEnabled,
            onClick = onLatestButtonClicked,
        )
    }
}

/**
 * 前へボタン.
 */
@Composable
private fun BackButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    ControllerButton(
        modifier = modifier,
        icon = JuniorHighIcon.back,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * 次へボタン.
 */
@Composable
private fun ForwardButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    ControllerButton(
        modifier = modifier,
        icon = JuniorHighIcon.forward,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * コントローラボタン.
 */
@Composable
private fun ControllerButton(
    modifier: Modifier = Modifier,
    icon: JuniorHighIcon,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Both arrows share this fixed 32 sizing token, so they match in size on either side of the
    // date.
    IconButton(
        modifier = modifier
            .size(Iconography.Sizing.SIZE_32.size),
        onClick = onClick,
        enabled = enabled,
    ) {
        // The tint is picked here from enabled instead of being left to the button's content
        // color, giving the active status color when enabled and the inactive background color
        // when not.
        Icon(
            painter = painterResource(icon),
            tint = if (enabled) StatusColors.active else BackgroundColors.inactive,
            contentDescription = null,
        )
    }
}

/**
 * 項目.
 */
@Composable
private fun PaginationItem(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit,
) {

    // Selected item gets the accent fill; the unselected one is transparent, shared by the
    // enabled and disabled states below.
    val containerColor = if (selected) AccentColors.selected else Color.Transparent
    // The card is enabled only while unselected, so the highlighted pill ignores taps. Because
    // selected means disabled, the disabled content color is the one used on the accent fill.
    Card(
        modifier = modifier,
        onClick = onClick,
        enabled = !selected,
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = TextColors.onCard,
            disabledContainerColor = containerColor,
            disabledContentColor = ContentColors.disabled,
        ),
    ) {
        // A fixed 36 height with centered arrangement keeps the pill the same height whatever the
        // label's line metrics are.
        Column(
            modifier = Modifier
                .height(Iconography.Sizing.SIZE_36.size),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // 1.5.em scales with the headline font size, so a 20sp font gets a 30sp line height.
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = Spacing.SIZE_4.size,
                    ),
                text = text,
                style = TypographyTokens.headline.copy(
                    lineHeight = 1.5.em,
                ),
            )
        }
    }
}
