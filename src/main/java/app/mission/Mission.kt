/*
 * Models each kind of mission as one case of a sealed hierarchy, so an exhaustive when over
 * Mission must handle every case. The query-backed cases keep shared query data in common, beside
 * type-specific detail and progress lists.
 */
package app.mission

import app.apollo.adapters.AlnoVioGalsaFenGuideFragment as AlnoVioGalsaFenGuide
import app.graphql.operations.LastStudiedLessonQuery
import app.graphql.operations.LessonProgressQuery
import app.graphql.operations.TopicProgressQuery
import app.graphql.operations.MissionDetailQuery

sealed class Mission {
    /**
     * Unlike topicProgresses, lessonProgresses allows null elements, so readers must handle
     * missing lesson entries.
     */
    data class StandardPaceSolmeRa(
        val common: MissionDetailQuery.Mission,
        val detail: MissionDetailQuery.OnStandardPaceSolmeRa,
        val topicProgresses: List<TopicProgressQuery.TopicProgress>,
        val lessonProgresses: List<LessonProgressQuery.LessonProgress?>
    ) : Mission()

    data class TuningSolmeRa(
        val common: MissionDetailQuery.Mission,
        val detail: MissionDetailQuery.OnTuningSolmeRa,
        val topicProgresses: List<TopicProgressQuery.TopicProgress>
    ) : Mission()

    data class ReviewSolmeRa(
        val common: MissionDetailQuery.Mission,
        val detail: MissionDetailQuery.OnReviewSolmeRa
    ) : Mission()

    /**
     * Carries course and guide data in place of a detail field, and lastStudiedLesson may be null.
     */
    data class AlnoVioMission(
        val common: MissionDetailQuery.Mission,
        val course: MissionDetailQuery.Course3,
        val alnoVioGalsaFenGuideFragment: AlnoVioGalsaFenGuide,
        val topicProgresses: List<TopicProgressQuery.TopicProgress>,
        val lessonProgresses: List<LessonProgressQuery.LessonProgress?>,
        val lastStudiedLesson: LastStudiedLessonQuery.LastStudiedLesson?
    ) : Mission()

    data class OnboardingSolmeRa(
        val name: String,
        val subtitle: String?,
        val lesson: Lesson
    ) : Mission() {
        data class Lesson(val name: String)

        companion object {
            /**
             * A fixed first mission built from constant Japanese text, with no query data behind
             * it.
             */
            val initialMission = OnboardingSolmeRa(
                name = "まずはマナビノートの使い方を学ぼう！",
                subtitle = "最初のミッション",
                lesson = Lesson(name = "マナビノートの使い方")
            )
        }
    }

    /**
     * A singleton case that holds no data and has no query backing.
     */
    data object UnknownMission : Mission()
}
