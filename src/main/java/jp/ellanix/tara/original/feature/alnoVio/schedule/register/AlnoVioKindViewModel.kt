/*
 * Fetches all kinds through ApolloWrapper and keeps only those whose term code equals the one
 * passed in the fragment arguments. The filtered list is exposed as a StateFlow of ViewState. Each
 * result emitted by collectApiResult rewrites the loading flag, the error and the list together.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.register

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apollo.ApolloWrapper
import app.fragment.AlnoVioKindFragment
import app.support.collectApiResult
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlnoVioKindViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: ApolloWrapper
) : ViewModel() {

    /**
     * When the argument is absent this is null, and the filter then compares every kind's term
     * code against null.
     */
    private val termCode: AlnoVioTermCodeEnum? =
        savedStateHandle.get("arg_filter_term_code")

    private val mutableState = MutableStateFlow(ViewState.EMPTY)
    val state = mutableState.asStateFlow()

    fun loadAlnoVioKinds() {
        // Calls are not merged. Each call starts its own fetch, and every fetch writes into the
        // same state.
        viewModelScope.launch {
            collectApiResult(apolloWrapper.fetchAlnoVioKinds()) {
                // When a result carries no data, the list becomes null instead of keeping the
                // earlier value.
                mutableState.update { state ->
                    val alnoVioKinds = it.dataOrNull()?.alnoVioKinds
                        ?.map { it.alnoVioKindFragment }
                        ?.filter { it.term.code == termCode }

                    state.copy(
                        isLoading = it.isLoading(),
                        throwable = it.errorOrNull(),
                        alnoVioKinds = alnoVioKinds
                    )
                }
            }
        }
    }

    /**
     * Viewが必要とするデータ
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val alnoVioKinds: List<AlnoVioKindFragment>?,
    ) {
        companion object {
            /**
             * This is the initial state before any fetch. A null list here differs from an empty
             * list, which means the filter matched nothing.
             */
            val EMPTY = ViewState(isLoading = false, throwable = null, alnoVioKinds = null)
        }
    }
}
