/*
 * Loads the cities of one prefecture and exposes them to the UI as a StateFlow of ViewState. The
 * prefecture code is read from the SavedStateHandle through CitySelectArgs. loadCities starts a
 * coroutine that collects the repository's results and replaces the whole state on each one.
 */
package eltelor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql.operations.PrefectureQuery.City
import app.support.collectApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CityListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: CityListRepository,
) : ViewModel() {
    private val savedState = CitySelectArgs(savedStateHandle)
    /**
     * Stays EMPTY (not loading, no error, no list) until loadCities runs, and only this class
     * writes it.
     */
    private val state = MutableStateFlow(ViewState.EMPTY)
    val uiState = state.asStateFlow()

    /**
     * Each call launches its own collection in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun loadCities() {
        viewModelScope.launch {
            // Copies every emitted API result into the view state
            collectApiResult(apolloWrapper.fetchCities(savedState.prefectureCode)) { result ->
                state.value = ViewState(
                    result.isLoading,
                    result.errorOrNull(),
                    result.dataOrNull()
                )
            }
        }
    }

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val cityList: List<City>?
    ) {
        companion object {
            val EMPTY = ViewState(false, null, null)
        }
    }
}
