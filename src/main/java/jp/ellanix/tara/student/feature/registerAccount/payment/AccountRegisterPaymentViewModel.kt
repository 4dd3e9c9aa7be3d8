/*
 * Drives the registration payment screen's state, which is one immutable ViewState held in a
 * MutableStateFlow and exposed read-only as uiState. Each action either flips a flag directly or
 * launches work in viewModelScope, and that work folds its emitted load states into the same
 * ViewState through update. The purchase flow and the non-paying-user test lookup both write
 * isLoading and throwable, so whichever emits last decides those fields. Saving credentials runs
 * on its own and writes nothing to the state.
 */
package jp.ellanix.tara.student.feature.registerAccount.payment

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.BillingException
import app.payment.PurchaseFlowController
import billing.IABError as IabError
import app.support.LoadState
import app.support.collectApiResult
import app.support.StateFlows.toStateFlow
import app.credentials.CredentialManagerWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nonpayinguser.FetchEnableNonPayingUserTestUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountRegisterPaymentViewModel @Inject constructor(
    private val requestPurchase: PurchaseFlowController,
    private val credentialManagerWrapper: CredentialManagerWrapper,
    private val fetchEnableNonPayingUserTestUseCase: FetchEnableNonPayingUserTestUseCase,
) : ViewModel() {

    /**
     * All writes go through update, which re-applies the copy if another writer changed the value
     * in between, so a field set elsewhere is not lost.
     */
    private val mutableState = MutableStateFlow(ViewState.initialState())
    val uiState = mutableState.asStateFlow()

    /**
     * Clears only the error; the loading state and all other flags stay as they are.
     */
    fun clearError() {
        mutableState.update { viewState ->
            viewState.copy(throwable = null)
        }
    }

    /**
     * Each call starts a new collection, and every emitted state replaces isLoading, throwable and
     * the test pattern together.
     */
    fun loadNonPayingUserTestPattern(email: String) {
        viewModelScope.launch {
            collectApiResult(
                apiResult = fetchEnableNonPayingUserTestUseCase.execute(email = email),
                block = { loadState ->
                    mutableState.update {
                        it.copy(
                            isLoading = loadState.isLoading(),
                            throwable = loadState.errorOrNull(),
                            nonPayingUserTestUiPattern = loadState.dataOrNull()
                        )
                    }
                },
            )
        }
    }

    fun dismissSkipPurchaseConfirmDialog() {
        mutableState.update { it.copy(showSkipPurchaseConfirmDialog = false) }
    }

    fun showSkipPurchaseConfirmDialog() {
        mutableState.update {
            it.copy(showSkipPurchaseConfirmDialog = true)
        }
    }

    /**
     * isPurchaseSucceeded is true only while the latest state is Content. isIabAvailable is ANDed
     * with its old value, so it can only fall. An IabError wrapping ApiVersionUnsupportedException
     * sets it to false for good. Any other error casts to null, the !is test passes, and the flag
     * keeps its value. Each call launches another collection without cancelling earlier ones.
     */
    fun startPurchase(activity: Activity) {
        requestPurchase.startPurchaseFlow(activity = activity, isUpsell = false)
            .toStateFlow()
            .onEach { loadState ->
                mutableState.update {
                    it.copy(
                        isLoading = loadState.isLoading(),
                        throwable = loadState.errorOrNull(),
                        isPurchaseSucceeded = loadState is LoadState.Content,
                        isIabAvailable = it.isIabAvailable &&
                            (loadState.errorOrNull() as? IabError)?.throwable !is BillingException.ApiVersionUnsupportedException,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Stores the email and password through the credential manager only; uiState is left
     * untouched.
     */
    fun signUp(activity: Activity, email: String, password: String) {
        viewModelScope.launch {
            credentialManagerWrapper.saveCredential(
                activity = activity,
                id = email,
                password = password
            )
        }
    }

    fun setParentConsentChecked(checked: Boolean) {
        mutableState.update {
            it.copy(isParentConsentChecked = checked)
        }
    }

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val isParentConsentChecked: Boolean,
        val isPurchaseSucceeded: Boolean,
        val showSkipPurchaseConfirmDialog: Boolean,
        val nonPayingUserTestUiPattern: NonPayingUserTestUiPattern?,
        // False once a purchase has found no billing in the store (Play Billing's BILLING_UNAVAILABLE, which
        // BillingException.from names ApiVersionUnsupportedException): the in-app purchase is offered no more.
        val isIabAvailable: Boolean = true,
    ) {
        // 有料会員登録しないテスト用のUIパターン
        enum class NonPayingUserTestUiPattern {
            Default,
            NonPayingUser,
        }

        companion object {
            private val INITIAL = ViewState(
                isLoading = false,
                throwable = null,
                isParentConsentChecked = false,
                isPurchaseSucceeded = false,
                showSkipPurchaseConfirmDialog = false,
                nonPayingUserTestUiPattern = null,
            )
            /**
             * Returns the same shared instance on every call, with isIabAvailable at its default
             * of true.
             */
            fun initialState(): ViewState = INITIAL
        }
    }
}
