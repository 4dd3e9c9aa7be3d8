/*
 * Draws a speech-bubble tooltip that holds a character icon and text, with a pointer tip and an
 * optional close button, and fades it in and out. characterTooltip wraps innerCharacterTooltip in
 * AnimatedVisibility and a Box that layers the close button over the tooltip.
 * innerCharacterTooltip uses the direction to choose a Row or Column and to place the tip before
 * or after the bubble. body draws the rounded bubble, and tip draws the pointer image, rotated
 * when the direction asks for it. No state is kept here: the caller drives showing and closing
 * through visible and onClose.
 */
package app.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.designsystem.CloseButton
import app.designsystem.painterResource as iconPainter
import jp.ellanix.tara.elementary.common.designSystem.CloseButtonVariant
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.components.TooltipDirection
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

private val directionLabels = listOf(
    DirectionLabel("ラベル", TooltipDirection.Start),
    DirectionLabel("ラベル", TooltipDirection.Top),
    DirectionLabel("ラベル", TooltipDirection.End),
    DirectionLabel("ラベル", TooltipDirection.Bottom)
)

@Composable
private fun body(
    text: String,
    modifier: Modifier = Modifier
) {
    // The rounded, coloured surface is the bubble itself, and the padded Row inside holds the icon
    // next to the text, centred on each other vertically.
    Surface(
        modifier = modifier,
        shape = RadiusTokens.roundedCornerShape(RadiusTokens.xl),
        color = ElementaryColorPalette.Swatch30
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = SpacingTokens.space20,
                vertical = SpacingTokens.space16
            ),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = iconPainter(ElementaryIcon.kikumaru_tooltip),
                contentDescription = null
            )
            // The text is start-aligned at 1.7em line height, so wrapped lines read as a
            // left-aligned paragraph beside the icon.
            Text(
                text = text,
                style = ElementaryBoldTextStyle.boldSize12.copy(
                    color = ElementaryColorPalette.textColor,
                    textAlign = TextAlign.Start,
                    lineHeight = 1.7.em
                )
            )
        }
    }
}

@Composable
fun characterTooltip(
    visible: Boolean,
    text: String,
    direction: TooltipDirection,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null
) {
    // Enter and exit both fade over 300 ms. Once the exit has finished, the block leaves
    // composition, so the close button can no longer be tapped.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis = 300)),
        exit = fadeOut(animationSpec = tween(durationMillis = 300))
    ) {
        Box {
            // The start and top padding makes room in the Box for the close button. The button is
            // offset only 8dp, so it overlaps the bubble's top-start corner.
            innerCharacterTooltip(
                text = text,
                direction = direction,
                modifier = Modifier.padding(
                    start = SpacingTokens.space16,
                    top = SpacingTokens.space16
                )
            )
            // With no onClose, no button is drawn. When one is given, it is declared after the
            // tooltip so that it draws on top of it.
            onClose?.let {
                CloseButton(
                    onClick = it,
                    variant = CloseButtonVariant.Small,
                    modifier = Modifier.offset(
                        x = 8.dp,
                        y = 8.dp
                    )
                )
            }
        }
    }
}

@Composable
fun innerCharacterTooltip(
    text: String,
    direction: TooltipDirection,
    modifier: Modifier = Modifier
) {
    // Negative spacing overlaps the tip and the bubble by 3dp, so the pointer meets the bubble
    // edge with no gap. The same value serves horizontally in a Row and vertically in a Column.
    val arrangement = Arrangement.spacedBy((-3).dp)
    // The direction chooses both the axis and the order. Start and Top put the tip first, on the
    // start or top side; End and Bottom put it last. Centring on the cross axis makes the tip
    // point from the middle of that side.
    when (direction) {
        TooltipDirection.Start -> {
            Row(
                modifier = modifier,
                horizontalArrangement = arrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                tip(direction = direction)
                body(text = text)
            }
        }
        TooltipDirection.End -> {
            Row(
                modifier = modifier,
                horizontalArrangement = arrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                body(text = text)
                tip(direction = direction)
            }
        }
        TooltipDirection.Top -> {
            Column(
                modifier = modifier,
                verticalArrangement = arrangement,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                tip(direction = direction)
                body(text = text)
            }
        }
        TooltipDirection.Bottom -> {
            Column(
                modifier = modifier,
                verticalArrangement = arrangement,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                body(text = text)
                tip(direction = direction)
            }
        }
    }
}

@Composable
private fun tip(
    modifier: Modifier = Modifier,
    direction: TooltipDirection
) {
    // The painter comes from the direction's labelRes. When flipped is set, the same image is
    // turned 180 degrees; otherwise it is drawn unrotated. The rotation is added after the
    // caller's modifier.
    Image(
        painter = painterResource(direction.labelRes),
        contentDescription = null,
        modifier = modifier.rotate(
            if (direction.flipped) {
                180f
            } else {
                0f
            }
        )
    )
}
