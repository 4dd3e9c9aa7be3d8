/*
 * Maps the topic progress strings completed, in_progress, mastered and not_started to constants,
 * with UNKNOWN__ for unmatched input.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class TopicProgressStatus(val rawValue: String) {
    completed("completed"),
    in_progress("in_progress"),
    mastered("mastered"),
    not_started("not_started"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeDescriptor: u_2 = u_2(
            "TopicProgressStatus",
            listOf("completed", "in_progress", "mastered", "not_started")
        )

        /**
         * The comparison covers the full string, so "in progress" with a space gives UNKNOWN__
         * rather than in_progress.
         */
        fun fromRawValue(rawValue: String): TopicProgressStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
