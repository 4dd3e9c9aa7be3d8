/*
 * Kotlin form of MissionStatus with four schema values; getRawValue and fromRawValue convert
 * between constants and schema strings.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class MissionStatus private constructor(
    private val rawValue: String,
) {
    completed_confirmed("completed_confirmed"),
    completed_not_confirmed("completed_not_confirmed"),
    locked("locked"),
    /**
     * The backticks quote open, a Kotlin modifier keyword; the raw value stays plain "open".
     */
    `open`("open"),
    UNKNOWN__("UNKNOWN__"),
    ;

    fun getRawValue(): String = rawValue

    companion object {
        private val typeInfo: EnumType =
            EnumType(
                "MissionStatus",
                listOf(
                    "completed_confirmed",
                    "completed_not_confirmed",
                    "locked",
                    "open",
                ),
            )

        /**
         * Exact match over entries; "OPEN" or any other unmatched string gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): MissionStatus = entries.find { it.getRawValue() == rawValue } ?: UNKNOWN__
    }
}
