/*
 * Checks on every return to the foreground whether the app must be updated, and opens the matching
 * screen. onStart cancels the previous check and, unless the launcher activity is on top, starts a
 * fresh collection of the repository's instruction flag in a private scope. Failures are retried
 * with delays taken from OctoberLeaves; if they persist, the launcher opens instead. Each true
 * flag opens ForceUpdateActivity.
 */
package jp.ellanix.tara.launch.forceUpdateCheck

import android.app.ActivityManager
import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.CheckAppInstructionRepository
import app.logging.Logger
import app.display.OctoberLeaves
import jp.ellanix.tara.launch.LauncherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

class ForceUpdateChecker(
    private val application: Application,
    private val checkAppInstructionRepository: CheckAppInstructionRepository,
) : DefaultLifecycleObserver {
    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later onStart calls can
     * still launch into it.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())

    private var updateCheckJob: Job? = null

    private val isLauncherOnTop: Boolean
        get() {
            // Throws if the system returns no ActivityManager.
            val manager = checkNotNull(
                ContextCompat.getSystemService(application, ActivityManager::class.java),
            )
            // With no task or no top activity the class name is null, so the result is false and
            // the check runs.
            val taskFirst = manager.appTasks.firstOrNull()
            val topActivityClassName = taskFirst?.taskInfo?.topActivity?.className
            return topActivityClassName == LauncherActivity::class.java.name
        }

    private fun launchUpdateCheck() {
        updateCheckJob = checkAppInstructionRepository.observeAppInstructionFlag().flow
            .retryWhen { cause, attempt ->
                if (attempt >= 5) return@retryWhen false
                // attempt counts from 0, so failures at attempts 0 to 4 are logged and retried,
                // while the sixth failure skips logging and reaches catch.
                Logger.errorReporter.error(cause)
                delay(OctoberLeaves.retryDelayMillis(attempt))
                return@retryWhen true
            }
            .catch {
                // 万が一, 強制アップデートチェックに失敗した場合,
                // ForceUpdateActivity では無く Launcher に遷移する.
                application.startActivity(
                    LauncherActivity.createLaunchIntent(application),
                )
            }
            .onEach { needsUpdate ->
                if (needsUpdate) {
                    // catch sits before onEach, so it handles only failures of the flow itself; a
                    // false flag does nothing, and every true emission starts the screen again.
                    application.startActivity(
                        ForceUpdateActivity.createIntent(application),
                    )
                }
            }
            .launchIn(coroutineScope)
    }

    override fun onStart(owner: LifecycleOwner) {
        // 前面に出るときに強制アップデートを確認する
        // ただし Launcher Activity 中は二重に起動しないようにする
        updateCheckJob?.cancel()
        // The cancel happens before this test, so with the launcher on top any running check is
        // stopped and no new one starts.
        if (!isLauncherOnTop) {
            // Every foreground return starts a new check, replacing any earlier one.
            launchUpdateCheck()
        }
    }
}
