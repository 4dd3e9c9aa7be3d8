package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp

/**
 * 操作（手書き・スタンプなど）の記録
 */
sealed interface DrawCommand {
    /**
     * ペンを用いた描画の場合の結果
     */
    data class Pen(
        val path: Path,
        val color: Color,
        val strokeWidth: Dp
    ) : DrawCommand

    /**
     * スタンプを用いた描画の場合の結果
     */
    data class Stamp(
        val imageBitmap: ImageBitmap,
        val offset: Offset
    ) : DrawCommand
}
