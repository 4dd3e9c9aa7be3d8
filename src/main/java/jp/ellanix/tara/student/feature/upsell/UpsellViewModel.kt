/*
 * Backs an upsell purchase screen by keeping one ViewState in a MutableStateFlow and exposing it
 * read-only as uiState. The screen kind is read once from saved state at construction. The two
 * checkbox setters and dismissError each replace a single field through update. startPurchase
 * feeds each load state from the purchase controller into the same flow. isReadyToPurchase uses
 * the screen kind to decide which checkboxes must be ticked before buying.
 */
package jp.ellanix.tara.student.feature.upsell

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.payment.PurchaseFlowController
import app.support.LoadState
import app.support.StateFlows.toStateFlow

@dagger.hilt.android.lifecycle.HiltViewModel
class UpsellViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val requestPurchase: PurchaseFlowController,
) : ViewModel() {
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val screenKindEnum: ScreenKindEnum?,
        val isElementarySupportedEnvironmentChecked: Boolean,
        val isParentConsentChecked: Boolean,
        val isPurchaseSucceeded: Boolean,
    ) {
        /**
         * Elementary screens need both boxes ticked, and junior_high screens need only parent
         * consent, so junior_high with consent true returns true whatever the other box says. A
         * null kind returns false, and UNKNOWN__ throws, so this must not be called on an
         * unrecognised kind.
         */
        fun isReadyToPurchase() = when(screenKindEnum) {
            ScreenKindEnum.elementary -> isElementarySupportedEnvironmentChecked && isParentConsentChecked
            ScreenKindEnum.junior_high -> isParentConsentChecked
            ScreenKindEnum.UNKNOWN__ -> throw IllegalArgumentException("ScreenKindEnum is UNKNOWN__")
            null -> false
        }
        companion object {
            val DEFAULT = ViewState(
                isLoading = false,
                throwable = null,
                screenKindEnum = null,
                isElementarySupportedEnvironmentChecked = false,
                isParentConsentChecked = false,
                isPurchaseSucceeded = false,
            )
        }
    }

    private val stateFlow: MutableStateFlow<ViewState>
    val uiState: StateFlow<ViewState>

    init {
        // requireNotNull throws IllegalArgumentException when the argument is absent, so the
        // ViewModel can't be created without it; both vals are assigned in this block because they
        // depend on this value.
        val screenKindEnum = requireNotNull(savedStateHandle.get<ScreenKindEnum>("arg_screen_kind"))
        stateFlow = MutableStateFlow(ViewState.DEFAULT.copy(screenKindEnum = screenKindEnum))
        uiState = stateFlow.asStateFlow()
    }

    fun dismissError() {
        stateFlow.update { it.copy(throwable = null) }
    }

    /**
     * Each call starts another collection in viewModelScope, which runs until the returned flow
     * completes or the ViewModel is cleared.
     */
    fun startPurchase(activity: Activity) {
        requestPurchase.startPurchaseFlow(activity, true)
            .toStateFlow()
            .onEach { result ->
                stateFlow.update {
                    // Every emission overwrites all three status fields and leaves screen kind and
                    // checkboxes alone, so isPurchaseSucceeded turns true only on a Content state
                    // and resets on any later loading or error state.
                    it.copy(
                        isLoading = result.isLoading,
                        throwable = result.errorOrNull,
                        isPurchaseSucceeded = result is LoadState.Content,
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun setElementarySupportedChecked(checked: Boolean) {
        stateFlow.update { it.copy(isElementarySupportedEnvironmentChecked = checked) }
    }

    fun setParentConsentChecked(checked: Boolean) {
        stateFlow.update { it.copy(isParentConsentChecked = checked) }
    }
}
