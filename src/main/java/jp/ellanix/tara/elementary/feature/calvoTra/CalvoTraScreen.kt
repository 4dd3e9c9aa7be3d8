/*
 * Runs a drawing flow in three steps, as a Compose screen: ChildDrawing, then ParentDrawing, then
 * TakeScreenshots. CalvoTraScreen reads view-model state and hands view-model methods down as
 * plain callbacks to the stateless CalvoTraContent. CalvoTraContent picks the canvas, footer,
 * dialogs, error view and overlays from that state. A footer's done action only opens a confirm
 * dialog, and the step changes only when that dialog's confirm callback calls the view model. The
 * two decoration lists are read straight from the view model, not from the collected state.
 */
package jp.ellanix.tara.elementary.feature.calvoTra

import analytics.AnalyticsEvent
import analytics.ScreenInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import calvotra.CalvoTraCloseConfirmDialog as CloseConfirmDialog
import calvotra.CalvoTraBody as FamilyDrawingCanvas
import calvotra.MoveToParentDrawingStepDialog
import calvotra.MoveToScreenshotsStepDialog
import calvotra.CalvoTraCloseConfirmInScreenshotsDialog as ScreenshotsCloseConfirmDialog
import app.support.DateTimeUtils.today
import app.designsystem.CloseButton
import designsystem.surfaceBackground
import app.elementary.ui.ElementaryError
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ElementaryScaffold
import app.elementary.ui.ProvideScreenInfo as ScreenInfoProvider
import app.elementary.ui.drawKikumaru
import app.elementary.ui.drawMacaroni
import app.elementary.ui.rememberClickHandler
import calvotra.footer.ChildFooterCallback as ChildFooterCallbacks
import calvotra.footer.ParentFooterCallback as ParentFooterCallbacks
import calvotra.footer.CalvoTraFooter as familyDrawingFooter
import fragment.RootValue
import calvotra.graphql.CalvoTraQuery
import drawing.DrawCommand as Decoration
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.CloseButtonVariant
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette as ElementaryColors
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens as ElementaryCorners
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens as ElementarySpacing
import jp.ellanix.tara.elementary.common.ui.BackgroundPattern
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import logging.logDecorationCounts
import resources.R
import se.i_2

/**
 * Binds the view model to the content. The back gesture and the close button both open the
 * close-confirm dialog, and onBack runs only after that dialog is confirmed.
 */
@Composable
fun CalvoTraScreen(
    viewModel: CalvoTraViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates are not observed
    // while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // These lists are passed through by reference, so the sizes logged on the screenshots confirm
    // are taken at the moment of the click.
    val childDecorations = viewModel.decorations
    val parentDecorations = viewModel.extraDecorations

    // Intercepts system back so leaving always goes through the confirm dialog instead of popping
    // the screen at once.
    BackHandler {
        viewModel.showCloseConfirmDialog()
    }

    // calvoTraTag is the same ScreenInfo that the error view receives below, so both share one
    // screen name.
    ScreenInfoProvider(calvoTraTag) {
        // The screenshots confirm both advances the step and logs the child and parent decoration
        // counts. Close is wrapped with an analytics button event, while retry is wrapped with no
        // event and reloads the drawing.
        CalvoTraContent(
            state = state,
            childDecorations = childDecorations,
            parentDecorations = parentDecorations,
            onAddChildDecoration = viewModel::addDrawCommand,
            onAddParentDecoration = viewModel::addExtraDrawCommand,
            childFooterCallbacks = rememberCalvoTraChildFooterCallback(viewModel),
            parentFooterCallbacks = rememberCalvoTraParentFooterCallback(viewModel),
            onMoveToParentConfirm = viewModel::moveToParentDrawingStep,
            onMoveToScreenshotsConfirm = {
                viewModel.moveToScreenshotsStep()
                logDecorationCounts(childDecorations.size, parentDecorations.size)
            },
            onDismissMoveToScreenshots = viewModel::hideMoveToScreenshotsStepDialog,
            onDismissMoveToParent = viewModel::hideMoveToParentDrawingStepDialog,
            onDismissCloseConfirm = viewModel::hideCloseConfirmDialog,
            onClose = rememberClickHandler(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "family-drawing-close"),
                onClick = viewModel::showCloseConfirmDialog,
            ),
            onRetry = rememberClickHandler(null, onClick = viewModel::loadDrawing),
            // Closing is confirmed: hide the dialog, then leave the screen
            onCloseConfirm = {
                viewModel.hideCloseConfirmDialog()
                onBack()
            },
        )
    }
}

/**
 * Full-width row inset by 140dp on each side. SpaceBetween pushes the two characters to opposite
 * ends, and each is aligned to Bottom, overriding the row's Top alignment.
 */
@Composable
private fun Characters(
    pattern: FooterCharacterPattern,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 140.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top,
) {
    // The receiver scope supplies kikumaruPattern and macaroniPattern from the chosen footer
    // pattern.
    with(pattern.characterRes) {
        drawKikumaru(
            pattern = kikumaruPattern,
            variant = CharacterVariant.WholeBody,
            modifier = Modifier.align(Alignment.Bottom),
        )
        drawMacaroni(
            pattern = macaroniPattern,
            variant = CharacterVariant.WholeBody,
            modifier = Modifier.align(Alignment.Bottom),
        )
    }
}

/**
 * Renders purely from its arguments. date defaults to today and is evaluated again on every call,
 * since it is not remembered.
 */
@Composable
private fun CalvoTraContent(
    state: CalvoTraViewModel.ViewState,
    childDecorations: List<Decoration>,
    parentDecorations: List<Decoration>,
    date: i_2 = i_2.today(),
    onAddChildDecoration: (Decoration) -> Unit,
    onAddParentDecoration: (Decoration) -> Unit,
    childFooterCallbacks: ChildFooterCallbacks,
    parentFooterCallbacks: ParentFooterCallbacks,
    onMoveToParentConfirm: () -> Unit,
    onMoveToScreenshotsConfirm: () -> Unit,
    onDismissMoveToScreenshots: () -> Unit,
    onDismissMoveToParent: () -> Unit,
    onDismissCloseConfirm: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onCloseConfirm: () -> Unit,
) {
    ElementaryScaffold(
        pattern = BackgroundPattern.ARITHMETIC,
    ) {
        // Children of this Box stack in order, so the error view, dialogs and close button
        // declared later draw over the canvas. The traversal group keeps accessibility focus order
        // inside this container.
        Box(
            modifier = Modifier
                .safeDrawingPadding()
                .padding(horizontal = ElementarySpacing.screenHorizontal)
                .semantics { isTraversalGroup = true },
        ) {
            // The canvas and footer appear only once query data exists. While loading or after a
            // failure, the characters, error, dialogs and close button can still show.
            state.data?.let { query ->
                Column {
                    // Takes all height left over after the screenshots image, if any, and draws
                    // the rounded surface behind the canvas and footer.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .surfaceBackground(ElementaryColors.surface, ElementaryCorners.large),
                    ) {
                        // Fills the surface above the footer. It receives both decoration lists
                        // and the add callbacks, so it can draw and add for either step.
                        FamilyDrawingCanvas(
                            state.calvoTraState,
                            childDecorations,
                            parentDecorations,
                            query.defaultStampsFragment,
                            date,
                            onAddChildDecoration,
                            onAddParentDecoration,
                            Modifier.weight(1f),
                        )
                        // Tells the footer whether the current step has anything drawn. For
                        // example, in ParentDrawing with three child and zero parent decorations
                        // this is false; in TakeScreenshots it is always false.
                        val hasDecorations = when (state.calvoTraState.drawingStep) {
                            CalvoTraStep.ChildDrawing -> childDecorations.isNotEmpty()
                            CalvoTraStep.ParentDrawing -> parentDecorations.isNotEmpty()
                            CalvoTraStep.TakeScreenshots -> false
                        }

                        familyDrawingFooter(
                            state.calvoTraState,
                            hasDecorations,
                            childFooterCallbacks,
                            parentFooterCallbacks,
                        )
                    }

                    // Only in the screenshots step does an image sit under the surface, taking 50
                    // + 80 + 40 = 170dp of height away from the canvas.
                    if (state.calvoTraState.drawingStep == CalvoTraStep.TakeScreenshots) {
                        Image(
                            painter = painterResource(R.drawable.img_family_drawing_take_screenshots),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 50.dp, bottom = 40.dp)
                                .height(80.dp)
                                .fillMaxWidth(),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }

            // The characters sit at the bottom centre of the Box, outside the data check, so they
            // show in the screenshots step even without data.
            if (state.calvoTraState.drawingStep == CalvoTraStep.TakeScreenshots) {
                Characters(
                    pattern = state.calvoTraState.footerCharacterPattern,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }

            // Any stored throwable shows the child-facing error view over the content, and its
            // retry runs onRetry.
            state.throwable?.let {
                ElementaryError(
                    throwable = it,
                    variant = ElementaryErrorVariant.ForChild,
                    onRetryClick = onRetry,
                    screenInfo = calvoTraTag,
                )
            }

            // This dialog takes dismiss first and confirm second; the screenshots dialog below
            // takes them in the opposite order, so argument order matters when editing.
            if (state.showMoveToParentDrawingStepDialog) {
                MoveToParentDrawingStepDialog(
                    onDismissMoveToParent,
                    onMoveToParentConfirm,
                )
            }

            // Confirming here runs the move to TakeScreenshots together with the decoration-count
            // logging set up in CalvoTraScreen.
            if (state.showMoveToScreenshotsStepDialog) {
                MoveToScreenshotsStepDialog(
                    onMoveToScreenshotsConfirm,
                    onDismissMoveToScreenshots,
                )
            }

            // Both drawing steps share one close-confirm dialog, and the screenshots step uses its
            // own. Both route confirm to onCloseConfirm and dismiss to onDismissCloseConfirm.
            if (state.showCloseConfirmDialog) {
                when (state.calvoTraState.drawingStep) {
                    CalvoTraStep.ChildDrawing,
                    CalvoTraStep.ParentDrawing,
                    -> CloseConfirmDialog(
                        onCloseConfirm,
                        onDismissCloseConfirm,
                    )

                    CalvoTraStep.TakeScreenshots -> ScreenshotsCloseConfirmDialog(
                        onCloseConfirm,
                        onDismissCloseConfirm,
                    )

                    else -> Unit
                }
            }

            // Declared last in the Box so it draws above the canvas and error view.
            CloseButton(onClick = onClose, variant = CloseButtonVariant.Medium)
        }
    }
    // Placed after the scaffold rather than inside it, so the loading overlay covers the whole
    // scaffold; isLoading decides what it shows.
    ElementaryLoading(state.isLoading)
}

/**
 * Screen name shared by the screen-info provider and the error view.
 */
private val calvoTraTag = ScreenInfo("elementary-family-drawing")

// Sample query data
private val previewData = CalvoTraQuery.Data(
    defaultStampsFragment = RootValue(
        existsMasteredElementaryLessonToday = false,
        studyStreak = RootValue.StudyStreak(
            currentDays = 999,
        ),
        myElementaryDailyDrataVia = RootValue.MyElementaryDailyDrataVia(
            completedLessonCount = 999,
            elapsedSec = 1000,
        ),
    ),
)

/**
 * Keyed on the view model, so the same callback object survives recompositions and is rebuilt only
 * if the view model changes. Undo calls clearDecorationsList, while clear calls clearDecorations;
 * done only opens the move-to-parent dialog.
 */
@Composable
private fun rememberCalvoTraChildFooterCallback(
    viewModel: CalvoTraViewModel,
): ChildFooterCallbacks {
    return remember(viewModel) {
        object : ChildFooterCallbacks {
            override fun onUndoClicked() = viewModel.clearDecorationsList()
            override fun onDoneClicked() = viewModel.showMoveToParentDrawingStepDialog()
            override fun onStampSelected(index: Int) = viewModel.setSelectedIndex(index)
            override fun onPenStrokeWidthSelected(strokeWidth: PenStrokeWidth) = viewModel.setStrokeWidth(strokeWidth)
            override fun onClearDecorations() = viewModel.clearDecorations()
            override fun onPenColorSelected(color: Long) = viewModel.setColor(color)
            override fun onEditToolSelect(editTool: EditTool) = viewModel.selectEditTool(editTool)
        }
    }
}

/**
 * Parent-step callbacks, also kept across recompositions. Undo clears the extra decorations, done
 * opens the screenshots dialog, and stamp and pen selection go through selectStamp and
 * selectPenTool rather than the child-step setters.
 */
@Composable
private fun rememberCalvoTraParentFooterCallback(
    viewModel: CalvoTraViewModel,
): ParentFooterCallbacks {
    return remember(viewModel) {
        object : ParentFooterCallbacks {
            override fun onUndoClicked() = viewModel.clearExtraDecorations()
            override fun onDoneClicked() = viewModel.showMoveToScreenshotsStepDialog()
            override fun onStampSelected(index: Int) = viewModel.selectStamp(index)
            override fun onPenSelected() = viewModel.selectPenTool()
        }
    }
}
