/*
 * Shows prefectures as a tappable list under an app bar and logs screen views and taps to
 * analytics. PrefecturesSelectScreen collects the view model's UI state with lifecycle awareness
 * and reloads prefectures on every resume. It passes that state, along with callbacks that log
 * before acting, to PrefecturesSelectContent, which only renders. The list, error and loading
 * parts are each drawn on their own condition, so more than one can appear at once.
 */
package eltelor

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logTap
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.appbar.AppBar
import app.graphql.operations.PrefecturesQuery
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import app.ui.list.PickerListItem as pickerListItem
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logClick
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.ScreenInfo
import analytics.ScreenTracker.logScreenView as trackScreenView

/**
 * Screen identifier shared by the screen-view log and every tap log on this screen.
 */
private val LOG_TAG = ScreenInfo("prefecture-select")

@Composable
internal fun PrefecturesSelectContent(
    viewState: PrefectureListViewModel.ViewState,
    onPrefectureClicked: (PrefecturesQuery.Prefecture) -> Unit,
    onRetryClicked: () -> Unit,
    onBack: () -> Unit,
) {
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(ResourceIds.prefectureSelectTitle),
                navigationIcon = AppBar.NavigationIcon.BackIcon(onBack),
            )
        },
    ) { innerPadding ->

        viewState.prefectureList?.let { prefectureList ->
            LazyColumn(
                contentPadding = innerPadding,
            ) {
                // Each row forwards its own prefecture object, not an index, to the click
                // callback.
                items(prefectureList) { item ->
                    pickerListItem(
                        title = item.name,
                        onClick = { onPrefectureClicked(item) },
                    )
                }
            }
        }

        // Checked separately from the list, so an error view can appear alongside a list that was
        // already loaded.
        viewState.throwable?.let { throwable ->
            CommonComposables.ErrorContent(
                throwable = throwable,
                onRetry = onRetryClicked,
            )
        }
        // Shown whenever isLoading is true, regardless of whether a list or an error is present.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
    }
}

@Composable
internal fun PrefecturesSelectScreen(
    viewModel: PrefectureListViewModel = hiltViewModel(),
    onPrefectureSelect: (PrefecturesQuery.Prefecture) -> Unit,
    onBack: () -> Unit,
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Runs on each ON_RESUME, so returning to this screen logs another view and fetches the list
    // again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        trackScreenView(LOG_TAG)
        viewModel.loadPrefectures()
    }
    // Each callback logs a tap before acting; logTap and logClick are two aliases of the same
    // logging function.
    PrefecturesSelectContent(
        viewState = uiState.value,
        onPrefectureClicked = { prefecture ->
            logTap(LOG_TAG, FirebaseAnalyticsComponent.LIST_ITEM, "prefecture")
            onPrefectureSelect(prefecture)
        },
        onRetryClicked = {
            logTap(LOG_TAG, FirebaseAnalyticsComponent.BUTTON, "error-retry")
            viewModel.loadPrefectures()
        },
        onBack = {
            logClick(LOG_TAG, FirebaseAnalyticsComponent.BUTTON, "back")
            onBack()
        },
    )
}
