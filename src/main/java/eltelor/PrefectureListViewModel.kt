/*
 * Loads all prefectures and exposes them to the UI as a StateFlow of ViewState. loadPrefectures
 * launches a coroutine in viewModelScope that collects the repository's query results. Each result
 * replaces the whole state, so the loading flag, error and list always come from the same result.
 */
package eltelor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql.operations.PrefecturesQuery.Prefecture
import app.support.collectApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PrefectureListViewModel @Inject constructor(
    private val apolloWrapper: PrefectureRepository,
) : ViewModel() {
    /**
     * Holds EMPTY until the first result arrives, and callers only see the read-only uiState.
     */
    private val mutableState = MutableStateFlow(ViewState.EMPTY)
    val uiState = mutableState.asStateFlow()

    fun loadPrefectures() {
        viewModelScope.launch {
            // Copies every emitted API result into the view state
            collectApiResult(apolloWrapper.buildQuery()) { result ->
                mutableState.value = ViewState(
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
        val prefectureList: List<Prefecture>?
    ) {
        companion object {
            val EMPTY = ViewState(false, null, null)
        }
    }
}
