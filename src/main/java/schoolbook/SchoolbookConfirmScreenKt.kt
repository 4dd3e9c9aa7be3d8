/*
 * Shows a confirmation screen that lists each subject with the schoolbook series state chosen for
 * it, and lets the user register the selection or back out. SchoolbookConfirmScreen loads the
 * selection from the shared MapViewModel into SchoolbookSeriesViewModel once. It also reports
 * screen views on resume, logs button taps and forwards the view model's completion event to the
 * caller. SchoolbookConfirmContent draws whatever ViewState it receives, and SchoolbookRow turns
 * each subject and SeriesState pair into one labelled line.
 */
package schoolbook

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.appbar.AppBar
import app.ui.button.MainButton
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.viewmodel.MapViewModel
import app.support.collectEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors as CardColorTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as EmphasisTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logScreenEvent
import app.schoolbook.state.SeriesState
import app.elementary.report.SubjectFragment as SubjectInfo
import analytics.ScreenInfo
import analytics.ScreenTracker.track

/**
 * Screen-view tracking and every button log event use this one identifier, so they are reported
 * under the same screen.
 */
private val analyticsTag = ScreenInfo("schoolbook-series-confirm")

@Composable
fun SchoolbookConfirmScreen(
    viewModel: SchoolbookSeriesViewModel = hiltViewModel(),
    dataHolderViewModel: MapViewModel,
    onCancel: () -> Unit,
    onSchoolbookSeriesUpdateDone: () -> Unit,
    onBack: () -> Unit,
) {
    // Collection stops while the lifecycle is below STARTED, so the screen shows no state updates
    // while it is in the background.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on Unit, this runs once each time the screen enters composition, so recomposition does
    // not reload the selection. The unchecked cast needs items to actually be a LinkedHashMap at
    // runtime, or it throws ClassCastException.
    LaunchedEffect(Unit) {
        viewModel.updateSelectedSeries(dataHolderViewModel.items as LinkedHashMap<SubjectInfo, SeriesState>)
    }
    // Screen view is reported each time the screen resumes
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        track(analyticsTag)
    }
    // Only SchoolbookSeriesUpdated leads the caller to leave the screen; any other event type is
    // ignored here.
    viewModel.doneEvent.collectEvent {
        if (it is SchoolbookSeriesViewModel.UiEvent.SchoolbookSeriesUpdated) {
            onSchoolbookSeriesUpdateDone()
        }
    }
    // Register logs "submit" before confirmSelection, but retry calls confirmSelection again
    // without logging. Dismissing the error clears the selected series, and that also removes the
    // list, because the list is drawn only while the selection is non-null.
    SchoolbookConfirmContent(
        viewState = viewState,
        onRegisterClicked = {
            logScreenEvent(analyticsTag, FirebaseAnalyticsComponent.BUTTON, "submit")
            viewModel.confirmSelection()
        },
        onCancelClicked = {
            logScreenEvent(analyticsTag, FirebaseAnalyticsComponent.BUTTON, "cancel")
            onCancel()
        },
        onDismissErrorDialog = { viewModel.clearSelectedSeries() },
        onRetryClicked = { viewModel.confirmSelection() },
        onBack = {
            logScreenEvent(analyticsTag, FirebaseAnalyticsComponent.BUTTON, "back")
            onBack()
        },
    )
}

@Composable
fun SchoolbookConfirmContent(
    viewState: SchoolbookSeriesViewModel.ViewState,
    onRegisterClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onDismissErrorDialog: () -> Unit,
    onRetryClicked: () -> Unit,
    onBack: () -> Unit,
) {
    // The list, the error dialog and the loading indicator are checked separately, so any
    // combination of them can be shown at once.
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(R.string.review_header_title),
                navigationIcon = AppBar.NavigationIcon.BackIcon(onBack),
            )
        },
    ) { innerPadding ->
        val series = viewState.selectedSchoolbookSeries
        // When there is no selection, nothing but the error dialog or the loading indicator can
        // appear inside the scaffold.
        if (series != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SurfaceColors.background)
                    .padding(innerPadding),
            ) {
                // weight(1f) gives the scrolling area all the height left over, which keeps the
                // divider and both buttons fixed at the bottom. The background is set before the
                // padding so the surface colour covers the padded area too. verticalScroll comes
                // before the padding so the padding scrolls along with the content.
                Column(
                    modifier = Modifier
                        .background(SurfaceColors.surface)
                        .verticalScroll(rememberScrollState())
                        .padding(
                            vertical = Spacing.SIZE_24.size,
                            horizontal = Spacing.SIZE_16.size,
                        )
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.review_header_text_1),
                        modifier = Modifier.fillMaxWidth(),
                        style = TypographyTokens.headline
                            .copy(color = ContentColorTokens.primary),
                    )
                    Card(
                        modifier = Modifier
                            .padding(top = Spacing.SIZE_24.size)
                            .fillMaxWidth(),
                        shape = Radius.SIZE_6.shape,
                        colors = CardDefaults.cardColors(containerColor = CardColorTokens.background),
                    ) {
                        Column(
                            modifier = Modifier.padding(Spacing.SIZE_24.size),
                            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
                        ) {
                            // Each entry is a subject and state pair, and the Column's spacedBy
                            // puts 16-size gaps between the rows.
                            series.forEach { pair ->
                                SchoolbookRow(pair)
                            }
                        }
                    }
                }
                // The divider marks where the scrolling content ends and the fixed buttons begin.
                Dividers.Horizontal.Line(Modifier.fillMaxWidth(), BorderColors.divider)
                // The top padding is 16 here and 8 on the secondary button below, so the two
                // buttons sit closer together than this one sits to the divider.
                MainButton.Primary.Large(
                    modifier = Modifier
                        .padding(
                            start = Spacing.SIZE_16.size,
                            top = Spacing.SIZE_16.size,
                            end = Spacing.SIZE_16.size,
                        )
                        .fillMaxWidth(),
                    label = stringResource(R.string.mission_list_register_button),
                    onClick = onRegisterClicked,
                )
                // This button is labelled back, but it calls onCancelClicked and logs "cancel". It
                // is a separate path from the app bar's back icon, which logs "back" and calls
                // onBack.
                MainButton.Secondary.Large(
                    modifier = Modifier
                        .padding(
                            start = Spacing.SIZE_16.size,
                            top = Spacing.SIZE_8.size,
                            end = Spacing.SIZE_16.size,
                            bottom = Spacing.SIZE_16.size,
                        )
                        .fillMaxWidth(),
                    label = stringResource(R.string.base_button_back),
                    onClick = onCancelClicked,
                )
            }
        }
        // This is drawn after the list, so the dialog composes on top of it. It also appears when
        // there is no selection.
        val throwable = viewState.throwable
        if (throwable != null) {
            CommonComposables.GeneralErrorDialog(
                throwable = throwable,
                onDismiss = onDismissErrorDialog,
                onRetry = onRetryClicked,
            )
        }
        // This is drawn last, so the indicator overlays both the list and any error dialog.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
    }
}

@Composable
private fun SchoolbookRow(pair: Pair<SubjectInfo, SeriesState>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = pair.first.name,
            style = EmphasisTypographyTokens.body
                .copy(color = ContentColorTokens.primary),
        )
        // The series name is cut to two lines with an ellipsis, and the start padding keeps a gap
        // from the subject name on the left.
        Text(
            text = when (val state = pair.second) {
                is SeriesState.Pending -> stringResource(R.string.schoolbook_list_item_pending)
                is SeriesState.Enrolled -> stringResource(R.string.schoolbook_list_item_enrolled)
                is SeriesState.Selected -> state.series.name
                is SeriesState.Loading -> throw IllegalStateException("State must be in a state other than None")
            },
            modifier = Modifier.padding(start = Spacing.SIZE_24.size),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TypographyTokens.body
                .copy(color = ContentColorTokens.primary),
        )
    }
}
