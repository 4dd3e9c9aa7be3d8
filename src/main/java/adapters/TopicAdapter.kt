/*
 * Reads and writes MissionMutation.Lesson, one entry of the lessons list in
 * RecommendedLessonsAdapter. Method a loops on reader.f1 for topicCode, read as a String through
 * A4.b_2.a. It then calls reader.n() and reads missionCardFragment with RecommendedLessonAdapter,
 * and applies the topicCode fallback only after that. Method write puts topicCode first and the
 * fragment after it.
 */
package adapters

import app.lesson.adapter.RecommendedLessonAdapter
import app.mission.mutation.MissionMutation

object TopicAdapter : A4.a_2<MissionMutation.Lesson> {

    private val RESPONSE_FIELDS = listOf(
        "topicCode"
    )

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionMutation.Lesson {
        var _topicCode: String? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _topicCode = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        reader.n()
        val missionCardFragment = RecommendedLessonAdapter.a(reader, customScalarAdapters)

        // A missing topicCode is resolved only after the fragment has been read.
        val topicCode = _topicCode ?: A4.f_2.a(reader, "topicCode")

        return MissionMutation.Lesson(
            topicCode = topicCode,
            missionCardFragment = missionCardFragment
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionMutation.Lesson) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionMutation.Lesson) {
        writer.n1("topicCode")
        A4.b_2.a.b(writer, customScalarAdapters, value.topicCode)
        RecommendedLessonAdapter.write(writer, customScalarAdapters, value.missionCardFragment)
    }
}
