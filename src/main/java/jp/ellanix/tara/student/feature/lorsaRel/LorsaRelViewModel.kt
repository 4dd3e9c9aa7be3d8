/*
 * Holds the screen state for restoring purchases and logging out, and runs both flows. Dialog
 * flags change only through the small show and dismiss methods. observeLogoutResult and
 * observeRestorePurchase collect a flow in viewModelScope and fold each LoadState into the single
 * ViewState held in mutableState. A finished logout is also published on logoutEvent, apart from
 * the state.
 */
package jp.ellanix.tara.student.feature.lorsaRel

import app.auth2.AuthSession
import app.payment.RestoreFlowController
import app.support.EventWrapper
import app.support.LoadState
import app.support.StateFlows.toStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import billing.IABError as IabError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class LorsaRelViewModel @Inject constructor(
    private val logout: AuthSession,
    private val restorePurchase: RestoreFlowController,
) : ViewModel() {
    /**
     * Errors shown to the user: logout keeps any throwable, restore keeps only billing errors.
     */
    sealed class UiError {
        data class LogoutError(val throwable: Throwable) : UiError()
        data class RequestRestoreError(val iabError: IabError) : UiError()
    }

    data class ViewState(
        val isLoading: Boolean,
        val error: UiError?,
        val showRestorePurchaseConfirmDialog: Boolean,
        val showRestoreSucceededDialog: Boolean,
        val showLogoutConfirmDialog: Boolean,
    ) {
        companion object {
            val initialState = ViewState(
                isLoading = false,
                error = null,
                showRestorePurchaseConfirmDialog = false,
                showRestoreSucceededDialog = false,
                showLogoutConfirmDialog = false
            )
        }
    }

    sealed class UiEvent {
        data object Logout : UiEvent()
    }

    private val mutableState = MutableStateFlow(ViewState.initialState)
    val state: StateFlow<ViewState> = mutableState

    /**
     * Null until a logout completes, then holds the wrapped Logout event.
     */
    private val mutableLogoutEvent = MutableStateFlow<EventWrapper<UiEvent>?>(null)
    val logoutEvent = mutableLogoutEvent.asStateFlow()

    fun clearError() = mutableState.update {
        it.copy(
            error = null,
        )
    }

    fun showConfirmDialog() = mutableState.update {
        it.copy(showRestorePurchaseConfirmDialog = true)
    }

    /**
     * Clears only the restore-purchase confirm flag; the logout dialog has its own dismiss method.
     */
    fun dismissConfirmDialogs() = mutableState.update {
        it.copy(showRestorePurchaseConfirmDialog = false)
    }

    fun dismissRestoreSucceeded() = mutableState.update {
        it.copy(showRestoreSucceededDialog = false)
    }

    fun showLogoutConfirm() = mutableState.update {
        it.copy(showLogoutConfirmDialog = true)
    }

    fun dismissLogoutConfirm() = mutableState.update {
        it.copy(showLogoutConfirmDialog = false)
    }

    /**
     * Each call starts another collection in viewModelScope, which ends when the ViewModel is
     * cleared.
     */
    fun observeLogoutResult() {
        logout.logout().toStateFlow().onEach { result ->
            mutableState.update {
                // Every emission rewrites isLoading and error, so a later state without an error
                // clears an earlier one.
                it.copy(
                    isLoading = result.isLoading,
                    error = result.errorOrNull?.let { throwable ->
                        UiError.LogoutError(throwable)
                    },
                )
            }
            // Only Content publishes Logout; loading and error states change just the ViewState
            // above.
            when (result) {
                is LoadState.Content -> {
                    // ログアウト完了
                    mutableLogoutEvent.value = EventWrapper(UiEvent.Logout)
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    fun observeRestorePurchase() {
        restorePurchase.startRestoreFlow().toStateFlow().onEach { result ->
            mutableState.update {
                // Throwables other than IabError map to null and show no error. The success dialog
                // is true only while the latest result is Content.
                it.copy(
                    isLoading = result.isLoading,
                    error = result.errorOrNull?.let { throwable ->
                        when (throwable) {
                            is IabError -> UiError.RequestRestoreError(throwable)
                            else -> null
                        }
                    },
                    showRestoreSucceededDialog = result is LoadState.Content,
                )
            }
        }.launchIn(viewModelScope)
    }
}
