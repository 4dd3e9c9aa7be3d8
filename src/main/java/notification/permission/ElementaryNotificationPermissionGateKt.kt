/*
 * Gates on the notification permission. On Android 13 and later, a view model reports whether the
 * permission needs handling. A dialog's OK button then logs an analytics event and launches the
 * system request, and onResult runs once the outcome is known. Older versions call onResult right
 * away.
 */
package notification.permission

import analytics.AnalyticsEvent
import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elementary.ui.rememberClickHandler as rememberClickHandler0
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

/**
 * 通知許可ダイアログを表示するゲートです．
 *
 * Android SDK Level 32以下の端末では通知許可ダイアログを表示せず，[onResult]を実行します．
 *
 * @param enabled 通知許可ダイアログに渡される値．
 * @param onResult 通知許可の処理が完了したときに実行されます．
 */
@Composable
public fun ElementaryNotificationPermissionGate(enabled: Boolean, onResult: () -> Unit = { }) {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		InnerElementaryNotificationPermissionGate(enabled, onResult)
	} else {
		// Calls onResult once after entering composition instead of during every recomposition.
		LaunchedEffect(Unit) {
			onResult()
		}
	}
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun InnerElementaryNotificationPermissionGate(enabled: Boolean, onResult: () -> Unit, viewModel: NotificationPermissionViewModel = hiltViewModel()) {
	val state by viewModel.state.collectAsStateWithLifecycle()
	// Set when the permission callback has already called onResult, so the effect below does not
	// call it a second time once the status becomes granted.
	var resultReported by remember { mutableStateOf(false) }
	val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { isGranted: Boolean ->
		viewModel.onRequestNotificationPermissionCompleted(isGranted)
		resultReported = true
		onResult()
	}
	// 復帰またはアプリ起動が完了していれば，通知許可を処理すべきかを判定します．
	LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
		// Reloads on every resume, so changes made while the app was in the background are picked
		// up.
		viewModel.loadShouldHandleNotificationPermission()
	}

	// 判定が完了するまでは何も表示しません．
	val shouldHandleNotificationPermission = state.shouldHandleNotificationPermission ?: return
	if (permissionState.status.isGranted || !shouldHandleNotificationPermission) {
		LaunchedEffect(Unit) {
			if (!resultReported) {
				onResult()
			}
		}
		return
	}

	// Saveable, so after OK the dialog stays hidden across configuration changes while the system
	// request is showing.
	var showDialog by rememberSaveable { mutableStateOf(true) }
	if (showDialog) {
		val viewClickHandler0 = rememberClickHandler0(
			AnalyticsEvent(
				component = FirebaseAnalyticsComponent.BUTTON,
				act = "notification-permission-dialog-ok",
			)
		) {
			permissionState.launchPermissionRequest()
			showDialog = false
		}
		NotificationPermissionDialog(
			isParentStyle = enabled,
			onClickDone = viewClickHandler0,
		)
	}
}
