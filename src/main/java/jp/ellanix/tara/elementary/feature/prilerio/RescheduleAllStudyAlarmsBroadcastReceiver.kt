package jp.ellanix.tara.elementary.feature.prilerio

import android.content.Context
import android.content.Intent
import app.alarm.usecase.RescheduleAlarms
import app.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RescheduleAllStudyAlarmsBroadcastReceiver: PrileRioReceiverBase() {

    // region inject
    @Inject
    lateinit var rescheduleAllEnabledAlarmsUseCase: RescheduleAlarms
    // endregion

    // region fields
    private val scope = CoroutineScope(SupervisorJob())
    // endregion

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class runs first, because the injected use case is only read after this call.
        super.onReceive(context, intent)
        // BOOT_COMPLETEDもしくはMY_PACKAGE_REPLACEDが来たら、アラームを設定する
        if (
            intent?.action == Intent.ACTION_BOOT_COMPLETED ||
            intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED
        ) {
            Logger.errorReporter.log("端末が再起動もしくはアプリがアップデートされたためアラームを再設定します。action: ${intent?.action}")
            // The receiver returns before the coroutine finishes, and the SupervisorJob keeps one
            // failed run from cancelling the scope. goAsync keeps the process alive until finish.
            val pendingResult = goAsync()
            scope.launch {
                try {
                    rescheduleAllEnabledAlarmsUseCase()
                    Logger.errorReporter.log("アラームの再設定が完了しました")
                } finally {
                    pendingResult.finish()
                }
            }
        }
    }
}
