/*
 * Holds what a PDF download needs and derives a file name from the last path segment of the URL.
 */
package app.common.util

import android.net.Uri
import jp.ellanix.tara.core.apolloSchema.type.PdfType

/**
 * PDFダウンロードに必要な情報を保持するクラス
 */
data class PdfDownloadInfo(
    val pdfType: PdfType,
    val pdfUrl: String,
    val fileName: String,
    val lessonSessionId: String? = null,
) {
    /**
     * Null when the parsed URL has no path segments.
     */
    val pdfFileNameFromUrl: String?
        get() {
            return Uri.parse(pdfUrl)
                .lastPathSegment
        }
}
