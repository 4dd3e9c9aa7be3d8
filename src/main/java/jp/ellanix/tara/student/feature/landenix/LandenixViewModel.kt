/*
 * Turns a destination into a loadable address and exposes the progress as one state flow for the
 * screen. loadDestination collects the resolver's results and merges each Loading, Error or
 * Content value into the state. resetState clears only the error, so a screen can dismiss it or
 * retry.
 */
package jp.ellanix.tara.student.feature.landenix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation4.DestinationResolver
import jp.ellanix.tara.student.navigation.LandenixDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.LoadState
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LandenixViewModel @Inject constructor(
    private val landenixApolloWrapper: DestinationResolver,
) : ViewModel() {
    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.DEFAULT)
    val uiState = mutableState.asStateFlow()

    /**
     * Leaves isLoading and url untouched, so a cleared error shows any address loaded earlier.
     */
    fun resetState() {
        mutableState.update {
            it.copy(throwable = null)
        }
    }

    /**
     * Each call starts its own coroutine in viewModelScope, and that coroutine ends when the view
     * model is cleared.
     */
    fun loadDestination(destination: LandenixDestination) {
        viewModelScope.launch {
            collectApiResult(landenixApolloWrapper.forDestination(destination = destination)) { apiResult ->
                when (apiResult) {
                    is LoadState.Loading -> mutableState.update { it.copy(isLoading = true) }

                    is LoadState.Error -> mutableState.update {
                        // The cause is replaced by the shared EmptyError object and the last url
                        // is kept, so the screen only learns that the load failed.
                        it.copy(
                            isLoading = false,
                            throwable = EmptyError
                        )
                    }

                    is LoadState.Content -> mutableState.update {
                        // Only isLoading and url change here, and any earlier error stays until
                        // resetState clears it.
                        it.copy(
                            isLoading = false,
                            url = apiResult.data
                        )
                    }
                }
            }
        }
    }

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val url: String?,
    ) {
        companion object {
            val DEFAULT = ViewState(
                isLoading = false,
                throwable = null,
                url = null
            )
        }
    }

    /**
     * One shared instance, so every failure is the same object with no message or cause.
     */
    object EmptyError : Throwable()
}
