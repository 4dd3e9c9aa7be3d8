/*
 * Wraps screen content with a drawing-memo feature, chosen by the caller-owned showWindow flag.
 * When it is false, a floating button sits at the bottom centre. When it is true, a drawing window
 * lies over the content, and each stroke the canvas finishes is added to a remembered state list.
 * Undo, trash, close and the floating button each log an analytics button event with a distinct
 * suffix. The caller must switch showWindow in response to onDrawingClick and
 * dismissDrawingWindow.
 */
package drawing.juniorhigh

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import drawing.canvas.DrawingCanvas
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.student.feature.learn.LearningActivity
import screen.ScreenType

@Composable
fun JuniorHighDrawingScaffold(
    screenType: ScreenType,
    showWindow: Boolean,
    onDrawingClick: () -> Unit,
    dismissDrawingWindow: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The list is remembered outside the showWindow branch, so strokes survive closing and
    // reopening the window while this scaffold stays composed. Being snapshot state, its
    // isNotEmpty reads recompose the window when strokes change.
    val strokes = remember {
        mutableStateListOf<Path>()
    }
    // Every log call below receives this value, captured by the click lambdas.
    val screenInfo = LearningActivity.screenInfo()

    // On tablets this picks the Spacing token padding instead of 20.dp, and it passes isVisible =
    // false.
    val isTablet = screenType == ScreenType.Tablet

    Box(Modifier) {
        // The content is emitted first, so the window or button emitted after it stacks above it
        // in the Box.
        content()
        if (showWindow) {
            // removeLast throws on an empty list, so undo relies on the window honouring
            // isUndoEnabled. onDismiss calls dismissDrawingWindow without logging, while
            // onCloseClick also logs memo-close.
            JuniorHighDrawingWindow(
                drawingCanvas = {
                    DrawingCanvas(
                        modifier = Modifier.fillMaxWidth(),
                        strokes = strokes,
                        onFinishDrawing = { path ->
                            strokes.add(path)
                        },
                    )
                },
                isUndoEnabled = strokes.isNotEmpty(),
                isTrashEnabled = strokes.isNotEmpty(),
                onUndoClick = {
                    strokes.removeLast()
                    logScreenComponentEvent(
                        screenInfo = screenInfo,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "memo-back",
                    )
                },
                onTrashClick = {
                    strokes.clear()
                    logScreenComponentEvent(
                        screenInfo = screenInfo,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "memo-clear",
                    )
                },
                onCloseClick = {
                    dismissDrawingWindow()
                    logScreenComponentEvent(
                        screenInfo = screenInfo,
                        firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                        suffix = "memo-close",
                    )
                },
                onDismiss = dismissDrawingWindow,
                isVisible = !isTablet,
                modifier = Modifier
                    .padding(
                        horizontal = if (isTablet) Spacing.SIZE_16.size else 20.dp,
                    ),
            )
        } else {
            // The navigation bar inset plus 104.dp lifts the button column above the bottom edge.
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(bottom = 104.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The caller's onDrawingClick runs before the memo event is logged.
                JuniorHighDrawingFloatingButton(
                    onDrawingClick = {
                        onDrawingClick()
                        logScreenComponentEvent(
                            screenInfo = screenInfo,
                            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                            suffix = "memo",
                        )
                    }
                )
            }
        }
    }
}
