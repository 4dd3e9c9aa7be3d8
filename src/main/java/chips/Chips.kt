/*
 * Draws a pill-shaped text label whose colors come from a Type and whose padding and text style
 * come from a Size. The public chips function turns those two choices into concrete values and
 * passes them to internalChips, which puts them all on a single Text.
 */
package chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.atom.chips.Chips.Size
import jp.ellanix.tara.original.common.designSystem.atom.chips.Chips.Type

@Composable
fun chips(
    label: String,
    size: Size,
    type: Type,
    modifier: Modifier = Modifier,
) {
    // The text color is merged into the size's style with copy, so the Size supplies the font
    // settings while the Type alone decides the color.
    internalChips(
        label = label,
        backgroundColor = type.colors.backgroundColor,
        padding = size.padding,
        modifier = modifier,
        textStyle = size.textStyle.copy(
            color = type.colors.textColor
        ),
    )
}

@Composable
private fun internalChips(
    modifier: Modifier = Modifier,
    label: String,
    backgroundColor: Color,
    padding: PaddingValues,
    textStyle: TextStyle,
) {
    Text(
        label,
        style = textStyle,
        modifier = modifier
            .wrapContentSize()
            .background(
                shape = RoundedCornerShape(50),
                color = backgroundColor
            )
            .padding(padding)
            // Shifts the label up by 1dp inside the pill
            .offset(y = (-1).dp)
    )
}
