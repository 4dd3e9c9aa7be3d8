/*
 * Gates PDF downloads in LearningActivity on write-storage permission. The request downloads at
 * once if permission is already held, and otherwise asks for it. The result handler then downloads
 * or reports denial.
 */
package app.karte.support

import android.Manifest
import androidx.core.app.ActivityCompat
import jp.ellanix.tara.student.feature.learn.LearningActivity
import permissioncheck.PermissionChecks

private val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun LearningActivity.handleStoragePermissionResult(
    requestCode: Int,
    grantResults: IntArray,
) {
    // Request code 0 is the one used by requestStoragePermission.
    when (requestCode) {
        // Results for any other request code are ignored here.
        0 -> if (PermissionChecks.allGranted(*grantResults)) {
            downloadPdf()
        } else {
            onPdfStorageDenied()
        }
    }
}

fun LearningActivity.requestStoragePermission() {
    if (PermissionChecks.hasPermissions(this, *storagePermissions)) {
        downloadPdf()
    } else {
        ActivityCompat.requestPermissions(this, storagePermissions, 0)
    }
}
