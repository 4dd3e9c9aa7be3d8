/*
 * Maps the two term-code strings to constants, and UNKNOWN__ stands for any other string the
 * lookup receives.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class AlnoVioTermCodeEnum(val rawValue: String) {
    semester("semester"),
    trimester("trimester"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "AlnoVioTermCodeEnum",
            listOf("semester", "trimester")
        )

        /**
         * "trimester" gives trimester, while "quarter" matches no rawValue and gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AlnoVioTermCodeEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
