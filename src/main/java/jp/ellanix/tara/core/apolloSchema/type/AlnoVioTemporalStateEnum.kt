/*
 * Maps the temporal-state strings current, future and past to constants, with UNKNOWN__ as the
 * fallback for any unmatched input.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class AlnoVioTemporalStateEnum(val rawValue: String) {
    current("current"),
    future("future"),
    past("past"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "AlnoVioTemporalStateEnum",
            listOf("current", "future", "past")
        )

        /**
         * Returns UNKNOWN__ instead of throwing on an unmatched string, so "past" gives past and
         * "PAST" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AlnoVioTemporalStateEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
