/*
 * Assigns the given RescheduleAlarms straight to the receiver's rescheduleAllEnabledAlarmsUseCase
 * field; a null argument is stored as is.
 */
package jp.ellanix.tara.elementary.feature.prilerio;

import app.alarm.usecase.RescheduleAlarms;

public abstract class PrileRioReceiverInjector {

    public static void injectScheduler(RescheduleAllStudyAlarmsBroadcastReceiver $this$injectScheduler, RescheduleAlarms rescheduleAlarms) {

        $this$injectScheduler.rescheduleAllEnabledAlarmsUseCase = rescheduleAlarms;
    }
}
