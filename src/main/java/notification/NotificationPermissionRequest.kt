package notification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment

/** Request code of the notification permission request made from a fragment. */
const val NOTIFICATION_PERMISSION_REQUEST_CODE = 1001

/**
 * Asks for the notification permission (written from HomeFragment's guide dialog): a runtime
 * permission only from API 33; before that notifications are allowed and nothing is asked.
 */
fun requestNotificationPermission(fragment: Fragment) {
    // Below API 33 nothing is requested, so no permission result is ever delivered and callers
    // must not wait for one. The answer arrives in the fragment's own result callback.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        fragment.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST_CODE)
    }
}

/** Whether [requestCode]'s answer is the notification permission granted. */
fun handleNotificationPermissionResult(fragment: Fragment, requestCode: Int, grantResults: IntArray): Boolean =
    requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE &&
        grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
