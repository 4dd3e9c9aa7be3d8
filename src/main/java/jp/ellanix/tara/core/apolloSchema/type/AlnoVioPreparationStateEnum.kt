/*
 * Maps the preparation-state strings to constants whose rawValue matches each string exactly, and
 * adds UNKNOWN__ for any other string.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class AlnoVioPreparationStateEnum(val rawValue: String) {
    actual_period("actual_period"),
    none("none"),
    preparation_period("preparation_period"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "AlnoVioPreparationStateEnum",
            listOf("actual_period", "none", "preparation_period")
        )

        /**
         * The match is exact and case-sensitive, so "none" gives none and "None" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AlnoVioPreparationStateEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
