/*
 * Renders a pen icon on a surface rounded only on its start side, calling onDrawingClick when
 * tapped. Colors, stroke width and shadow come from the design tokens. The minimum touch size is
 * switched off so the surface wraps the padded icon exactly, and a preview shows it aligned to the
 * top end of a box.
 */
package ui.drawing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.shadowWithVariable
import app.designsystem.painterResource
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens

/**
 * Elementaryのデザインを適用した描画用のフローティングボタン
 *
 * @param onDrawingClick ボタンタップ時のコールバック
 * @param modifier 修飾子
 */
@Composable
fun ElementaryDrawingFloatingButton(
    onDrawingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // 最小タッチ領域のサイズ指定を外す
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        val palette: ElementaryColorPalette = ElementaryColorPalette

        val containerColor: Color = palette.floatingButtonContainer

        // Surface provides this as the content color, which the Icon below takes as its default
        // tint since it sets none.
        val contentColor: Color = palette.swatch30

        val border: BorderStroke =
            BorderStroke(width = StrokeTokens.thin, color = palette.swatch4)

        // 左側だけを丸めた形
        val shape: RoundedCornerShape = RoundedCornerShape(topStartPercent = 100, bottomStartPercent = 100)

        val shadowElevation: ShadowTokens.ShadowVariable = ShadowTokens.large

        // The offset comes before the shadow modifier, so the shadow moves 6dp right with the
        // surface; the offset does not change the space reserved in layout.
        Surface(
            onClick = onDrawingClick,
            modifier =
                modifier
                    .offset(x = 6.dp)
                    .shadowWithVariable(shadow = shadowElevation),
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            border = border,
        ) {
            // 12dp padding on every side of the 24dp icon makes the surface 48dp square, the size
            // it keeps since the minimum touch size is lifted.
            Icon(
                painter = painterResource(icon = ElementaryIcon.pen_weight_2_outlined),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(all = 12.dp)
                        .size(size = 24.dp),
            )
        }
    }
}

/**
 * TopEnd alignment with 20dp top padding places the button against the right edge of the 100dp
 * box, where the 6dp offset can be seen.
 */
@Preview
@Composable
private fun ElementaryDrawingFloatingButtonPreview() {
    Box(
        modifier = Modifier.size(100.dp),
        contentAlignment = Alignment.Center,
    ) {
        ElementaryDrawingFloatingButton(
            onDrawingClick = {},
            modifier =
                Modifier
                    .align(alignment = Alignment.TopEnd)
                    .padding(top = 20.dp),
        )
    }
}
