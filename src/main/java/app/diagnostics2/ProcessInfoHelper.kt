/*
 * Builds ProcessDetails records about this app's processes for crash reports. getRunningProcesses
 * asks ActivityManager for processes sharing the app's uid and marks the one named like the
 * application's process as default. getCurrentProcess picks the entry with this pid, else builds
 * one from the platform-reported name with importance 0 and the default flag false.
 */
package app.diagnostics2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.CrashReport.Session.Event.Application.ProcessDetails

object ProcessInfoHelper {
    /**
     * Same as buildProcessInfo, with isDefaultProcess left false.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int): ProcessDetails {
        return buildProcessInfo(processName, pid, importance)
    }

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): ProcessDetails = ProcessDetails.builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setDefaultProcessState(isDefaultProcess)
        .build()

    fun getRunningProcesses(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val appProcessName = context.applicationInfo.processName
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or a null process list gives an empty result, which sends
        // getCurrentProcess to its fallback.
        return (manager?.runningAppProcesses ?: emptyList()).filterNotNull().filter { processInfo ->
            // Ensure we only get processes running under this uid.
            processInfo.uid == uid
        }.map { processInfo ->
            ProcessDetails.builder()
                .setProcessName(processInfo.processName)
                .setPid(processInfo.pid)
                .setImportance(processInfo.importance)
                .setDefaultProcessState(processInfo.processName == appProcessName)
                .build()
        }
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()
        val runningProcesses = getRunningProcesses(context)

        return runningProcesses.find { it.pid == pid } ?: buildProcessInfo(currentProcessName(), pid)
    }

    private fun currentProcessName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else {
            // Before API 33 the name comes from Application.getProcessName, with an empty string
            // substituted when that returns null.
            Application.getProcessName() ?: ""
        }
    }
}
