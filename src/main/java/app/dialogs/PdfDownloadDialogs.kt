/*
 * Three composables show the PDF download complete, error and storage-denied alerts. Each passes
 * its own title and message resource IDs, plus the shared pdfDialogButtonText label ID, to
 * CommonComposables.AlertDialogRes. In every one, the caller's onDismiss goes only to
 * onDismissRequest, while onConfirmRequest gets an empty-bodied object from this package.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import app.elbetia.CommonComposables
import app.resources.ResourceIds

@Composable
fun PdfDownloadCompleteDialog(onDismiss: () -> Unit) {
    CommonComposables.AlertDialogRes(
        titleResId = ResourceIds.pdfDownloadCompleteTitle,
        textResId = ResourceIds.pdfDownloadCompleteMessage,
        confirmButtonTextResId = ResourceIds.pdfDialogButtonText,
        onConfirmRequest = DownloadCompleteDismiss,
        onDismissRequest = onDismiss
    )
}

@Composable
fun PdfDownloadErrorDialog(onDismiss: () -> Unit) {
    CommonComposables.AlertDialogRes(
        titleResId = ResourceIds.pdfDownloadErrorTitle,
        textResId = ResourceIds.pdfDownloadErrorMessage,
        confirmButtonTextResId = ResourceIds.pdfDialogButtonText,
        onConfirmRequest = DownloadErrorDismiss,
        onDismissRequest = onDismiss
    )
}

/**
 * Same shape as the two dialogs above; only the title, message and confirm object differ.
 */
@Composable
fun PdfDownloadStorageDeniedDialog(onDismiss: () -> Unit) {
    CommonComposables.AlertDialogRes(
        titleResId = ResourceIds.pdfDownloadStorageDeniedTitle,
        textResId = ResourceIds.pdfDownloadStorageDeniedMessage,
        confirmButtonTextResId = ResourceIds.pdfDialogButtonText,
        onConfirmRequest = StorageDeniedDismiss,
        onDismissRequest = onDismiss
    )
}
