/*
 * Holds a reusable list-item slot that draws a full-width, one-unit solid divider line with
 * 32-unit top spacing in the divider color.
 */
package app.brivoZo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors

internal object BrivoZoComposables {
    /** リスト要素を表示 */
    val itemContent: @Composable (LazyItemScope.() -> Unit) =  {
        Border.Solid.size1(
            modifier = Modifier
                .padding(top = Spacing.SIZE_32.size)
                .fillMaxWidth(),
            color = TextColors.divider(),
        )
    }
}
