/*
 * Turns the study-alarm settings into one parameterized analytics event. toAnalyticsEvent puts the
 * feature flag and the two permission flags first as "true"/"false" strings, then appends one
 * weekday parameter per alarm through toDayParam. Each weekday value is an hour:minute time, or an
 * empty string when the alarm or the whole feature is off.
 */
package prilerio

import java.time.DayOfWeek

import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam

import analytics.AnalyticsEvent
import analytics.ParameterizedEvent

import entity.AlarmEntity

import kotlinx.datetime.LocalTime
import kotlinx.datetime.format
import kotlinx.datetime.format.char

object PrileRioAnalytics {
    val notificationChannel = AnalyticsEvent(
        component = FirebaseAnalyticsComponent.NOTIFICATION,
        act = "study-alarm",
    )

    /**
     * Zero-padded two-digit hour and minute: 7:05 becomes "07:05". Seconds are dropped.
     */
    private val timeFormatter = LocalTime.Format {
        hour()
        char(':')
        minute()
    }

    fun toAnalyticsEvent(
        featureEnabled: Boolean,
        notificationGranted: Boolean,
        alarmsAndRemindersGranted: Boolean,
        alarms: List<AlarmEntity>,
    ): ParameterizedEvent {
        // The alarm pairs follow the list order. Two alarms on the same weekday both appear under
        // the same key.
        return ParameterizedEvent(
            event = FirebaseAnalyticsEvent.ELEMENTARY_STUDY_ALARM_SETTINGS,
            parameters = listOf(
                FirebaseAnalyticsParam.STUDY_ALARM_FEATURE_ENABLED to featureEnabled.toString(),
                FirebaseAnalyticsParam.STUDY_ALARM_NOTIFICATION_GRANTED to notificationGranted.toString(),
                FirebaseAnalyticsParam.STUDY_ALARM_ALARMS_AND_REMINDERS_GRANTED to alarmsAndRemindersGranted.toString(),
            ) + alarms.map { alarm ->
                alarm.toDayParam(featureEnabled)
            },
        )
    }

    fun AlarmEntity.toDayParam(
        featureEnabled: Boolean,
    ): Pair<FirebaseAnalyticsParam, String> {
        // The when covers all seven DayOfWeek values, so it needs no else branch.
        val param = when (repeatOnDayOfWeek) {
            DayOfWeek.MONDAY -> FirebaseAnalyticsParam.STUDY_ALARM_MONDAY_TIME
            DayOfWeek.TUESDAY -> FirebaseAnalyticsParam.STUDY_ALARM_TUESDAY_TIME
            DayOfWeek.WEDNESDAY -> FirebaseAnalyticsParam.STUDY_ALARM_WEDNESDAY_TIME
            DayOfWeek.THURSDAY -> FirebaseAnalyticsParam.STUDY_ALARM_THURSDAY_TIME
            DayOfWeek.FRIDAY -> FirebaseAnalyticsParam.STUDY_ALARM_FRIDAY_TIME
            DayOfWeek.SATURDAY -> FirebaseAnalyticsParam.STUDY_ALARM_SATURDAY_TIME
            DayOfWeek.SUNDAY -> FirebaseAnalyticsParam.STUDY_ALARM_SUNDAY_TIME
        }
        // The weekday key is always sent. With featureEnabled false, or with this alarm disabled,
        // its value is an empty string instead of a time.
        return param to if (featureEnabled && isEnabled) {
            localTime.format(timeFormatter)
        } else {
            ""
        }
    }
}
