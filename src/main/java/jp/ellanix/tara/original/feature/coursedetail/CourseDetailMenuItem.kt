/*
 * Enumerates the course detail menu items: five PDF variants and a credit item.
 */
package jp.ellanix.tara.original.feature.coursedetail

internal enum class CourseDetailMenuItem {
    PdfText,
    PdfAnswer,
    PdfRevision,
    PdfAnswerText,
    PdfAnswerSheet,
    Credit,
}
