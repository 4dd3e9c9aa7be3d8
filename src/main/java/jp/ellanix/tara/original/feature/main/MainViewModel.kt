/*
 * Holds the main screen's state: on creation it starts fetching the feature capability and turns
 * each load state from that fetch into an immutable ViewState. When a load state carries data, it
 * also publishes a one-time FetchResult event on a separate flow. The UI reads viewState for
 * rendering and capability for side effects. signIn is independent of both flows and only starts
 * the credential store call.
 */
package jp.ellanix.tara.original.feature.main

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import capability.FeatureCapability
import capability.FeatureCapabilityRepository
import app.credentials.CredentialManagerWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.EventWrapper
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Both flows begin with fixed values: viewState with the shared empty state and capability with
 * null, before the first load state arrives.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    // UseCase Injection
    getFeatureCapabilityUseCase: FeatureCapabilityRepository,
    private val credentialManagerWrapper: CredentialManagerWrapper,
) : ViewModel() {
    // UseCase
    private val featureCapabilityUseCase = getFeatureCapabilityUseCase

    // feature/main の状態 (Loading・Error・機能制限情報)
    private val viewStateFlow = MutableStateFlow(ViewState.empty())
    val viewState: StateFlow<ViewState> = viewStateFlow.asStateFlow()

    // feature/main の副作用 Flow (取得結果通知用)
    private val capabilityFlow = MutableStateFlow<EventWrapper<FetchResult>?>(null)
    /**
     * Stays null until data first arrives; loading or error states leave the last event in place.
     */
    val capability: StateFlow<EventWrapper<FetchResult>?> = capabilityFlow.asStateFlow()

    init {
        // Runs at construction, so a fetch is already in progress before any screen observes the
        // flows.
        loadFeatureCapability()
    }

    // 機能制限取得
    fun loadFeatureCapability() {
        viewModelScope.launch {
            // Each call launches its own collection, so overlapping calls write into the same two
            // flows.
            collectApiResult(featureCapabilityUseCase.fetchCapability()) { loadState ->
                viewStateFlow.value = ViewState(
                    isLoading = loadState.isLoading(),
                    throwable = loadState.errorOrNull(),
                    featureCapability = loadState.dataOrNull(),
                )
                // Only non-null data produces an event, wrapped fresh each time so the consumer
                // can handle it once.
                loadState.dataOrNull()?.let { featureCapability ->
                    capabilityFlow.update { EventWrapper(FetchResult.FeatureCapabilityFetched(featureCapability)) }
                }
            }
        }
    }

    /**
     * Runs in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
     */
    fun signIn(activity: Activity) {
        viewModelScope.launch {
            credentialManagerWrapper.storeCredential(activity)
        }
    }

    // 取得結果（副作用）を表す sealed class
    sealed class FetchResult {
        // feature/main: 機能制限情報を取得した
        data class FeatureCapabilityFetched(val featureCapability: FeatureCapability) : FetchResult()
    }

    // feature/main の画面状態を表す data class (不変)
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val featureCapability: FeatureCapability?,
    ) {
        // 機能制限情報を取得済みかどうか
        fun hasFeatureCapability(): Boolean = featureCapability != null

        companion object {
            // 初期状態
            private val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                featureCapability = null,
            )
            /**
             * Returns one shared instance each time; it is not loading, has no error and has no
             * capability.
             */
            fun empty() = EMPTY
        }
    }
}
