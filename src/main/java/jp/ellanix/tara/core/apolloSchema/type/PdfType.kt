/*
 * Maps PDF kind strings such as TEXT and ANSWER_SHEET to constants, with UNKNOWN__ as the
 * fallback.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class PdfType(val rawValue: String) {
    TEXT("TEXT"),
    ANSWER("ANSWER"),
    REVISION("REVISION"),
    ANSWER_TEXT("ANSWER_TEXT"),
    ANSWER_SHEET("ANSWER_SHEET"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The name list given here leaves out UNKNOWN__ and holds only the five declared kinds.
         */
        private val typeDescriptor: u_2 = u_2(
            "PdfType",
            listOf("TEXT", "ANSWER", "REVISION", "ANSWER_TEXT", "ANSWER_SHEET")
        )

        /**
         * The whole string must match, so "ANSWER" never resolves to ANSWER_TEXT or ANSWER_SHEET,
         * and "answer" falls to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): PdfType = PdfType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
