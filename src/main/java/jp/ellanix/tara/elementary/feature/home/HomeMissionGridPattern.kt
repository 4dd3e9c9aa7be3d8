/*
 * Maps a recommended-lessons state to one of two home grid layouts.
 */
package jp.ellanix.tara.elementary.feature.home

import app.mission.mutation.MissionMutation

enum class HomeMissionGridPattern {
    A,
    B,
    ;

    companion object PatternSelector {

        /**
         * 表示するレッスン数によって[HomeMissionGridPattern]を決定する。
         */
        fun patternFor(
            recommendedLessonsState: MissionMutation.RecommendedLessonsState,
        ): HomeMissionGridPattern {
            // Inclusive bound: six lessons give A, seven give B, and an empty list gives A.
            return if (recommendedLessonsState.lessons.size <= 6) {
                A
            } else {
                B
            }
        }
    }
}
