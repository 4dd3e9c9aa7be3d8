/*
 * Mirrors the LessonContentAdaptiveExerciseCategory schema enum, with constants Correct and
 * Incorrect whose rawValue matches their names exactly, capitals included.
 */
package jp.ellanix.tara.core.apolloSchema.type

import com.apollographql.apollo.api.EnumType

enum class LessonContentAdaptiveExerciseCategory private constructor(
    private val rawValue: String,
) {
    Correct("Correct"),
    Incorrect("Incorrect"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * UNKNOWN__ has no entry here; the schema list holds two values.
         */
        private val typeInfo: EnumType =
            EnumType(
                "LessonContentAdaptiveExerciseCategory",
                listOf(
                    "Correct",
                    "Incorrect",
                ),
            )
    }
}
