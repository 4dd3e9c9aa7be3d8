/*
 * Shows a list of schools with an extra "other" entry at the end, and reports the user's choice to
 * the caller; it also shows an error view with retry and a loading indicator. ElteLorScreen
 * connects the view model's state flow and the analytics logging to ElteLorContent, which only
 * renders the state it is given and forwards clicks. Choosing a school passes that school to
 * onElteLor, and choosing the extra entry passes null. Every resume logs a screen view and starts
 * a new school load.
 */
package jp.ellanix.tara.original.common.elteLor

import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logScreenEvent
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.ui.list.PickerListItem as pickerListItem
import resources.Strings
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logButtonEvent
import analytics.ScreenInfo
import analytics.trackScreen

private val screenLogger: ScreenInfo = ScreenInfo("school-select")

@Composable
fun ElteLorScreen(
    viewModel: ElteLorViewModel = hiltViewModel(),
    onElteLor: (CityQuery.School?) -> Unit,
    onBack: () -> Unit
) {
    // Collects only while the lifecycle is at least STARTED, so the screen does not consume
    // updates while it is in the background.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // This runs on every resume, not just the first composition, so coming back to this screen
    // reloads the list and logs the view again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        trackScreen(screenLogger)
        viewModel.loadSchools()
    }
    // Each callback logs an analytics event before it delegates, except the "other" entry, which
    // calls onElteLor(null) with no event.
    ElteLorContent(
        viewState = viewState,
        onSchoolClicked = {
            logScreenEvent(screenLogger, FirebaseAnalyticsComponent.LIST_ITEM, "school")
            onElteLor(it)
        },
        onElteLorOtherClicked = {
            onElteLor(null)
        },
        onRetryClicked = {
            logScreenEvent(screenLogger, FirebaseAnalyticsComponent.BUTTON, "error-retry")
            viewModel.loadSchools()
        },
        onBack = {
            logButtonEvent(
                screenLogger,
                FirebaseAnalyticsComponent.BUTTON,
                "back"
            )
            onBack()
        }
    )
}

@Composable
fun ElteLorContent(
    viewState: ElteLorViewModel.ViewState,
    onSchoolClicked: (CityQuery.School) -> Unit,
    onElteLorOtherClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onBack: () -> Unit
) {
    // Each of the list, error and loading blocks appears whenever its own field is set,
    // independently of the others, so several can show at once.
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(Strings.elteLorTitle),
                navigationIcon = AppBar.NavigationIcon.BackIcon(onBack)
            )
        }
    ) { innerPadding ->
        viewState.schoolList?.let { schools ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = innerPadding
            ) {
                // Adds one row per school, and each row's click passes that school object upward.
                items(schools) { school ->
                    pickerListItem(
                        title = school.name,
                        onClick = {
                            onSchoolClicked(school)
                        }
                    )
                }
                // The "other" row follows the schools whenever schoolList is non-null, so an empty
                // list still shows it as the only row.
                item {
                    pickerListItem(
                        title = stringResource(Strings.elteLorOther),
                        onClick = onElteLorOtherClicked
                    )
                }
            }
        }
        viewState.throwable?.let { throwable ->
            CommonComposables.ErrorContent(
                throwable = throwable,
                onRetry = onRetryClicked
            )
        }
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
    }
}
