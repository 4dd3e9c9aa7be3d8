/*
 * Handles storage permission for CourseDetailFragment: requestStoragePermission calls
 * startPdfDownload at once if WRITE_EXTERNAL_STORAGE is held, else requests it; onPermissionResult
 * starts the download when every result is granted and calls reload otherwise.
 */
package app.coursedetail.ui

import android.Manifest
import permissioncheck.PermissionChecks
import jp.ellanix.tara.original.feature.coursedetail.CourseDetailFragment

private val storagePermissions =
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

// Request code 0 is the storage permission request issued below.
internal fun CourseDetailFragment.onPermissionResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    if (requestCode == 0) {
        if (PermissionChecks.allGranted(*grantResults)) {
            startPdfDownload()
        } else {
            reload()
        }
    }
}

internal fun CourseDetailFragment.requestStoragePermission() {
    val requiredContext = requireActivity()
    if (PermissionChecks.hasPermissions(requiredContext, *storagePermissions)) {
        startPdfDownload()
    } else {
        requestPermissions(storagePermissions, 0)
    }
}
