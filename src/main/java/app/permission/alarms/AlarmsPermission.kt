/*
 * Exposes an exact-alarm permission state for Compose. On API 31 and above it wraps
 * ExactAlarmPermissionState, re-reads its status on each resume while it is not granted, and makes
 * launchPermissionRequest open the system exact-alarm settings screen. Below 31 it returns
 * NotRequiredPermissionState instead. The settings-opening callback is installed by a
 * DisposableEffect and reset to a no-op when that effect leaves composition.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.permission.alarms

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

fun openExactAlarmSettings(
    context: Context,
) {
    startExactAlarmSettings(context)
}

private fun startExactAlarmSettings(
    context: Context,
) {
    val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
    context.startActivity(intent)
}

@Composable
fun rememberAlarmsAndRemindersPermissionState(): PermissionState {
    // The value 31 matches the RequiresApi(S) level demanded by the helper and the state class.
    return if (Build.VERSION.SDK_INT >= 31) {
        rememberAlarmsAndRemindersPermissionStateApi31()
    } else {
        NotRequiredPermissionState
    }
}

@Composable
@RequiresApi(Build.VERSION_CODES.S)
private fun rememberAlarmsAndRemindersPermissionStateApi31(): ExactAlarmPermissionState {
    val context       = LocalContext.current
    val state         = remember { ExactAlarmPermissionState(context) }
    val openSettings = { openExactAlarmSettings(context) }
    // Once the status is Granted, later resumes skip the check entirely.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (!state.status.isGranted) {
            state.refresh()
        }
    }
    // Keyed on the remembered state, so the callback is set once per entry into composition. After
    // dispose, launchPermissionRequest does nothing.
    DisposableEffect(state) {
        state.callback = openSettings
        return@DisposableEffect ResetAlarmCallbackResult(state)
    }
    return state
}

private class ResetAlarmCallbackResult(private val state: ExactAlarmPermissionState) : DisposableEffectResult {
    override fun dispose() {
        state.callback = NoOpAlarmCallback
    }
}

private object NoOpAlarmCallback : () -> Unit {
    override fun invoke() {}
}
