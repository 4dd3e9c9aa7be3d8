/*
 * Holds the picker's grade state and fills it from an API call run through ApolloWrapper. Every
 * result handed over by collectApiResult is written into the current state, so the loading flag,
 * the error and the list all come from that same result.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.register

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apollo.ApolloWrapper
import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.collectApiResult

@HiltViewModel
class AlnoVioGradeSelectViewModel @Inject constructor(
    private val apolloWrapper: ApolloWrapper
) : ViewModel() {

    /**
     * A null juniorHighGrades means no data was present, which differs from an empty list.
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val juniorHighGrades: List<AlnoVioGradeSelectModalListItemFragment>?,
    ) {
        companion object {
            val defaultState = ViewState(
                isLoading = false,
                throwable = null,
                juniorHighGrades = null,
            )
        }
    }

    private val mutableState = MutableStateFlow(ViewState.defaultState)
    /**
     * Read-only view for the UI; only this class writes through mutableState.
     */
    val state = mutableState.asStateFlow()

    fun loadGrades() {
        // Each call starts its own coroutine, so a resume and a retry close together can both
        // write to the state.
        viewModelScope.launch {
            collectApiResult(apolloWrapper.execute()) {
                // Fields are overwritten, not merged: a result with no data sets juniorHighGrades
                // to null, and a result with no error clears throwable.
                mutableState.update { currentState ->
                    currentState.copy(
                        isLoading = it.isLoading(),
                        throwable = it.errorOrNull(),
                        juniorHighGrades = it.dataOrNull()?.juniorHighSchoolGrades?.map { it.alnoVioGradeSelectModalListItemFragment },
                    )
                }
            }
        }
    }
}
