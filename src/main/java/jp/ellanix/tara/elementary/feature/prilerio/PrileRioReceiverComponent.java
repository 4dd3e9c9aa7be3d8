package jp.ellanix.tara.elementary.feature.prilerio;

/**
 * Fills the injected fields of the reschedule receiver.
 */
public interface PrileRioReceiverComponent {

    void inject(RescheduleAllStudyAlarmsBroadcastReceiver receiver);
}
