/*
 * Draws a drawing-start button as a half-pill that is round on its left and square on its right,
 * and calls onDrawingClick when tapped. Its body is a 24dp pencil icon with 12dp padding, so the
 * visible button is 48dp square plus the border. Providing Dp.Unspecified for the minimum
 * interactive size switches off the enlarged touch target. Without it, the Surface would be padded
 * out to the platform minimum rather than hugging its content.
 */
package drawing.juniorhigh

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors

/**
 * 中学用 - 描画を開始するフローティングボタン
 */
@Composable
fun JuniorHighDrawingFloatingButton(
    onDrawingClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 最小タッチ領域の拡張を無効にする
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // The offset moves the drawn button 6dp to the right without changing the space layout
        // reserves for it, so a button placed flush against a right edge overhangs it by 6dp.
        // Because only the start corners use 100 percent, the left end becomes a semicircle while
        // the right end stays square. The icon has no content description, so nothing is announced
        // for it.
        Surface(
            onClick = onDrawingClick,
            modifier = modifier.offset(x = 6.dp),
            shape = RoundedCornerShape(topStartPercent = 100, bottomStartPercent = 100),
            color = SurfaceColors.accent,
            contentColor = InfoColors.accent(),
            shadowElevation = Shadow.SIZE_4.elevation,
            border = BorderStroke(Border.width, BorderColors.secondary),
            content = {
                Icon(
                    painter = painterResource(icon = JuniorHighIcon.edit_outlined),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(12.dp)
                        .size(24.dp)
                )
            }
        )
    }
}
