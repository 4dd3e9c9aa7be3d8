/*
 * Builds the footer shown under handwriting input, stacked and centred on a surface background: a
 * row of undo and trash icons, a divider, then a Close button. It holds no state. canUndo and
 * canTrash come from the caller and only enable or grey out the icons, and each callback is passed
 * straight to its control. isCompact only chooses the Close button's width. DrawingActionButton is
 * the shared piece behind both icons.
 */
package drawing.juniorhigh

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.brand.painterResource
import app.ui.button.MainButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.IconColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing

/**
 * 中学用 - 手書き入力のフッター部分
 */
@Composable
fun JuniorHighDrawingFooter(
    isCompact: Boolean,
    canUndo: Boolean,
    canTrash: Boolean,
    onUndoClick: () -> Unit,
    onTrashClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies to the Column only.
    Column(
        modifier = modifier.background(BackgroundColors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ゴミ箱とundoボタン(横並び)
        Row(
            modifier = Modifier.padding(Spacing.SIZE_16.value),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.value)
        ) {
            // Undoボタン
            DrawingActionButton(
                icon = JuniorHighIcon.drawing_undo,
                enabled = canUndo,
                onClick = onUndoClick
            )
            // ゴミ箱ボタン
            DrawingActionButton(
                icon = JuniorHighIcon.drawing_trash,
                enabled = canTrash,
                onClick = onTrashClick
            )
        }
        // The divider separates the icon row from Close. Below it, the button is 88dp wide when
        // isCompact and 298dp otherwise. The 24dp vertical padding comes after the width, so it
        // adds 48dp of height and leaves the width unchanged.
        Dividers.Horizontal.Line(color = BorderColors.primary)
        // 閉じるボタン(縦並び)
        MainButton.Primary.Medium(
            label = stringResource(ResourceIds.close),
            modifier = Modifier
                .width(
                    if (isCompact) 88.dp else 298.dp
                )
                .padding(vertical = Spacing.SIZE_24.value),
            onClick = onCloseClick
        )
    }
}

/**
 * 手書きアクションボタン
 */
@Composable
private fun DrawingActionButton(
    icon: JuniorHighIcon,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // With enabled false the Box ignores taps but keeps its place in the row, so the 16dp spacing
    // does not shift. The Box has no size of its own, so the tappable area is just the icon's
    // bounds.
    Box(
        modifier = Modifier.clickable(enabled = enabled, onClick = onClick)
    ) {
        // The tint and the clickability read the same enabled flag, so a greyed icon is always one
        // that ignores taps. It has no content description.
        Icon(
            painter = painterResource(icon = icon),
            contentDescription = null,
            tint = if (enabled) IconColors.enabled else IconColors.disabled
        )
    }
}
