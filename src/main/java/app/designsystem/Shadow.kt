/*
 * Draws shadows behind a composable by painting a blurred rounded rectangle on its canvas before
 * its content. The plain shadow modifier takes each value directly. The token form applies a
 * ShadowVariable's firstParams and then its secondParams through shadowLayer, which leaves spread
 * at zero, so the first layer lies beneath the second. shadowWithVariable only renames the token
 * form's arguments.
 */
package app.designsystem

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens.DropShadowParams
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens.ShadowVariable

/**
 * Layerは2つのDropShadowが存在する
 * その為個別で値を指定するのでなく、トークンの参照を直接渡す形で指定する
 */

/**
 * ViewのShadow Layerを表すModifier
 */
fun Modifier.shadow(
    color: Color = Color.Black.copy(alpha = 0.1f),
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 4.dp,
    offsetY: Dp = 2.dp,
    offsetX: Dp = 2.dp,
    spread: Dp = 0.dp,
) = this.then(
    Modifier.drawBehind {
        drawContext.canvas.apply {
            // A new paint is created on every draw pass, and it carries only color and blur.
            val paint = androidx.compose.ui.graphics.Paint()
            // The blur radius is converted to pixels for the current density; at 0.dp no mask
            // filter is set and the edge stays sharp.
            paint.asFrameworkPaint().setShadowLayer(color, blurRadius.toPx())
            // Spread pushes every edge outward, while offsetX and offsetY move only the left and
            // top edges: a 100x50 px box with spread 0 and 2 px offsets gives a rectangle from 2,2
            // to 100,50.
            drawRoundRect(
                left = 0f - spread.toPx() + offsetX.toPx(),
                top = 0f - spread.toPx() + offsetY.toPx(),
                right = size.width + spread.toPx(),
                bottom = size.height + spread.toPx(),
                radiusX = cornerRadius.toPx(),
                radiusY = cornerRadius.toPx(),
                paint = paint,
            )
        }
    },
)

/**
 * DropShadowが1つのみのShadowを表すModifier
 */
private fun Modifier.shadowLayer(
    params: DropShadowParams,
    cornerRadius: Dp,
) = shadow(
    color = params.color,
    cornerRadius = cornerRadius,
    blurRadius = params.blurRadius,
    offsetY = params.offsetY,
    offsetX = params.offsetX,
)

/**
 * ViewのShadow Layerを表すModifier
 */
fun Modifier.shadow(
    shadowVariable: ShadowVariable,
    cornerRadius: Dp = 0.dp,
) = this
    .shadowLayer(
        params = shadowVariable.firstParams,
        cornerRadius = cornerRadius,
    )
    .shadowLayer(
        params = shadowVariable.secondParams,
        cornerRadius = cornerRadius,
    )

/**
 * The name the kit's callers use for [shadow] with a token: shape is the corner radius.
 */
fun Modifier.shadowWithVariable(
    shadow: ShadowVariable,
    shape: Dp = 0.dp,
) = shadow(shadowVariable = shadow, cornerRadius = shape)

// Sets the color and, for a positive radius, a normal blur mask filter.
private fun Paint.setShadowLayer(color: Color, blurRadius: Float) {
    this.color = color.toArgb()
    if (blurRadius > 0f) {
        maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
    }
}
