/*
 * Mirrors the LessonFeedbackAmount schema enum as lowercase constants large, medium and small,
 * plus UNKNOWN__; constant names match the schema strings, case included.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class LessonFeedbackAmount private constructor(
    private val rawValue: String,
) {
    large("large"),
    medium("medium"),
    small("small"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Three schema values; UNKNOWN__ is not among them.
         */
        private val typeInfo: EnumType =
            EnumType(
                "LessonFeedbackAmount",
                listOf(
                    "large",
                    "medium",
                    "small",
                ),
            )
    }
}
