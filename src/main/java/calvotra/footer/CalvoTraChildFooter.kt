/*
 * Draws three rows of the child's drawing footer, plus a private border helper used by the pen
 * toolbar. The rows hold no state: the current colour, width, stamp and tool come in as
 * parameters, and each tap goes out through a lambda or a ChildFooterCallback, so a highlight
 * moves only when the caller passes the new choice back in. Option lists come from DefaultValues
 * and PenStrokeWidth.entries. The pen, width, stamp and tool items get test tags built from an
 * index, a name or a fixed string.
 */
package calvotra.footer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.elementary.widgets.MainButton
import app.elementary.widgets.WidthSpec
import calvotra.R
import drawing.DefaultValues
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import jp.ellanix.tara.elementary.feature.calvoTra.EditTool
import jp.ellanix.tara.elementary.feature.calvoTra.PenStrokeWidth
import ui.drawing.DrawingActionButton

/**
 * The child's pen toolbar: the pen colours, then the stroke widths; the chosen ones carry the
 * selection border. Written from CalvoTraFooter's call, beside CalvoTraParentStampsToolbar.
 */
@Composable
fun calvoTraChildPenToolbar(
    avatarPenColor: Color,
    avatarPenStrokeWidth: PenStrokeWidth,
    onPenColorSelected: (Long) -> Unit,
    onPenStrokeWidthSelected: (PenStrokeWidth) -> Unit,
) {
    // Same side padding token as the other two rows, with a fixed 2.dp vertical padding.
    Row(
        modifier = Modifier
            .padding(horizontal = SpacingTokens.space48, vertical = 2.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space20),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chosen colour is reported as toArgb widened to Long, which keeps the sign of the
        // Int: opaque white, 0xFFFFFFFF, arrives as -1, not 4294967295. The highlight compares the
        // Color itself with avatarPenColor.
        DefaultValues.penColors().forEachIndexed { index, color ->
            Surface(
                onClick = { onPenColorSelected(color.toArgb().toLong()) },
                modifier = Modifier.size(48.dp).testTag("pen-color-$index"),
                shape = CircleShape,
                color = color,
                border = selectionBorder(color == avatarPenColor),
            ) {}
        }

        // The divider matches the 48.dp height of the swatches beside it.
        VerticalDivider(
            modifier = Modifier.height(48.dp),
            thickness = StrokeTokens.thin,
            color = ElementaryColorPalette.dividerLine
        )

        // Each width shows a dot as thick as the line it draws, in the chosen colour.
        PenStrokeWidth.entries.forEach { strokeWidth ->
            Surface(
                onClick = { onPenStrokeWidthSelected(strokeWidth) },
                modifier = Modifier.size(48.dp).testTag("pen-width-${strokeWidth.name}"),
                shape = RoundedCornerShape(RadiusTokens.radiusXs),
                color = Color.White,
                border = selectionBorder(strokeWidth == avatarPenStrokeWidth),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // The dot's diameter is twice the width value, so a width of 3.dp shows a 6.dp
                    // dot; it is filled with avatarPenColor, so it follows the current colour.
                    Box(Modifier.size(strokeWidth.width * 2).background(avatarPenColor, CircleShape))
                }
            }
        }
    }
}

/**
 * The child's stamps toolbar: the child stamps, the chosen one with the selection border.
 */
@Composable
fun calvoTraChildStampsToolbar(
    selectedStampResId: Int,
    onStampClick: (Int) -> Unit,
) {
    // Stamps are spaced by stampItemSpacing rather than the space20 gap of the pen row.
    Row(
        modifier = Modifier
            .padding(horizontal = SpacingTokens.space48, vertical = 2.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.stampItemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each entry is a drawable resource id: it is compared with selectedStampResId for the
        // highlight and passed to onStampClick as is; the index only builds the test tag.
        DefaultValues.childStampDrawableResList().forEachIndexed { index, stamp ->
            Box(Modifier.testTag("stamp-$index")) {
                // StampToolItem's enabled flag carries the selection here, so only stamps equal to
                // the chosen id get true.
                StampToolItem(
                    stampDrawableRes = stamp,
                    enabled = stamp == selectedStampResId,
                    onClick = { onStampClick(stamp) }
                )
            }
        }
    }
}

/**
 * The child's actions bar: pen and stamp tools (the chosen one tinted), undo and clear, which
 * follow [speakReplay] and [enabledEdit], and the done button that hands over to the parent.
 */
@Composable
fun calvoTraChildActionsBar(
    childEditTool: EditTool,
    speakReplay: Boolean,
    enabledEdit: Boolean,
    footerCallback: ChildFooterCallback,
) {
    // Wider space32 gaps and a space20 vertical padding, unlike the 2.dp used by the toolbars.
    Row(
        modifier = Modifier
            .padding(horizontal = SpacingTokens.space48, vertical = SpacingTokens.space20)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space32),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Pen and stamp tools are always enabled; isSelected follows childEditTool, so at most one
        // of the two is marked.
        DrawingActionButton(
            icon = ElementaryIcon.drawing_pen,
            isEnabled = true,
            isSelected = childEditTool == EditTool.Pen,
            onClick = { footerCallback.onEditToolSelect(EditTool.Pen) },
            modifier = Modifier.testTag("child-pen"),
        )
        DrawingActionButton(
            icon = ElementaryIcon.drawing_sticker,
            isEnabled = true,
            isSelected = childEditTool == EditTool.Stamp,
            onClick = { footerCallback.onEditToolSelect(EditTool.Stamp) },
            modifier = Modifier.testTag("child-stamp"),
        )
        // Undo is enabled by speakReplay and clear by enabledEdit, independently of the chosen
        // tool.
        DrawingActionButton(
            icon = ElementaryIcon.drawing_undo,
            isEnabled = speakReplay,
            onClick = footerCallback::onUndoClicked,
            modifier = Modifier.testTag("child-undo"),
        )
        DrawingActionButton(
            icon = ElementaryIcon.drawing_trash,
            isEnabled = enabledEdit,
            onClick = footerCallback::onClearDecorations,
            modifier = Modifier.testTag("child-clear"),
        )
        // The weighted spacer takes the leftover width, pushing the done button to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        MainButton(
            text = stringResource(R.string.family_drawing_child_footer_done),
            onClick = footerCallback::onDoneClicked,
            size = MainButton.Size.Large,
            style = MainButton.Style.Filled,
            widthSpec = WidthSpec.Hug
        )
    }
}

/**
 * Every item drawn with this keeps an outline: a selected one gets a thick selectedBorder stroke,
 * any other a thin dividerLine one. The stamp row does not use it.
 */
private fun selectionBorder(selected: Boolean) = if (selected) {
    BorderStroke(StrokeTokens.thick, ElementaryColorPalette.selectedBorder)
} else {
    BorderStroke(StrokeTokens.thin, ElementaryColorPalette.dividerLine)
}
