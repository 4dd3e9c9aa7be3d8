/*
 * Finds this package's process exit records that are newer than a stored timestamp, skipping user
 * stops, user requests and the app's own exit. Each record is wrapped as an exception and handed
 * to a_2.a.c. The newest timestamp among them is then saved, so a later call skips those records.
 * reportExitInfos launches this work on a scope owned by the object, so it returns before the
 * reporting finishes. The stored timestamp is the only state that carries over between calls.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import df.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Reports the app exit infos recorded since the last reported one and remembers
 * the newest reported timestamp.
 */
class ExitInfoReporter(
    private val context: Context,
    private val preferenceStore: UserPreferencesRepository,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later launches can still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob())

    companion object {
        /**
         * Exit reasons that are not reported.
         */
        private val IGNORED_REASONS =
            listOf(
                ApplicationExitInfo.REASON_USER_STOPPED,
                ApplicationExitInfo.REASON_USER_REQUESTED,
                ApplicationExitInfo.REASON_EXIT_SELF,
            )
    }

    /**
     * Gets the [ApplicationExitInfo] newer than the last reported one, without the ignored reasons.
     */
    private suspend fun queryExitInfos(): List<ApplicationExitInfo> {
        val activityManager = context.getSystemService(ActivityManager::class.java)
        // Defaults to 0 when nothing is stored, so the first run reports every record that is not
        // ignored.
        val lastReportedTime = preferenceStore.observe(PrefKey.LastReportedAppExitTimeMillisKey, 0L).first()
        // A pid of 0 and a maxNum of 0 request all recorded exits for the package. The strict >
        // drops the record whose time was already saved.
        return activityManager!!
            .getHistoricalProcessExitReasons(context.packageName, 0, 0)
            .filter { exitInfo -> exitInfo.timestamp > lastReportedTime && exitInfo.reason !in IGNORED_REASONS }
    }

    fun reportExitInfos() {
        scope.launch {
            val unreportedExitInfos = queryExitInfos()
            unreportedExitInfos.forEach { exitInfo ->
                a_2.a.c(ExitInfoException.fromExitInfo(exitInfo))
            }
            if (unreportedExitInfos.isNotEmpty()) {
                // Takes the largest timestamp, not the last in list order; records at 500 and 300
                // store 500.
                val newLastReportedTime = unreportedExitInfos.maxOf { it.timestamp }
                preferenceStore.update(PrefKey.LastReportedAppExitTimeMillisKey, newLastReportedTime)
            }
        }
    }

    /**
     * Overrides message as a non-null String, so it returns the built text.
     */
    private class ExitInfoException(private val _message: String): Exception(_message) {
        override val message: String
            get() = _message

        companion object {
            fun fromExitInfo(exitInfo: ApplicationExitInfo): ExitInfoException {
                return ExitInfoException("App exit info: " +
                        "--processName:${exitInfo.processName}, " +
                        "--reason:${exitInfo.reason}, " +
                        "--description:${exitInfo.description}, " +
                        "--timestamp:${exitInfo.timestamp}"
                )
            }
        }
    }

}
