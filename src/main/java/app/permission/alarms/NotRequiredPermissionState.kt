package app.permission.alarms

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/**
 * A permission the device doesn't ask for (written from its caller: exact alarms below Android 12):
 * always granted, and asking for it does nothing.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal object NotRequiredPermissionState : PermissionState {
    override val permission: String = ""
    /**
     * Always Granted, so callers never reach request or rationale UI, and launchPermissionRequest
     * has nothing to do.
     */
    override val status: PermissionStatus = PermissionStatus.Granted
    override fun launchPermissionRequest() {}
}
