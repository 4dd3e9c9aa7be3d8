/*
 * Maps the review label strings not_started, repeat and weak to constants, with UNKNOWN__ for
 * unmatched strings.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class ReviewSolmeRaLabelCode(val rawValue: String) {
    not_started("not_started"),
    repeat("repeat"),
    weak("weak"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "ReviewSolmeRaLabelCode",
            listOf("not_started", "repeat", "weak")
        )

        /**
         * Scans entries with a case-sensitive comparison, so "weak" gives weak and "Weak" gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ReviewSolmeRaLabelCode = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
