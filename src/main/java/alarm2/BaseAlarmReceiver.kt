package alarm2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import dagger.hilt.components.SingletonComponent
import jp.ellanix.tara.elementary.feature.prilerio.alarm.AlarmBroadcastReceiver

/**
 * Hilt base of [AlarmBroadcastReceiver] (what Hilt's Gradle plugin would generate, written like the
 * first commit's PrileRioReceiverBase): fills the injected fields when a broadcast arrives.
 */
abstract class BaseAlarmReceiver : BroadcastReceiver() {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(receiver: AlarmBroadcastReceiver)
    }

    @Volatile
    private var injected = false

    override fun onReceive(context: Context?, intent: Intent?) {
        // The volatile flag lets later broadcasts skip the lock. With a null context nothing is
        // injected and the flag stays false, so the next broadcast tries again.
        if (!injected && context != null) {
            synchronized(this) {
                // Checked again under the lock, so two broadcasts arriving together inject only
                // once.
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as Injector)
                        .inject(this as AlarmBroadcastReceiver)
                    injected = true
                }
            }
        }
    }
}
