/*
 * Wraps the learning screen content in a Box and, unless hidden is set, overlays either the
 * drawing window or, when it is closed, a floating drawing button with a character tooltip.
 * viewState.isDrawing decides which overlay shows. Opening and closing go through the caller's
 * callbacks, which must update that state. The stroke list lives here and is shared: the canvas
 * appends finished paths, and the undo and trash handlers remove them. Each button handler also
 * logs an analytics event, and some play a sound.
 */
package drawing.elementary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.progress.characterTooltip
import app.resources.ResourceIds
import app.sound.SoundEffectorProvider
import drawing.canvas.DrawingCanvas
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.common.designSystem.components.TooltipDirection
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.student.feature.learn.LearningActivity
import jp.ellanix.tara.student.feature.learn.LearnViewModel
import ui.drawing.ElementaryDrawingFloatingButton

@Composable
fun ElementaryDrawingScaffold(hidden: Boolean,
             viewState: LearnViewModel.ViewState,
             onDrawingClick: () -> Unit,
             dismissDrawingWindow: () -> Unit,
             dismissDrawingTooltip: () -> Unit,
             content: @Composable () -> Unit) {
    val soundEffector = SoundEffectorProvider.current
    // Remembered at the scaffold level, outside the isDrawing branch, so strokes survive closing
    // and reopening the window while this composable stays in composition.
    val paths = remember { mutableStateListOf<Path>() }
    val screenInfo = LearningActivity.screenInfo()
    Box(contentAlignment = Alignment.TopStart) {
        // Drawn first so that the overlays sit on top of the screen content.
        content()
        if (!hidden) {
            if (viewState.isDrawing) {
                // Both buttons follow the same rule and are enabled once at least one stroke
                // exists. Reading the snapshot list here makes these values recompose whenever
                // paths change.
                val undoEnabled = paths.isNotEmpty()
                val trashEnabled = paths.isNotEmpty()
                // removeLast in the undo handler throws on an empty list, so it depends on canUndo
                // being false when no strokes exist. onDismiss plays a sound and logs memo-close,
                // while onCloseClick only calls dismissDrawingWindow, so closing that way records
                // nothing.
                ElementaryDrawingWindow(drawingCanvas = {
                    DrawingCanvas(modifier = Modifier.fillMaxSize(),
                        strokes = paths,
                        onFinishDrawing = { path -> paths.add(path) }
                    )
                },
                    canUndo = undoEnabled,
                    canTrash = trashEnabled,
                    onUndoClick = {
                        paths.removeLast()
                        AnalyticsLogger.logScreenComponentEvent(
                            screenInfo = screenInfo,
                            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                            suffix = "memo-back"
                        )
                    },
                    onTrashClick = {
                        paths.clear()
                        AnalyticsLogger.logScreenComponentEvent(
                            screenInfo = screenInfo,
                            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                            suffix = "memo-clear"
                        )
                    },
                    onDismiss = {
                        dismissDrawingWindow()
                        soundEffector.play(SoundEffect.ELEMENTARY_NORMAL)
                        AnalyticsLogger.logScreenComponentEvent(
                            screenInfo = screenInfo,
                            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                            suffix = "memo-close"
                        )
                    },
                    onCloseClick = dismissDrawingWindow,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            } else {
                // Places the row at the top-right, below the system bars and 88 dp further down,
                // with the tooltip to the left of the button.
                Row(modifier = Modifier
                    .systemBarsPadding()
                    .padding(top = 88.dp)
                    .align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space4),
                    verticalAlignment = Alignment.CenterVertically) {
                    // shouldShowDrawingBubble is nullable, so comparing with true treats null as
                    // hidden.
                    characterTooltip(visible = viewState.shouldShowDrawingBubble == true,
                        text = stringResource(ResourceIds.drawingTooltip),
                        direction = TooltipDirection.End,
                        modifier = Modifier.offset(y = (-8).dp),
                        onClose = dismissDrawingTooltip
                    )
                    // Opening the drawing also dismisses a visible tooltip, so tapping the button
                    // counts as acknowledging it.
                    ElementaryDrawingFloatingButton(onDrawingClick = {
                        onDrawingClick()
                        if (viewState.shouldShowDrawingBubble == true) {
                            dismissDrawingTooltip()
                        }
                        soundEffector.play(SoundEffect.ELEMENTARY_NORMAL)
                        AnalyticsLogger.logScreenComponentEvent(
                            screenInfo = screenInfo,
                            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                            suffix = "memo"
                        )
                    })
                }
            }
        }
    }
}
