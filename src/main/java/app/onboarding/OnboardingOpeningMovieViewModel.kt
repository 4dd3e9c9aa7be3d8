/*
 * Loads the opening movie URL and exposes loading, error and URL as one read-only state flow.
 * Loading starts in init and again on each requestOpeningMovie call. Every state passed in by
 * collectApiResult overwrites all three fields.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingOpeningMovieViewModel @Inject constructor(
    private val apolloWrapper: OnboardingRepositoryProvider,
) :
    ViewModel() {

    data class ViewState(val isLoading: Boolean, val throwable: Throwable?, val videoUrl: String?) {
        companion object {
            val Empty = ViewState(isLoading = false, throwable = null, videoUrl = null)
        }
    }

    /**
     * Starts empty, with no loading, no error and no URL, so the screen shows nothing until the
     * first update.
     */
    private val _stateFlow = MutableStateFlow(ViewState.Empty)
    val stateFlow = _stateFlow.asStateFlow()

    init {
        requestOpeningMovie()
    }

    fun requestOpeningMovie() {
        viewModelScope.launch {
            // The repository is fetched inside the coroutine, so a retry obtains it again.
            val repository = apolloWrapper.getSavingsRepository()
            collectApiResult(repository) { state ->
                _stateFlow.update {
                    it.copy(
                        isLoading = state.isLoading(),
                        throwable = state.errorOrNull(),
                        videoUrl = state.dataOrNull()
                    )
                }
            }
        }
    }
}
