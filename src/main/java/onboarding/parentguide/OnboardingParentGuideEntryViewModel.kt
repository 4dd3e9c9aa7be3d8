/*
 * Loads whether the parent-guide movie can be skipped and exposes the outcome as one read-only
 * state flow for the entry screen. Creating the view model starts the first request, and
 * requestData can be called again later, for example from the screen's error confirm button. Each
 * collected API result replaces the whole ViewState, mapping loading, error and the boolean data
 * onto the screen's fields.
 */
package onboarding.parentguide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.ellanix.tara.elementary.feature.onboardingParentGuide.entry.OnboardingParentGuideEntryPattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingParentGuideEntryViewModel @Inject constructor(
    private val apolloWrapper: ApolloWrapper,
) : ViewModel() {
    /**
     * Starts as loading, with no pattern and no error, until the first result arrives.
     */
    private val _viewState = MutableStateFlow(ViewState.initial)
    val viewState = _viewState.asStateFlow()

    init {
        requestData()
    }

    fun requestData() {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.requestFlow()) { result ->
                _viewState.update {
                    // The previous state is ignored, so a result without data clears any pattern
                    // shown before.
                    ViewState(
                        isLoading = result.isLoading,
                        throwable = result.errorOrNull,
                        onboardingParentGuideEntryPattern = result.dataOrNull?.let { data ->
                            if (data) {
                                OnboardingParentGuideEntryPattern.SkipOnboardingMovie
                            } else {
                                OnboardingParentGuideEntryPattern.OnboardingMovie
                            }
                        },
                    )
                }
            }
        }
    }

    data class ViewState(
        val onboardingParentGuideEntryPattern: OnboardingParentGuideEntryPattern?,
        val isLoading: Boolean,
        val throwable: Throwable?,
    ) {
        companion object {
            val initial = ViewState(null, true, null)
        }
    }
}
