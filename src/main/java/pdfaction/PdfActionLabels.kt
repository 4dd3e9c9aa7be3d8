package pdfaction

import jp.ellanix.tara.core.apolloSchema.type.PdfType

/**
 * The action label a PDF menu entry logs (written from its caller, course detail's menu): the
 * type's name in the lower-case, hyphenated form of the screen's other actions, e.g. ANSWER_SHEET
 * gives "answer-sheet".
 */
object PdfActionLabels {
    /**
     * Kotlin's lowercase() ignores the device locale, so the label is the same on every device.
     */
    fun labelOf(pdfType: PdfType): String = pdfType.rawValue.lowercase().replace('_', '-')
}
