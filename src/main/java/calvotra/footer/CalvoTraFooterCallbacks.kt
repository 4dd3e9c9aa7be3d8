package calvotra.footer

import jp.ellanix.tara.elementary.feature.calvoTra.EditTool
import jp.ellanix.tara.elementary.feature.calvoTra.PenStrokeWidth

/**
 * Taps in the child's footer (pen toolbar, stamps toolbar, actions bar), written from
 * [CalvoTraFooter] and the screen's implementation over the view model.
 */
interface ChildFooterCallback {
    /**
     * color is an ARGB Int widened to Long, so opaque colours arrive negative.
     */
    fun onPenColorSelected(color: Long)
    fun onPenStrokeWidthSelected(strokeWidth: PenStrokeWidth)
    /**
     * Takes a position, while the stamps toolbar's onStampClick passes a drawable id.
     */
    fun onStampSelected(index: Int)
    fun onEditToolSelect(editTool: EditTool)
    fun onUndoClicked()
    fun onClearDecorations()
    fun onDoneClicked()
}

/**
 * Taps in the parent's footer (stamps toolbar with the pen, actions bar), written from
 * [CalvoTraFooter] and [CalvoTraParentActionsBar].
 */
interface ParentFooterCallback {
    /**
     * Takes no argument: the parent's footer offers no pen colour or width choice.
     */
    fun onPenSelected()
    fun onStampSelected(index: Int)
    fun onUndoClicked()
    fun onDoneClicked()
}
