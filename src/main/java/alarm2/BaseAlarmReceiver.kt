package alarm2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import jp.ellanix.tara.elementary.feature.prilerio.alarm.AlarmBroadcastReceiver

/**
 * Hilt base of [AlarmBroadcastReceiver] (what Hilt's Gradle plugin would generate, written like the
 * first commit's PrileRioReceiverBase): fills the injected fields when a broadcast arrives.
 */
abstract class BaseAlarmReceiver : BroadcastReceiver() {
    // Installed as a Hilt entry point (@EntryPoint @InstallIn(SingletonComponent::class)) once the
    // launcher's LauncherIntentProvider has its binding: until then Hilt cannot fill the receiver.
    interface Injector {
        fun inject(receiver: AlarmBroadcastReceiver)
    }

    @Volatile
    private var injected = false

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!injected && context != null) {
            synchronized(this) {
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as Injector)
                        .inject(this as AlarmBroadcastReceiver)
                    injected = true
                }
            }
        }
    }
}
