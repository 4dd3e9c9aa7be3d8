package app.coursedetail.ui

import android.Manifest
import jp.ellanix.tara.original.feature.coursedetail.CourseDetailFragment

private val storagePermissions =
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

// Request code 0 is the storage permission request issued below.
internal fun CourseDetailFragment.onPermissionResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    if (requestCode == 0) {
        // When the permission is denied, the screen reloads instead of downloading.
        if (Ye.a_2.d(*grantResults)) {
            downloadPdfFile()
        } else {
            reload()
        }
    }
}

internal fun CourseDetailFragment.requestStoragePermission() {
    val requiredContext = requireActivity()
    // When the permission is already held, the download starts at once without showing a prompt.
    if (Ye.a_2.b(requiredContext, *storagePermissions)) {
        downloadPdfFile()
    } else {
        requestPermissions(storagePermissions, 0)
    }
}
