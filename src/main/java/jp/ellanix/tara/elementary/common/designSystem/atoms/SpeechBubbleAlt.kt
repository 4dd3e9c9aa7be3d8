/*
 * Draws a speech bubble from a rounded text body and a separate tip image, with the tip on the
 * side given by the direction. SpeechBubbleAlt first gets the tip image and its rotation from
 * SpeechBubbleTip.forDirection. It then lays Tip and Body out in a Column for Top and Bottom, or
 * in a Row for Left and Right. Size supplies the tip resources, corner radius, padding and text
 * style, so one layout serves every size.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import jp.ellanix.tara.elementary.common.designSystem.atoms.SpeechBubbleAlt.Direction
import jp.ellanix.tara.elementary.common.designSystem.atoms.SpeechBubbleAlt.Size
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

@Composable
fun SpeechBubbleAlt(
    text: String,
    textAlign: SpeechBubbleAlt.TextAlign,
    size: Size,
    direction: Direction,
    modifier: Modifier = Modifier,
) {
    // The tip is resolved once, before the branch. For example, Direction.Left yields the
    // horizontal tip image rotated by 180 degrees.
    val tip = SpeechBubbleTip.forDirection(size.tipResources, direction)

    // Child order decides which side the tip is on: it comes first for Top and Left and last for
    // Bottom and Right. The negative spacing of 3dp makes the tip and body overlap slightly
    // instead of leaving a gap.
    when (direction) {
        Direction.Top -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy((-3).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A weighted child is measured after its unweighted sibling and gets at most the
                // space left over; fill = false keeps it from being stretched to fill that space.
                Tip(tip = tip, modifier = Modifier.weight(1f, fill = false))
                Body(text, textAlign.textAlignRes, size)
            }
        }
        Direction.Bottom -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy((-3).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Here the weight is on the body, so a tall body is limited to whatever space
                // remains after the tip is measured.
                Body(text, textAlign.textAlignRes, size, Modifier.weight(1f, fill = false))
                Tip(tip = tip)
            }
        }
        Direction.Left -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy((-3).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Tip(tip = tip, modifier = Modifier.weight(1f, fill = false))
                Body(text, textAlign.textAlignRes, size)
            }
        }
        Direction.Right -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy((-3).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Body(text, textAlign.textAlignRes, size, Modifier.weight(1f, fill = false))
                Tip(tip = tip)
            }
        }
    }
}

@Composable
private fun Body(
    text: String,
    textAlignRes: TextAlign,
    size: Size,
    modifier: Modifier = Modifier,
) {
    // The surface fills the rounded shape with swatch95, and swatch10 becomes the default color
    // for the text inside.
    Surface(
        modifier = modifier,
        shape = RadiusTokens.roundedCornerShape(size.cornerRadius),
        color = ElementaryColorPalette.swatch95,
        contentColor = ElementaryColorPalette.swatch10,
    ) {
        Row(
            modifier = Modifier.padding(size.padding),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                style = size.textStyle(),
                textAlign = textAlignRes,
            )
        }
    }
}

@Composable
private fun Tip(
    modifier: Modifier = Modifier,
    tip: SpeechBubbleTip,
) {
    // The rotation flips the shared image for the reversed side. With a null contentDescription,
    // accessibility services treat the tip as decorative.
    Image(
        modifier = modifier.rotate(if (tip.tipResourceReverse) 180f else 0f),
        painter = painterResource(tip.tipResourceRes),
        contentDescription = null,
    )
}

private data class SpeechBubbleTip(
    val tipResourceRes: Int,
    val tipResourceReverse: Boolean,
) {
    companion object {
        /**
         * Horizontal directions share horizontalTipRes and vertical ones share verticalTipRes; the
         * reverse flag is true only for Left and Bottom.
         */
        fun forDirection(tipResources: SpeechBubbleAlt.Size.TipResources, direction: SpeechBubbleAlt.Direction): SpeechBubbleTip {
            return when (direction) {
                SpeechBubbleAlt.Direction.Right -> SpeechBubbleTip(tipResources.horizontalTipRes, false)
                SpeechBubbleAlt.Direction.Left -> SpeechBubbleTip(tipResources.horizontalTipRes, true)
                SpeechBubbleAlt.Direction.Top -> SpeechBubbleTip(tipResources.verticalTipRes, false)
                SpeechBubbleAlt.Direction.Bottom -> SpeechBubbleTip(tipResources.verticalTipRes, true)
            }
        }
    }
}
