/*
 * Collects the current study-alarm state and logs it as one analytics event. It reads both
 * permission checks, takes one value from each settings flow, and passes everything to
 * PrileRioAnalytics.toAnalyticsEvent.
 */
package prilerio

import android.content.Context

import permission.AlarmPermissions

import app.alarm.usecase.GetAllAlarms
import app.alarm.usecase.ObserveAlarmSetting

import jp.ellanix.tara.core.logger.AnalyticsLogger.logParameterizedEvent

import kotlinx.coroutines.flow.first

import reporting.AlarmReporter

class PrileRioReporter(
    private val context: Context,
    private val getPrileRioFeatureEnabledUseCase: ObserveAlarmSetting,
    private val getAlarmSettingsUseCase: GetAllAlarms,
) : AlarmReporter {

    override suspend fun reportAlarmSettings() {
        val notificationGranted = AlarmPermissions.isNotificationGranted(context)
        val alarmsAndRemindersGranted = AlarmPermissions.isAlarmsAndRemindersGranted(context)
        // first() suspends until the flow emits, then uses only that one value rather than
        // observing later changes.
        val featureEnabled = getPrileRioFeatureEnabledUseCase.observeAlarmSetting().first()
        val alarms = getAlarmSettingsUseCase.getAllAlarms().first()

        val analyticsEvent = PrileRioAnalytics.toAnalyticsEvent(
            featureEnabled = featureEnabled,
            notificationGranted = notificationGranted,
            alarmsAndRemindersGranted = alarmsAndRemindersGranted,
            alarms = alarms,
        )

        // Logging happens only after every input above has been read.
        logParameterizedEvent(analyticsEvent)
    }
}
