/*
 * Turns a SubjectSelectViewModel.ViewState into the modal. It shows the subject list when one is
 * present, error content for a load failure, the footer at all times, and a loading indicator
 * stacked on top. All user actions pass through unchanged to the callbacks. If both a subject list
 * and a load error are present, each takes weight 1f, so the two share the height above the footer
 * equally.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.elbetia.CommonComposables
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import feature.missionsubject.SubjectSelectViewModel
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors

@Composable
fun MissionSubjectSettingModalScreen(
    viewState: SubjectSelectViewModel.ViewState,
    onCheckedChange: (subjectCode: SubjectCode) -> Unit,
    onCancelClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onTabSelected: (SubjectType) -> Unit,
) {
    // The modal is capped at 80% of the height offered to it. Box is used so the loading indicator
    // can be layered over the column.
    Box(
        modifier = Modifier.fillMaxHeight(fraction = 0.8f),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .background(color = SurfaceColors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When subjectsOfSelectedType is null, no list is drawn. The footer then sits directly
            // under any error content.
            viewState.subjectsOfSelectedType?.let { subjects ->
                MissionSubjectSettingModalContent(
                    subjects = subjects,
                    selectedSubjectType = viewState.selectedSubjectType,
                    onCheckedChange = onCheckedChange,
                    onTabSelected = onTabSelected,
                    modifier = Modifier.weight(1f)
                )
            }
            viewState.error?.let { failure ->
                when (failure) {
                    is SubjectSelectViewModel.Failure.GetLearningSubjectSelectedStateListError -> {
                        // Retry is offered only for a failure to load the subject states, and the
                        // error content fills the space a list would use.
                        CommonComposables.ErrorContent(
                            modifier = Modifier.weight(1f),
                            throwable = failure.throwable,
                            onRetry = onRetryClicked,
                        )
                    }
                    // A save failure is shown by the sheet's own error dialog.
                    is SubjectSelectViewModel.Failure.SelectLearningSubjectsError -> Unit
                }
            }
            // The footer is composed last, after any weighted content, so it stays at the bottom
            // of the column. Confirm is enabled only while hasSelectedSubjects is true.
            MissionSubjectSettingModalFooter(
                enabled = viewState.hasSelectedSubjects,
                onCancelClicked = onCancelClicked,
                onConfirmClicked = onConfirmClicked,
            )
        }
        // Drawn over the whole modal while loading
        if (viewState.isLoading) {
            // The column stays composed beneath the indicator, so the list and footer keep their
            // place and state while loading.
            CommonComposables.LoadingIndicator()
        }
    }
}
