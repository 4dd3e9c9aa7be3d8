/*
 * Drives a settings screen for the study alarm feature. It merges the stored feature flag and the
 * alarm list into one observable view state, and turns user actions into use-case calls launched
 * in the view model's scope. Turning the feature on needs permission; without it, a one-shot
 * permission effect is emitted and nothing is saved. Enabling stores the flag, saves the default
 * alarms and reschedules them, while disabling stores the flag and cancels all alarms. Toggles and
 * time changes for single alarms go straight to their update use cases.
 */
package jp.ellanix.tara.elementary.feature.prilerio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.EventWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import se.n_2
import app.alarm.usecase.CancelAllAlarms
import app.alarm.usecase.GetAllAlarms
import app.alarm.usecase.ObserveAlarmSetting
import app.alarm.usecase.RescheduleAlarms
import app.alarm.usecase.SaveAlarmSetting
import app.alarm.usecase.SaveDefaultAlarms
import app.alarm.usecase.UpdateAlarmEnabled
import app.alarm.usecase.UpdateAlarmTime
import dagger.hilt.android.lifecycle.HiltViewModel
import entity.AlarmEntity as AlarmSetting
import javax.inject.Inject

@HiltViewModel
class PrileRioSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getPrileRioFeatureEnabledUseCase: ObserveAlarmSetting,
    private val updatePrileRioFeatureEnabledUseCase: SaveAlarmSetting,
    getAlarmSettingsUseCase: GetAllAlarms,
    private val prepareDefaultStudyAlarmsUseCase: SaveDefaultAlarms,
    private val updatePrileRioEnabledUseCase: UpdateAlarmEnabled,
    private val updatePrileRioTimeUseCase: UpdateAlarmTime,
    private val rescheduleAllStudyAlarmsUseCase: RescheduleAlarms,
    private val cancelAllStudyAlarmsUseCase: CancelAllAlarms
) : ViewModel() {

    private val args = PrileRioSettingsArgs(savedStateHandle)

    /**
     * A new state is built whenever either source emits. The upstream keeps running for 5000 ms
     * after the last subscriber leaves, so a subscriber returning within that time reuses it.
     * Until both sources have emitted, readers see ViewState.empty.
     */
    val viewState: StateFlow<ViewState> =
        combine(
            getPrileRioFeatureEnabledUseCase.observeAlarmSetting(),
            getAlarmSettingsUseCase.getAllAlarms(),
        ) { featureEnabled, alarms ->
            ViewState(featureEnabled, alarms, args.onboardingMode)
        }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                ViewState.empty
            )

    /**
     * Holds only the latest effect, starting at null, so a newer effect replaces one that has not
     * yet been read.
     */
    private val _effect = MutableStateFlow<EventWrapper<Effect>?>(null)
    val effect: StateFlow<EventWrapper<Effect>?> = _effect

    data class ViewState(
        val featureEnabled: Boolean,
        val alarms: List<AlarmSetting>,
        val onboardingMode: Boolean
    ) {
        companion object {
            val empty =
                ViewState(
                    featureEnabled = false,
                    alarms = emptyList(),
                    onboardingMode = false
                )
        }
    }

    sealed interface Effect {
        data object RequirePermission : Effect
    }

    /**
     * Stores the feature flag first, then either cancels all alarms or
     * prepares the default alarms and reschedules them.
     */
    private fun updateFeatureEnabled(enabled: Boolean) {
        viewModelScope.launch {
            // This runs before the alarm calls, so the stored flag changes even if a later call in
            // this coroutine fails.
            updatePrileRioFeatureEnabledUseCase(enabled)

            if (!enabled) {
                cancelAllStudyAlarmsUseCase()
                return@launch
            }

            prepareDefaultStudyAlarmsUseCase()
            rescheduleAllStudyAlarmsUseCase()
        }
    }

    private fun updateAlarmEnabled(id: Long, enabled: Boolean) {
        viewModelScope.launch {
            updatePrileRioEnabledUseCase(id, enabled)
        }
    }

    /**
     * Each change launches its own coroutine, so two quick edits to the same alarm are not ordered
     * against each other.
     */
    private fun updateAlarmTime(id: Long, time: n_2) {
        viewModelScope.launch {
            updatePrileRioTimeUseCase(id, time)
        }
    }

    /**
     * Only true has an effect, and no permission check is made here, unlike in onFeatureToggled.
     */
    fun enableFeature(enabled: Boolean) {
        if (enabled) {
            updateFeatureEnabled(true)
        }
    }

    fun onFeatureToggled(enabled: Boolean, permissionGranted: Boolean) {
        if (enabled) {
            if (permissionGranted) {
                updateFeatureEnabled(true)
            } else {
                // The flag is not saved on this path, so the feature stays off until a call
                // arrives with permission granted.
                _effect.value = EventWrapper(Effect.RequirePermission)
            }
        } else {
            updateFeatureEnabled(false)
        }
    }

    fun onAlarmToggle(id: Long, enabled: Boolean) {
        updateAlarmEnabled(id, enabled)
    }

    fun onAlarmTimeChange(id: Long, time: n_2) {
        updateAlarmTime(id, time)
    }
}
