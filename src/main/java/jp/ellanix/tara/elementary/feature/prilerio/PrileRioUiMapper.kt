package jp.ellanix.tara.elementary.feature.prilerio

import alarm2.AlarmConfig
import model.AlarmEntity

/**
 * Copies only the repeat days and trigger time. Other entity fields are dropped.
 */
fun AlarmEntity.toUiModel() = AlarmConfig(
    repeatDaysOfWeek = this.repeatDaysOfWeek,
    triggerTime = this.triggerTime
)
