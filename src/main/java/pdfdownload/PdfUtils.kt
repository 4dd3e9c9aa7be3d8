/*
 * Helpers for downloading PDFs. One queues a download into the public Downloads folder through the
 * system DownloadManager, one builds the file name, and one picks a label resource for a PDF type.
 * The enqueue helper does not return a result or throw. It reports either the download id or an
 * error through its callbacks.
 */
package pdfdownload

import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.resources.ResourceIds
import jp.ellanix.tara.core.apolloSchema.type.PdfType

fun enqueueDownload(
    manager: DownloadManager?,
    pdfUrl: String,
    filename: String,
    notificationDescription: String,
    onStart: (Long) -> Unit,
    onFailure: (Throwable) -> Unit
) {
    // Exceptions from URI parsing, request setup, enqueue and the null-manager case all reach
    // onFailure. onStart also runs inside this block, so an exception it throws goes to onFailure
    // too.
    runCatching {
        manager
            ?.run {
                val request = DownloadManager.Request(Uri.parse(pdfUrl)).apply {
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setTitle("${filename}.pdf")
                    setDescription(notificationDescription)
                    setMimeType("application/pdf")
                    setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "${filename}.pdf"
                    )
                    // Below API 29 the file is also offered to the media scanner. From 29 on this
                    // deprecated call is skipped.
                    if (Build.VERSION.SDK_INT < 29) {
                        allowScanningByMediaScanner()
                    }
                }
                enqueue(request)
            }
            // A missing DownloadManager is reported through onFailure
            .let { it ?: throw IllegalStateException() }
            .let(onStart)
    }.onFailure(onFailure)
}

fun buildFilename(
    filenamePrefix: String,
    filenameSuffix: String
): String {
    // This matches each ASCII whitespace character and the ideographic space U+3000 singly, so
    // "Math 1" with suffix "B" gives "Math_1_B".
    val regex = "(\\s|\u3000)".toRegex()
    return "${filenamePrefix.replace(regex, "_")}_$filenameSuffix"
}

/**
 * Null, or any type not listed here, falls back to the "other" label.
 */
fun pdfTypeLabelRes(type: PdfType?): Int = when (type) {
    PdfType.TEXT -> ResourceIds.pdfTypeText
    PdfType.ANSWER -> ResourceIds.pdfTypeAnswer
    PdfType.REVISION -> ResourceIds.pdfTypeRevision
    PdfType.ANSWER_TEXT -> ResourceIds.pdfTypeAnswerText
    PdfType.ANSWER_SHEET -> ResourceIds.pdfTypeAnswerSheet
    else -> ResourceIds.pdfTypeOther
}
