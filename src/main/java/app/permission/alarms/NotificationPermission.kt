/*
 * Exposes a notification permission state for Compose, with no API-level branch, so every caller
 * gets a NotificationPermissionState. Its status is re-read on each resume while not granted.
 * launchPermissionRequest opens this app's notification settings screen through a callback set in
 * a DisposableEffect. When the effect is disposed, the callback is reset to a no-op.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.permission.alarms

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

fun openNotificationSettings(
    context: Context,
) {
    startNotificationSettings(context)
}

private fun startNotificationSettings(
    context: Context,
) {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
    // EXTRA_APP_PACKAGE makes the settings screen open on this app's own page rather than a
    // general list.
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    context.startActivity(intent)
}

@Composable
fun rememberNotificationPermissionState(): PermissionState {
    val context       = LocalContext.current
    val state         = remember { NotificationPermissionState(context) }
    val openSettings  = { openNotificationSettings(context) }
    // Resuming after the user returns from settings is what picks up a newly granted status; a
    // Granted status is not re-read.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (!state.status.isGranted) {
            state.refresh()
        }
    }

    // Keyed on the remembered state. After disposal, launchPermissionRequest calls the no-op.
    DisposableEffect(state) {
        state.callback = openSettings
        return@DisposableEffect ResetCallbackResult(state)
    }

    return state
}

private class ResetCallbackResult(private val state: NotificationPermissionState) : DisposableEffectResult {
    override fun dispose() {
        state.callback = NoOpCallback
    }
}

private object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
