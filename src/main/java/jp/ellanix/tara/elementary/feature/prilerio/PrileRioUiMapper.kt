/*
 * Maps a stored alarm entity to the AlarmConfig that the UI uses.
 */
package jp.ellanix.tara.elementary.feature.prilerio

import alarm2.AlarmConfig
import entity.AlarmEntity

fun AlarmEntity.toUiModel() = AlarmConfig(
    repeatDaysOfWeek = this.repeatOnDayOfWeek,
    triggerTime = this.localTime
)
