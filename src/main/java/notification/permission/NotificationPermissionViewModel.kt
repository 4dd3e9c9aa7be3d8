/*
 * Tracks whether the notification permission flow should be handled and exposes that as read-only
 * state. It also forwards the outcome of a permission request to a use case. State starts as null
 * and is filled only after loadShouldHandleNotificationPermission starts collecting the check
 * flow. Both methods run in viewModelScope, so their work is cancelled when the view model is
 * cleared.
 */
package notification.permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.CheckShouldHandleNotificationPermissionUseCase
import permission.OnRequestNotificationPermissionCompletedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationPermissionViewModel @Inject constructor(
    private val checkShouldHandleNotificationPermissionUseCase: CheckShouldHandleNotificationPermissionUseCase,
    private val onRequestNotificationPermissionCompletedUseCase: OnRequestNotificationPermissionCompletedUseCase,
) : ViewModel() {

    /**
     * Null means the check flow has not emitted yet, which a screen can tell apart from a definite
     * false.
     */
    data class ViewState(
        val shouldHandleNotificationPermission: Boolean?,
    )

    private val viewState = MutableStateFlow(
        ViewState(
            shouldHandleNotificationPermission = null,
        ),
    )
    val state = viewState.asStateFlow()

    /**
     * The granted result is only passed to the use case; it is not written into the view state.
     */
    fun onRequestNotificationPermissionCompleted(granted: Boolean) {
        viewModelScope.launch {
            onRequestNotificationPermissionCompletedUseCase.setCompleted(granted)
        }
    }

    /**
     * Each call starts another collector, so two calls leave two collections writing the same
     * state.
     */
    fun loadShouldHandleNotificationPermission() {
        viewModelScope.launch {
            // Every emitted value replaces the flag through update, which copies the current state
            // and keeps any other fields unchanged.
            checkShouldHandleNotificationPermissionUseCase().collect { shouldHandle ->
                viewState.update { state ->
                    state.copy(
                        shouldHandleNotificationPermission = shouldHandle,
                    )
                }
            }
        }
    }
}
