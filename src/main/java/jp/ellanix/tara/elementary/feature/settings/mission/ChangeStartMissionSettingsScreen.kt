/*
 * Shows the start-mission settings screen. It collects the view model's state and events, asks for
 * the lessons once on entry, and draws the current choice and an apply button beside the
 * selectable mission list. A tap on a list item goes to viewModel.selectLesson. The apply button
 * opens a confirm dialog, and the dialog's apply calls updateRecommendedLessons. When an event
 * with content StartMissionUpdated arrives, the screen calls onStartMissionUpdated. The loading
 * and error views are drawn after the content in one Box, so they stack on top of it.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import analytics.ScreenInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elementary.ui.ElementaryError
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ElementaryScaffold
import app.elementary.ui.ProvideScreenInfo
import app.elementary.widgets.MainButton
import app.progress.NavBar
import app.resources.R
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant

/**
 * This one screen info goes to ProvideScreenInfo and to both error views, so the screen and its
 * error views report under the same name.
 */
private val screenInfo = ScreenInfo("elementary-change-start-mission-settings")

/**
 * 開始ミッションの変更画面 (written from its caller, BrivoZoNavigation, and the pieces it shows; no
 * definition stands in the source): the series' chosen start mission beside the list of each grade's
 * monthly first missions. Picking another mission and confirming it in ChangeStartMissionConfirmDialog
 * saves it; once saved, onStartMissionUpdated leaves the screen.
 */
@Composable
fun ChangeStartMissionSettingsScreen(
    onBackClick: () -> Unit,
    onStartMissionUpdated: () -> Unit,
    viewModel: MissionViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The effect below is keyed on this value, so it runs again each time a different event value
    // arrives, not on every recomposition.
    val event by viewModel.error.collectAsStateWithLifecycle()
    // Stays true while the confirm dialog is shown, and is reset on apply and on dismiss. It uses
    // remember, not rememberSaveable, so it does not survive recreation of the activity.
    var showConfirm by remember { mutableStateOf(false) }

    // Because the key is Unit, the load runs once when the screen enters composition; a retry
    // calls loadLessons again itself.
    LaunchedEffect(Unit) {
        viewModel.loadLessons()
    }
    LaunchedEffect(event) {
        if (event?.content == MissionViewModel.MissionEvent.StartMissionUpdated) onStartMissionUpdated()
    }

    ProvideScreenInfo(screenInfo) {
        ElementaryScaffold(
            pattern = null,
            header = {
                NavBar(title = state.args.subjectName, onBackClick = onBackClick)
            },
        ) { innerPadding ->
            Box {
                // The row and the dialog exist only once data is non-null; until then, only the
                // loading and error views below can show.
                state.data?.let { data ->
                    Row(
                        modifier = Modifier.padding(innerPadding).fillMaxSize(),
                        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space24),
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(SpacingTokens.space24),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            SelectedStartMission(
                                value = state.selectedLesson,
                                subjectCode = state.args.subjectCode,
                            )
                            // The button only opens the dialog, and nothing is saved until the
                            // dialog's apply. It stays disabled until isSelectionChanged, so the
                            // unchanged choice cannot be confirmed.
                            MainButton(
                                text = stringResource(R.string.change_start_mission_apply),
                                onClick = { showConfirm = true },
                                size = MainButton.Size.Medium,
                                style = MainButton.Style.Filled,
                                enabled = state.isSelectionChanged,
                            )
                        }
                        // Both halves of the row take weight(1f), which splits the width equally.
                        // A selection made here reaches the left column only through the view
                        // model's state.selectedLesson.
                        StartMissionList(
                            fragments = data,
                            selectedFragment = state.selectedLesson,
                            onLessonClick = viewModel::selectLesson,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                        )
                    }
                    val selected = state.selectedLesson
                    // The dialog needs a selected lesson for afterLesson. beforeLesson comes from
                    // data.findSelectedChoice() and may be null; it is passed on as it is.
                    if (showConfirm && selected != null) {
                        // onApplyClick hides the dialog before the save starts, so an error from
                        // the save is drawn without the dialog over it.
                        ChangeStartMissionConfirmDialog(
                            beforeLesson = data.findSelectedChoice()?.changeStartMissionConfirmDialogFragment,
                            afterLesson = selected.changeStartMissionConfirmDialogFragment,
                            subjectCode = state.args.subjectCode,
                            onApplyClick = {
                                showConfirm = false
                                viewModel.updateRecommendedLessons()
                            },
                            onDismiss = { showConfirm = false },
                        )
                    }
                }
                // Drawn after the row in the same Box, so it covers the content while isLoading is
                // true.
                ElementaryLoading(state.isLoading)
                // A failed load is retried; a failed save is dismissed back to the list, where the
                // choice can be confirmed again.
                when (val error = state.error) {
                    is MissionViewModel.MissionUiError.RequestDataError ->
                        ElementaryError(
                            throwable = error.throwable,
                            variant = ElementaryErrorVariant.ForChild,
                            onRetryClick = {
                                viewModel.resetState()
                                viewModel.loadLessons()
                            },
                            modifier = Modifier.padding(innerPadding),
                            screenInfo = screenInfo,
                        )
                    is MissionViewModel.MissionUiError.UpdateRecommendedLessonsError ->
                        ElementaryError(
                            throwable = error.throwable,
                            variant = ElementaryErrorVariant.ForChild,
                            onRetryClick = viewModel::resetState,
                            modifier = Modifier.padding(innerPadding),
                            screenInfo = screenInfo,
                        )
                    null -> Unit
                }
            }
        }
    }
}
