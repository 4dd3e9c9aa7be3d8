/*
 * Hilt entry point on the singleton component; PrileRioReceiverBase fetches it and calls inject
 * with its receiver.
 */
package jp.ellanix.tara.elementary.feature.prilerio;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface PrileRioReceiverComponent {

    void inject(RescheduleAllStudyAlarmsBroadcastReceiver receiver);
}
