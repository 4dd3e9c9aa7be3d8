/*
 * Holds the SCHEDULE_EXACT_ALARM status in Compose snapshot state, so composables that read status
 * recompose when refresh() writes a new value. The status is read once at construction and again
 * only when refresh() is called. launchPermissionRequest asks for nothing itself: it runs whatever
 * callback the owner installed, which is a no-op until then.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.permission.alarms

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import permission.AlarmPermissions as SystemPermissionChecker

/**
 * android.Manifest.permission.SCHEDULE_EXACT_ALARM permission state observer
 */
@RequiresApi(Build.VERSION_CODES.S)
@Stable
internal class ExactAlarmPermissionState(private val context: Context) : PermissionState {
    internal var callback: () -> Unit = DefaultCallback
    override val permission: String = android.Manifest.permission.SCHEDULE_EXACT_ALARM
    /**
     * The initializer runs computeStatus during construction, using the constructor's context.
     */
    private val state: MutableState<PermissionStatus> = mutableStateOf(computeStatus())

    override var status: PermissionStatus
        get() = state.value
        set(value) {
            state.value = value
        }

    override fun launchPermissionRequest() {
        callback()
    }

    private fun computeStatus(): PermissionStatus {
        // Denied(false) reports that no rationale should be shown.
        return if (SystemPermissionChecker.isAlarmsAndRemindersGranted(context)) PermissionStatus.Granted else PermissionStatus.Denied(false)
    }

    fun refresh() {
        status = computeStatus()
    }

    object DefaultCallback : () -> Unit {
        override fun invoke() {}
    }
}
