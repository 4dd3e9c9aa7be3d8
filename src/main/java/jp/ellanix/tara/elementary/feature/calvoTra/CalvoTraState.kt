/*
 * Holds the drawing screen's state: the current step and, for child and parent separately, the
 * chosen tool, pen settings and stamp resource, plus one footer character pattern. inputMode
 * combines the step with the matching side's tool, so the other side's choices are ignored.
 * Outside the two drawing steps it gives null. default is the starting value.
 */
package jp.ellanix.tara.elementary.feature.calvoTra

import androidx.compose.ui.graphics.Color
import drawing.DefaultValues
import drawing.PenState

data class CalvoTraState(
    val drawingStep: CalvoTraStep,
    val childEditTool: EditTool,
    val childPenState: PenState,
    val childStampDrawableRes: Int,
    val parentPenState: PenState,
    val parentEditTool: EditTool,
    val parentStampDrawableRes: Int,
    val footerCharacterPattern: FooterCharacterPattern,
) {
    /**
     * For example, step ParentDrawing with childEditTool Stamp and parentEditTool Pen gives
     * ParentPen. During TakeScreenshots every check fails and the result is null.
     */
    val inputMode: InputMode?
        get() = when {
            isChildDrawingPen() -> InputMode.ChildPen
            isParentDrawingPen() -> InputMode.ParentPen
            isChildDrawingStamp() -> InputMode.ChildStamp
            isParentDrawingStamp() -> InputMode.ParentStamp
            else -> null
        }

    private fun isChildDrawingPen() =
        childEditTool == EditTool.Pen && drawingStep == CalvoTraStep.ChildDrawing

    private fun isChildDrawingStamp() =
        childEditTool == EditTool.Stamp && drawingStep == CalvoTraStep.ChildDrawing

    private fun isParentDrawingPen() =
        parentEditTool == EditTool.Pen && drawingStep == CalvoTraStep.ParentDrawing

    private fun isParentDrawingStamp() =
        parentEditTool == EditTool.Stamp && drawingStep == CalvoTraStep.ParentDrawing

    companion object {
        /**
         * The child pen takes the first listed colour at Normal width, and the parent pen a fixed
         * colour at Bold. The footer pattern is drawn at random once, when the companion is
         * initialised, so every use of default shares it.
         */
        val default = CalvoTraState(
            drawingStep = CalvoTraStep.ChildDrawing,
            childEditTool = EditTool.Pen,
            childPenState = PenState(
                color = DefaultValues.penColors().first(),
                strokeWidth = PenStrokeWidth.Normal
            ),
            childStampDrawableRes = DefaultValues.childStampDrawableResList().first(),
            parentPenState = PenState(
                color = Color(0xFFE50212),
                strokeWidth = PenStrokeWidth.Bold
            ),
            parentEditTool = EditTool.Pen,
            parentStampDrawableRes = DefaultValues.parentStampDrawableResList().first(),
            footerCharacterPattern = FooterCharacterPattern.entries.random(),
        )
    }
}
