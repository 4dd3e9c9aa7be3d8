/*
 * Kotlin form of LessonProgressStatus (completed, mastered); getRawValue and fromRawValue convert
 * constants to and from their schema strings.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class LessonProgressStatus private constructor(
    private val rawValue: String,
) {
    completed("completed"),
    mastered("mastered"),
    UNKNOWN__("UNKNOWN__"),
    ;

    fun getRawValue(): String = rawValue

    companion object {
        private val typeInfo: EnumType =
            EnumType(
                "LessonProgressStatus",
                listOf(
                    "completed",
                    "mastered",
                ),
            )

        /**
         * Searches entries for an exact, case-sensitive match; any unmatched string, for example
         * "Completed", yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): LessonProgressStatus = entries.find { it.getRawValue() == rawValue } ?: UNKNOWN__
    }
}
