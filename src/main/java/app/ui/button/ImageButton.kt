/*
 * Draws a full-width style button with rounded corners and a thin border, holding an optional
 * round image and a text label. The caller gives the label, an optional Painter, the enabled flag
 * and the click handler. The layout is one row with the content centred vertically. When the
 * painter is null, the label starts right at the button's padding.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.sizeIcon

@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    label:String,
    painter: Painter?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // With a minimum height of only 1 dp, the button's height comes from its content plus 16 dp of
    // padding above and below. Only the container colour is set here, so the content colour and
    // disabled colours come from the Material defaults. Setting elevation to 0 removes the resting
    // shadow.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 1.dp),
        enabled = enabled,
        shape = Radius.SIZE_6.shape,
        colors = ButtonDefaults.buttonColors(containerColor = BackgroundColors.primary),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        border = BorderStroke(width = Border.width, color = BorderColors.primary),
        contentPadding = PaddingValues(Spacing.SIZE_16.size),
    ) {
        // The row fills the button's width, so the content lines up from the start edge and not
        // the centre.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The image is optional; the label is always shown
            if (painter != null) {
                // Padding comes before clip in the chain, so the 16 dp gap to the label stays
                // outside the circle. Crop fills the square icon area, so images that are not
                // square lose their edges and are not squeezed.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            end = Spacing.SIZE_16.size
                        )
                        .clip(CircleShape)
                        .sizeIcon(Iconography.Sizing.SIZE_40),
                    contentScale = ContentScale.Crop,
                )
            }
            // The label has no weight, so it takes the width left after the image. Long text wraps
            // to a second line and then ends with an ellipsis. Its colour is set through the
            // style, not through the button's content colour.
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TypographyTokens.body.copy(color = TextColors.primary)
            )
        }
    }
}
