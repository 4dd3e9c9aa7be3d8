/*
 * Reads and writes MissionMutation.RecommendedLessonsState, which combines an animationStatus, a
 * list of lessons and a fragment from LastStudiedTopicLessonsAdapter. Method a first loops on
 * reader.f1 over the two names. It then calls reader.n() and lets the fragment adapter read, and
 * only after that applies fallbacks for missing fields. Method write follows the same order: both
 * named fields first, then the fragment, which is written without a name of its own.
 */
package adapters

import app.lesson.adapter.LastStudiedTopicLessonsAdapter
import app.mission.mutation.MissionMutation
import apollo.adapter.RecommendedLessonAnimationStatusAdapter
import jp.ellanix.tara.core.apolloSchema.type.RecommendedLessonAnimationStatus

object RecommendedLessonsAdapter : A4.a_2<MissionMutation.RecommendedLessonsState> {

    private val RESPONSE_FIELDS = listOf(
        "animationStatus",
        "lessons"
    )

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionMutation.RecommendedLessonsState {
        var _animationStatus: RecommendedLessonAnimationStatus? = null
        var _lessons: List<MissionMutation.Lesson>? = null

        loop@ while (true) {
            // The index from reader.f1 is a position in RESPONSE_FIELDS: 0 is animationStatus and
            // 1 is lessons, so that list and these branches must be reordered together.
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _animationStatus = RecommendedLessonAnimationStatusAdapter.a(reader, customScalarAdapters)
                // The list itself is required; each entry is read by TopicAdapter.
                1 -> _lessons = A4.b_2.a(A4.b_2.c(TopicAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read only after the named-field loop has ended, so any new entry in
        // RESPONSE_FIELDS must be handled inside the loop, before this point.
        reader.n()
        val lastStudiedTopicLessonsFragment = LastStudiedTopicLessonsAdapter.a(reader, customScalarAdapters)

        val animationStatus = _animationStatus ?: A4.f_2.a(reader, "animationStatus")
        val lessons = _lessons ?: A4.f_2.a(reader, "lessons")

        return MissionMutation.RecommendedLessonsState(
            animationStatus = animationStatus,
            lessons = lessons,
            lastStudiedTopicLessonsFragment = lastStudiedTopicLessonsFragment
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionMutation.RecommendedLessonsState) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionMutation.RecommendedLessonsState) {
        writer.n1("animationStatus")
        RecommendedLessonAnimationStatusAdapter.writeValue(writer, customScalarAdapters, value.animationStatus)
        writer.n1("lessons")
        // Writing uses the list adapter's d method where reading uses a, with the same element
        // wrapper A4.b_2.c(TopicAdapter, true) on both sides.
        A4.b_2.a(A4.b_2.c(TopicAdapter, true)).d(writer, customScalarAdapters, value.lessons)
        LastStudiedTopicLessonsAdapter.write(writer, customScalarAdapters, value.lastStudiedTopicLessonsFragment)
    }
}
