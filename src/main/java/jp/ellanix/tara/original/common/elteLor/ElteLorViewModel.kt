/*
 * Loads the schools for a city code taken from the saved navigation state and exposes the loading,
 * error and data as one StateFlow of ViewState. Each loadSchools call starts a collection in
 * viewModelScope, and every state it emits replaces the whole ViewState.
 */
package jp.ellanix.tara.original.common.elteLor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.collectApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import eltelor.CitySelectArgs2

@HiltViewModel
class ElteLorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: ElteLorRepository
) : ViewModel() {

    /**
     * Built once from the saved state; its cityCode is read again on each load.
     */
    private val args = CitySelectArgs2(savedStateHandle)

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val schoolList: List<CityQuery.School>?
    ) {
        companion object {
            /**
             * The starting state is not loading, has no error and has a null list, so the screen
             * draws nothing until the first emission.
             */
            private val EMPTY = ViewState(
                isLoading = false, throwable = null, schoolList = null
            )

            val empty get() = EMPTY
        }
    }

    private val _viewState = MutableStateFlow(ViewState.empty)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    fun loadSchools() {
        // Earlier loads are not cancelled, so loads started by resume and by retry can run
        // together, and the last emission wins.
        viewModelScope.launch {
            // All three fields come from the same emitted state, so a value that state does not
            // carry becomes null in the view.
            collectApiResult(apolloWrapper.fetchSchools(args.cityCode)) { state ->
                _viewState.value = ViewState(
                    isLoading = state.isLoading,
                    throwable = state.errorOrNull,
                    schoolList = state.dataOrNull
                )
            }
        }
    }
}
