/*
 * Renders the subject gallery screen from a view state and hands every user action back through
 * callbacks, handling none itself. Inside a scaffold with a compact title bar, one scrolling
 * column stacks up to three parts: the tabbed subject grid, an error block with retry, and a
 * loading indicator. Each part is shown by its own check on the state, so they can appear
 * together. For example, a state holding both subjects and a throwable shows the grid with the
 * error block beneath it.
 */
package feature.subjectgallery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.appbar.AppBar
import app.fragment.SubjectCardFragment
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.elbetia.SubjectsVerticalGridWithTab
import app.resources.ResourceIds
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.original.common.designSystem.token.Spacing

internal object SubjectGalleryComposables {
    @Composable
    fun Content(
        viewState: SubjectGalleryViewModel.ViewState,
        onSubjectClicked: (SubjectCardFragment) -> Unit,
        onTabSelected: (SubjectType) -> Unit,
        onRetryClicked: () -> Unit,
    ) {
        JuniorHighScaffold(
            topBar = { AppBar.compactAppBar(stringResource(ResourceIds.subjectGalleryTitle)) }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(state = rememberScrollState())
            ) {
                // When the list is null the grid and its tabs are left out, rather than drawn
                // empty.
                val subjects = viewState.filteredSubjects

                if (subjects != null) {
                    SubjectsVerticalGridWithTab(
                        modifier = Modifier.padding(bottom = Spacing.SIZE_16.size),
                        subjectList = subjects,
                        selectedSubjectType = viewState.selectedSubjectType,
                        onTabSelected = onTabSelected,
                        onSubjectClicked = onSubjectClicked,
                    )
                }

                // The retry button only invokes the callback, so reloading is up to the caller.
                val throwable = viewState.throwable

                if (throwable != null) {
                    CommonComposables.ErrorContent(
                        throwable = throwable,
                        onRetry = onRetryClicked
                    )
                }

                // This is drawn last, so while loading it sits below any grid or error already
                // shown.
                if (viewState.isLoading) {
                    CommonComposables.LoadingIndicator()
                }
            }
        }
    }
}
