/*
 * Shows the city list for one prefecture. The stateful overload collects the view model's state,
 * tracks the screen and reloads on each resume. It wraps each callback so that analytics are
 * logged before the action runs, then hands everything to the stateless overload. The stateless
 * overload draws the list, error and loading layers inside a scaffold with a back-arrow app bar.
 */
package eltelor

import analytics.mission.MissionAnalytics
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
import app.appbar.AppBar
import app.graphql.operations.PrefectureQuery as CityQuery
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import analytics.ScreenInfo
import analytics.ScreenTracker
import app.ui.list.PickerListItem as pickerListItem
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

/**
 * Screen identifier passed to every tracking call in this file.
 */
private val logger = ScreenInfo("city-select")

@Composable
internal fun CitySelectScreen(
    viewModel: CityListViewModel = hiltViewModel(),
    onCitySelect: (CityQuery.City) -> Unit,
    onBack: () -> Unit,
) {
  // Lifecycle-aware collection stops reading state while the screen is below STARTED.
  val viewState by viewModel.uiState.collectAsStateWithLifecycle()

  // Track the screen view and reload the list every time the screen resumes
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    ScreenTracker.trackScreen(logger)
    viewModel.loadCities()
  }

  CitySelectScreen(
      viewState = viewState,
      onCityClicked = { city ->
        MissionAnalytics.trackClick(logger, FirebaseAnalyticsComponent.LIST_ITEM, "city")
        onCitySelect(city)
      },
      onRetryClicked = {
        MissionAnalytics.trackClick(logger, FirebaseAnalyticsComponent.BUTTON, "error-retry")
        viewModel.loadCities()
      },
      onBack = {
        MissionAnalytics.logClick(logger, FirebaseAnalyticsComponent.BUTTON, "back")
        onBack()
      },
  )
}

/**
 * Takes plain state and callbacks, so it can be rendered without a view model.
 */
@Composable
internal fun CitySelectScreen(
    viewState: CityListViewModel.ViewState,
    onCityClicked: (CityQuery.City) -> Unit,
    onRetryClicked: () -> Unit,
    onBack: () -> Unit,
) {
  // The content checks cityList, throwable and isLoading each on its own, so any combination of
  // them can be drawn together inside the padded content.
  JuniorHighScaffold(
      topBar = {
        AppBar.compactAppBar(
            title = stringResource(ResourceIds.citySelectTitle),
            navigationIcon = AppBar.NavigationIcon.BackIcon(onClick = onBack),
        )
      },
      content = { innerPadding ->
        viewState.cityList?.let { cityList ->
          LazyColumn(
              modifier = Modifier.fillMaxSize(),
              contentPadding = innerPadding,
          ) {
            // Each row passes back its own City object, so the caller receives the full query item
            // and not only the name.
            items(cityList) { city ->
              pickerListItem(title = city.name) { onCityClicked(city) }
            }
          }
        }
        viewState.throwable?.let { throwable ->
          CommonComposables.ErrorContent(throwable = throwable, onRetry = onRetryClicked)
        }
        if (viewState.isLoading) {
          // Drawn last, after the list and any error content.
          CommonComposables.LoadingIndicator()
        }
      },
  )
}
