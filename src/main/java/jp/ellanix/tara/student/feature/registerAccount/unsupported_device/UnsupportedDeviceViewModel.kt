/*
 * Holds the unsupported-device screen's state and runs logout through AuthSession. The UI reads
 * viewState and calls the show, hide and clear methods, each of which flips a single field.
 * onLogout mirrors every emitted load state into isLoading and throwable. On a Content state it
 * publishes a Logout event through effect for the screen to act on.
 */
package jp.ellanix.tara.student.feature.registerAccount.unsupported_device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthSession
import app.support.EventWrapper
import app.support.LoadState
import app.support.StateFlows
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@dagger.hilt.android.lifecycle.HiltViewModel
class UnsupportedDeviceViewModel @Inject constructor(private val logout: AuthSession) : ViewModel() {

    /**
     * Each setter copies only its own field, so the three flags change independently of each
     * other.
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val showLogoutConfirmDialog: Boolean
    ) {
        companion object {
            val default = ViewState(
                isLoading = false,
                throwable = null,
                showLogoutConfirmDialog = false
            )
        }
    }

    sealed class Event {
        data object Logout : Event()
    }

    private val mutableViewState = MutableStateFlow(ViewState.default)
    val viewState = mutableViewState.asStateFlow()

    /**
     * Starts as null, so no event exists until a logout succeeds. Because a StateFlow keeps its
     * latest value, a collector that arrives later still receives the last Logout wrapper.
     */
    private val mutableEffect = MutableStateFlow<EventWrapper<Event>?>(null)
    val effect = mutableEffect.asStateFlow()

    fun clearThrowable() {
        mutableViewState.update { it.copy(throwable = null) }
    }

    fun hideLogoutConfirmDialog() {
        mutableViewState.update { it.copy(showLogoutConfirmDialog = false) }
    }

    fun showLogoutConfirmDialog() {
        mutableViewState.update { it.copy(showLogoutConfirmDialog = true) }
    }

    /**
     * Each call starts a new collection in viewModelScope, so a retry runs alongside any earlier
     * flow that is still active. All of them are cancelled when the ViewModel is cleared.
     */
    fun onLogout() {
        with(StateFlows) { logout.logout().toStateFlow() }.onEach { state ->
            mutableViewState.update {
                it.copy(
                    isLoading = state.isLoading,
                    throwable = state.errorOrNull()
                )
            }
            // Only Content triggers navigation; the other states just update the view.
            if (state is LoadState.Content) {
                mutableEffect.value = EventWrapper(Event.Logout)
            }
        }.launchIn(viewModelScope)
    }

}
