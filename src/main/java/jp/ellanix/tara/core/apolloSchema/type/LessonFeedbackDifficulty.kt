/*
 * Mirrors the LessonFeedbackDifficulty schema enum with constants easy, hard and medium in that
 * order, so ordinals give easy 0, hard 1 and medium 2 rather than a difficulty ranking.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class LessonFeedbackDifficulty private constructor(
    private val rawValue: String,
) {
    easy("easy"),
    hard("hard"),
    medium("medium"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * UNKNOWN__ stays out of this three-value schema list.
         */
        private val typeInfo: EnumType =
            EnumType(
                "LessonFeedbackDifficulty",
                listOf(
                    "easy",
                    "hard",
                    "medium",
                ),
            )
    }
}
