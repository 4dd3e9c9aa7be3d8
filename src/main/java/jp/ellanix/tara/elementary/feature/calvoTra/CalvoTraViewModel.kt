/*
 * Keeps the state of a drawing screen as an immutable ViewState exposed through a StateFlow, and
 * loads the drawing data once when the view model is created. Each UI action replaces the state
 * through update with a nested copy, so it changes only the fields it names. The actions that move
 * to another step also close that step's confirm dialog in the same update. Draw commands are kept
 * outside ViewState in two Compose snapshot lists, which are appended to and undone from the end.
 */
package jp.ellanix.tara.elementary.feature.calvoTra

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.support.collectApiResult
import drawing.DrawCommand
import drawing.DrawingTools
import calvotra.graphql.CalvoTraQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 親子お絵描きを管理するViewModel
 */
@HiltViewModel
class CalvoTraViewModel @Inject constructor(
    private val apolloWrapper: DrawingTools
) : ViewModel() {
    /**
     * The state starts from ViewState.default, so until loadDrawing first emits, isLoading is
     * false and data is null.
     */
    private val mutableState = MutableStateFlow(ViewState.default)

    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * These lists are snapshot state outside ViewState, so Compose sees each added or removed
     * command without copying the whole state for every stroke.
     */
    private val _decorations = mutableStateListOf<DrawCommand>()
    private val _extraDecorations = mutableStateListOf<DrawCommand>()

    /**
     * The getter returns the backing list itself as a read-only List, so callers always see its
     * current contents.
     */
    val decorations: List<DrawCommand>
        get() = _decorations

    val extraDecorations: List<DrawCommand>
        get() = _extraDecorations

    init {
        // Loading starts once at creation, and each later call to loadDrawing launches another
        // collection.
        loadDrawing()
    }

    /**
     * お絵描きに必要なデータを読み込み
     */
    fun loadDrawing() {
        viewModelScope.launch {
            // Each emitted result replaces isLoading, data and throwable together, so no field
            // keeps a value from an earlier emission.
            collectApiResult(apolloWrapper.getMarkerTool()) { qr ->
                mutableState.update {
                    it.copy(
                        isLoading = qr.isLoading,
                        data = qr.dataOrNull(),
                        throwable = qr.errorOrNull()
                    )
                }
            }
        }
    }

    /**
     * 画面の表示状態
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val data: CalvoTraQuery.Data?,
        val calvoTraState: CalvoTraState,

        /**
         * 親のお絵描きステップへの移動ダイアログを表示中か
         */
        val showMoveToParentDrawingStepDialog: Boolean,

        /**
         * スクリーンショットステップへの移動ダイアログを表示中か
         */
        val showMoveToScreenshotsStepDialog: Boolean,

        /**
         * 画面を閉じるダイアログを表示中か
         */
        val showCloseConfirmDialog: Boolean
    ) {
        companion object {
            /**
             * One instance is built here and returned every time default is read.
             */
            private val DEFAULT_STATE = ViewState(
                isLoading = false,
                data = null,
                throwable = null,
                calvoTraState = CalvoTraState.default,
                showMoveToParentDrawingStepDialog = false,
                showMoveToScreenshotsStepDialog = false,
                showCloseConfirmDialog = false
            )

            /**
             * CalvoTraViewModel's initial state and any reset read this value, so every dialog
             * flag starts out false.
             */
            val default get() = DEFAULT_STATE
        }
    }

    /**
     * 親のお絵描きステップへの移動ダイアログを表示
     */
    fun showMoveToParentDrawingStepDialog() {
        mutableState.update {
            it.copy(showMoveToParentDrawingStepDialog = true)
        }
    }

    /**
     * 親のお絵描きステップへの移動ダイアログを閉じる
     */
    fun hideMoveToParentDrawingStepDialog() {
        mutableState.update {
            it.copy(showMoveToParentDrawingStepDialog = false)
        }
    }

    /**
     * 親のお絵描きステップへ移行
     */
    fun moveToParentDrawingStep() {
        // Closing the dialog and switching to ParentDrawing happen in one update, so observers
        // never see one change without the other.
        mutableState.update {
            it.copy(
                showMoveToParentDrawingStepDialog = false,
                calvoTraState = it.calvoTraState.copy(drawingStep = CalvoTraStep.ParentDrawing)
            )
        }
    }

    /**
     * スクリーンショットステップへの移動ダイアログを表示
     */
    fun showMoveToScreenshotsStepDialog() {
        mutableState.update {
            it.copy(showMoveToScreenshotsStepDialog = true)
        }
    }

    /**
     * スクリーンショットステップへの移動ダイアログを閉じる
     */
    fun hideMoveToScreenshotsStepDialog() {
        mutableState.update {
            it.copy(showMoveToScreenshotsStepDialog = false)
        }
    }

    /**
     * スクリーンショットステップへ移行
     */
    fun moveToScreenshotsStep() {
        viewModelScope.launch {
            // The result is collected with an empty handler, and the step change below runs only
            // after collectApiResult returns.
            collectApiResult(apolloWrapper.getPenTool()) {
            }
            mutableState.update {
                it.copy(
                    showMoveToScreenshotsStepDialog = false,
                    calvoTraState = it.calvoTraState.copy(
                        drawingStep = CalvoTraStep.TakeScreenshots
                    )
                )
            }
        }
    }

    /**
     * 画面を閉じる前の確認ダイアログを表示
     */
    fun showCloseConfirmDialog() {
        mutableState.update {
            it.copy(showCloseConfirmDialog = true)
        }
    }

    /**
     * 選択ツールを設定
     */
    fun selectEditTool(editTool: EditTool) {
        mutableState.update {
            it.copy(calvoTraState = it.calvoTraState.copy(childEditTool = editTool))
        }
    }

    /**
     * 選択ペンの色を設定
     */
    fun setColor(color: Long) {
        // Color(Long) reads the lower 32 bits as ARGB, so 0xFFFF0000 gives opaque red; the rest of
        // the pen state is kept.
        mutableState.update {
            it.copy(
                calvoTraState = it.calvoTraState.copy(
                    childPenState = it.calvoTraState.childPenState.copy(color = Color(color))
                )
            )
        }
    }

    /**
     * 選択ペンの太さを設定
     */
    fun setStrokeWidth(strokeWidth: PenStrokeWidth) {
        // Only strokeWidth is replaced, so the pen keeps its current color.
        mutableState.update {
            it.copy(
                calvoTraState = it.calvoTraState.copy(
                    childPenState = it.calvoTraState.childPenState.copy(strokeWidth = strokeWidth)
                )
            )
        }
    }

    /**
     * 選択されたスタンプ索引 [index]
     */
    fun setSelectedIndex(index: Int) {
        mutableState.update {
            // The index is stored as given, with no range check.
            it.copy(calvoTraState = it.calvoTraState.copy(childStampDrawableRes = index))
        }
    }

    /**
     * ペンを親ステップの選択ツールに設定
     */
    fun selectPenTool() {
        mutableState.update {
            it.copy(calvoTraState = it.calvoTraState.copy(parentEditTool = EditTool.Pen))
        }
    }

    /**
     * スタンプを親ステップの選択ツールに設定
     */
    fun selectStamp(index: Int) {
        mutableState.update {
            // The tool and the stamp index are set in one copy, so the parent tool switches to
            // Stamp already holding the chosen index.
            val state = it.calvoTraState.copy(
                parentEditTool = EditTool.Stamp,
                parentStampDrawableRes = index
            )
            it.copy(calvoTraState = state)
        }
    }

    // region Drawing

    /**
     * お絵描きデータを追加
     */
    fun addDrawCommand(decoration: DrawCommand) {
        // The command is appended at the end, where clearDecorationsList removes from.
        _decorations.add(decoration)
    }

    /**
     * お絵描きデータをクリア
     */
    fun clearDecorations() {
        // This empties only the regular list and leaves extraDecorations as it is.
        _decorations.clear()
    }

    /**
     * 最後に追加したお絵描きデータを削除
     */
    fun clearDecorationsList() {
        // This removes only the last command, and does nothing when the list is empty.
        _decorations.removeLastOrNull()
    }

    /**
     * 付属お絵描きデータを追加
     */
    fun addExtraDrawCommand(decoration: DrawCommand) {
        // The command is appended at the end of the extra list, where clearExtraDecorations
        // removes from.
        _extraDecorations.add(decoration)
    }

    /**
     * 最後に追加した付属お絵描きデータを削除
     */
    fun clearExtraDecorations() {
        // This removes only the last extra command, and does nothing when the list is empty.
        _extraDecorations.removeLastOrNull()
    }

    /**
     * 画面を閉じるダイアログを閉じる
     */
    fun hideCloseConfirmDialog() {
        // Only the close dialog flag changes, and the drawing step and tools stay as they are.
        mutableState.update {
            it.copy(showCloseConfirmDialog = false)
        }
    }
    // endregion
}
