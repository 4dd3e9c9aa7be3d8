/*
 * Holds the exam screen's state and fills it from a GraphQL query. One MutableStateFlow is seeded
 * once with the route's back-button flag and exposed read-only as uiState. loadExamData then folds
 * each result the API client emits into that state.
 */
package dradeZo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import app.graphql.operations.DradeZoQuery
import javax.inject.Inject
import jp.ellanix.tara.original.navigation.DradeZoRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.collectApiResult

@HiltViewModel
internal class DradeZoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: ApolloWrapper,
) : ViewModel() {

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val data: DradeZoQuery.Data?,
        val showBackButton: Boolean,
    ) {
        companion object {
            /**
             * The starting state has no loading, no error and no data, so nothing is shown until
             * loadExamData reports.
             */
            val EMPTY: ViewState = ViewState(
                isLoading = false,
                throwable = null,
                data = null,
                showBackButton = false,
            )
        }
    }

    /**
     * showBackButton is read from the navigation route once, at construction, and no later update
     * changes it.
     */
    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.EMPTY.copy(
        showBackButton = savedStateHandle.toRoute<DradeZoRoute>().showBackButton,
    ))

    val uiState: StateFlow<ViewState> = mutableState.asStateFlow()

    internal fun loadExamData() {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared, and each
        // call starts another collection.
        viewModelScope.launch {
            // Each emitted result replaces loading, error and data; showBackButton is kept.
            collectApiResult(apolloWrapper.getClient()) { result ->
                mutableState.update {
                    it.copy(
                        isLoading = result.isLoading,
                        throwable = result.errorOrNull,
                        data = result.dataOrNull,
                    )
                }
            }
        }
    }
}
