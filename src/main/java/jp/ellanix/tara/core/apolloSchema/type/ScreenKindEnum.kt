/*
 * Maps the screen-kind strings elementary and junior_high to constants, plus UNKNOWN__ for any
 * other value.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class ScreenKindEnum(val rawValue: String) {
    elementary("elementary"),
    junior_high("junior_high"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "ScreenKindEnum",
            listOf("elementary", "junior_high")
        )

        /**
         * "junior_high" matches, but "junior-high" differs by one character and gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ScreenKindEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
