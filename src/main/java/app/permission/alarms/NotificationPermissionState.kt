/*
 * Keeps the notification status in Compose snapshot state, reading it at construction and again on
 * each refresh(). Writing status triggers recomposition of readers. Requesting the permission only
 * runs the installed callback, which does nothing by default.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.permission.alarms

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import permission.AlarmPermissions as SystemPermissionChecker

/**
 * Notification permission state observer
 */
@Stable
internal class NotificationPermissionState(private val context: Context) : PermissionState {
    internal var callback: () -> Unit = DefaultCallback
    override val permission: String = ""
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
        // Denied(false) means no rationale is offered; the status is either Granted or this one
        // value.
        return if (SystemPermissionChecker.isNotificationGranted(context)) PermissionStatus.Granted else PermissionStatus.Denied(false)
    }

    fun refresh() {
        status = computeStatus()
    }

    object DefaultCallback : () -> Unit {
        override fun invoke() {}
    }
}
