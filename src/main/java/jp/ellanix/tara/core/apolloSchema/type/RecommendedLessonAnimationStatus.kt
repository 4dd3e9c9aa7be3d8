/*
 * Maps lesson animation status strings to constants. completedConfirmed and completedNotConfirmed
 * are separate values, and unmatched input becomes UNKNOWN__.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class RecommendedLessonAnimationStatus(val rawValue: String) {
    completedConfirmed("completedConfirmed"),
    completedNotConfirmed("completedNotConfirmed"),
    notCompleted("notCompleted"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "RecommendedLessonAnimationStatus",
            listOf("completedConfirmed", "completedNotConfirmed", "notCompleted")
        )

        /**
         * Equality is on the full string, so "completed" matches neither completed value and
         * returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): RecommendedLessonAnimationStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
