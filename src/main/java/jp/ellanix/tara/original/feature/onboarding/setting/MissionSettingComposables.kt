/*
 * Renders a subject-selection step of onboarding as two grids, main and practical subjects, with a
 * submit button pinned in the bottom bar. Everything shown is read from the passed
 * SubjectSettingState, and each user action goes straight out through a callback lambda, so the
 * only state held here is the scroll position. The error and loading indicators are emitted after
 * the scaffold, so they are drawn on top of whatever the scaffold shows in the same pass.
 */
package jp.ellanix.tara.original.feature.onboarding.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.elbetia.SubjectsVerticalGrid
import app.fragment.SubjectCardFragment
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.BodyTypography
import jp.ellanix.tara.original.common.designSystem.token.HeadlineTypography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import app.resources.ResourceIds
import app.ui.button.MainButton

object MissionSettingComposables {
    @Composable
    fun Content(
        viewState: SubjectSettingViewModel.SubjectSettingState,
        onSubjectClicked: (SubjectCardFragment) -> Unit,
        onSubmitClicked: () -> Unit,
        onRetryGetLearningSubjectPreSelectedStateClicked: () -> Unit,
        onRetrySelectLearningSubjectsClicked: () -> Unit,
    ) {
        // Both getters can return null, and the null check below hides both grids and all their
        // headings until each list is non-null.
        val mainSubjects = viewState.getMainSubjects()
        val practicalSubjects = viewState.getPracticalSubjects()
        // The bottom bar sits outside the null check, so the submit button is shown even before
        // any subjects are loaded. It stays disabled then only if hasSelection is false.
        JuniorHighScaffold(
            bottomBar = {
                Column(
                    modifier = Modifier.navigationBarsPadding()
                ) {
                    // Draws a full-width divider line so the pinned button is visually set off
                    // from the scrolling content above it.
                    Dividers.Horizontal.Line(
                        Modifier.fillMaxWidth(),
                        BorderColors.divider,
                    )
                    // Submit is enabled only by hasSelection. onSubmitClicked is passed through
                    // unchanged, so all submit handling and its failures belong to the caller.
                    MainButton.Primary.Medium(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.SIZE_16.size),
                        label = stringResource(ResourceIds.mission_setting_submit),
                        enabled = viewState.hasSelection,
                        onClick = onSubmitClicked,
                    )
                }
            },
        ) { innerPadding ->
            // The subject lists are shown only once both of them are available.
            if (mainSubjects != null && practicalSubjects != null) {
                // innerPadding is applied first so the column stays inside the scaffold's content
                // slot and never runs under the bottom bar. The horizontal padding comes before
                // verticalScroll, so the side margins stay fixed while the content scrolls between
                // them.
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                        .padding(horizontal = Spacing.SIZE_16.size)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The title's 48 top padding is the only large gap. Every later block adds 16,
                    // or 8 for the small notes that sit directly under their headings.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.SIZE_48.size),
                        text = stringResource(ResourceIds.mission_setting_title),
                        style = HeadlineTypography.large.copy(
                            color = TextColors.labelEmphasisHigh,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.SIZE_16.size),
                        text = stringResource(ResourceIds.mission_setting_description),
                        style = BodyTypography.medium.copy(
                            color = TextColors.labelEmphasisMedium,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.SIZE_16.size),
                        text = stringResource(ResourceIds.mission_setting_main_subjects_title),
                        style = BodyTypography.large.copy(
                            color = TextColors.labelEmphasisHigh,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.SIZE_8.size),
                        text = stringResource(ResourceIds.mission_setting_main_subjects_note),
                        style = BodyTypography.small.copy(
                            color = TextColors.labelEmphasisMedium,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    // The badge set is rebuilt from selectedSubjectCodeSet on every recomposition
                    // by mapping each code to its rawValue. The practical grid receives the same
                    // set, so both grids are badged from a single selection.
                    SubjectsVerticalGrid(
                        subjectList = mainSubjects,
                        onSubjectClicked = onSubjectClicked,
                        modifier = Modifier.padding(top = Spacing.SIZE_16.size),
                        normalBadgeSubjectCodeSet = viewState.selectedSubjectCodeSet.map { it.rawValue }.toSet(),
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.SIZE_16.size),
                        text = stringResource(ResourceIds.mission_setting_practical_subjects_title),
                        style = BodyTypography.large.copy(
                            color = TextColors.labelEmphasisHigh,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.SIZE_8.size),
                        text = stringResource(ResourceIds.mission_setting_practical_subjects_note),
                        style = BodyTypography.small.copy(
                            color = TextColors.labelEmphasisMedium,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    // This grid shares onSubjectClicked with the main grid, so the caller can tell
                    // the two apart only by the SubjectCardFragment it receives.
                    SubjectsVerticalGrid(
                        subjectList = practicalSubjects,
                        onSubjectClicked = onSubjectClicked,
                        modifier = Modifier.padding(top = Spacing.SIZE_16.size),
                        normalBadgeSubjectCodeSet = viewState.selectedSubjectCodeSet.map { it.rawValue }.toSet(),
                    )
                }
            }
        }
        // The error is read independently of the subject lists, so it can appear while the grids
        // are hidden or while they are shown. Any error subtype other than the two handled here
        // draws nothing.
        viewState.error?.let {
            when (it) {
                is SubjectSettingViewModel.UiErrorState.PreSelectedStateError -> {
                    // A failure to load the pre-selected state is drawn as error content with a
                    // retry that reloads that state.
                    CommonComposables.ErrorContent(
                        throwable = it.throwable,
                        onRetry = onRetryGetLearningSubjectPreSelectedStateClicked,
                    )
                }

                is SubjectSettingViewModel.UiErrorState.SelectionError -> {
                    // A failure to save the selection is shown as a dialog. Its dismiss lambda
                    // does nothing, so only onRetry reaches the caller.
                    CommonComposables.GeneralErrorDialog(
                        throwable = it.throwable,
                        onDismiss = {},
                        onRetry = onRetrySelectLearningSubjectsClicked,
                    )
                }

                else -> {}
            }
        }
        // The loading check does not depend on the error, so the indicator can show together with
        // an error. It is emitted last, so it is drawn above both.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
    }
}
