/*
 * Reads OnStandardPaceSolmeRa from three keys: a courseCode string, a course object read with
 * ErrorInfoAdapter, and a recommendedTopicLessons list whose items go through
 * TopicRecommendationAdapter. Each loop pass stores the field at the index reader.f1 gives, and
 * any other index ends the loop. Every field still null afterwards is passed to A4.f_2.a with its
 * key.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery

/**
 * Reads and writes one OnStandardPaceSolmeRa object; field order in b matches RESPONSE_NAMES.
 */
object RecommendedTopicLessonsAdapter : A4.a_2<MissionDetailQuery.OnStandardPaceSolmeRa> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.OnStandardPaceSolmeRa {
        var courseCode: String? = null
        var course: MissionDetailQuery.Course1? = null
        var recommendedTopicLessons: List<MissionDetailQuery.RecommendedTopicLesson>? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> courseCode = A4.b_2.a.a(reader, customScalarAdapters)
                1 -> course = A4.b_2.c(ErrorInfoAdapter, true).a(reader, customScalarAdapters)
                // Index 2 is the third entry of RESPONSE_NAMES. The list wrapper A4.b_2.a encloses
                // the item adapter, and b has to build the same chain.
                2 -> recommendedTopicLessons = A4.b_2.a(A4.b_2.c(TopicRecommendationAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return MissionDetailQuery.OnStandardPaceSolmeRa(
            courseCode = courseCode ?: A4.f_2.a(reader, "courseCode"),
            course = course ?: A4.f_2.a(reader, "course"),
            recommendedTopicLessons = recommendedTopicLessons ?: A4.f_2.a(reader, "recommendedTopicLessons"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.OnStandardPaceSolmeRa) {
        writer.n1("courseCode")
        A4.b_2.a.b(writer, customScalarAdapters, value.courseCode)
        writer.n1("course")
        A4.b_2.c(ErrorInfoAdapter, true).b(writer, customScalarAdapters, value.course)
        writer.n1("recommendedTopicLessons")
        // The list goes out through d, not b, on the same adapter chain that a reads it with.
        A4.b_2.a(A4.b_2.c(TopicRecommendationAdapter)).d(writer, customScalarAdapters, value.recommendedTopicLessons)
    }

    private val RESPONSE_NAMES = listOf("courseCode", "course", "recommendedTopicLessons")
}
