/*
 * Converts MissionDetailQuery.OnTuningSolmeRa to and from the response stream. The object holds a
 * course and a recommended topic. Reading loops on reader.f1 with RESPONSE_NAMES and fills each
 * field by its index, using CourseBundleAdapter or RecommendCodeTopicAdapter. A field still null
 * after the loop goes to A4.f_2.a with its key. Writing emits both keys in the same order.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery

/**
 * Reads a OnTuningSolmeRa: a course plus one recommended topic.
 */
object CourseRecommendedTopicAdapter : A4.a_2<MissionDetailQuery.OnTuningSolmeRa> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.OnTuningSolmeRa {
        var course: MissionDetailQuery.Course? = null
        var recommendedTopic: MissionDetailQuery.RecommendedTopic? = null

        // Index 0 stores course, 1 stores recommendedTopic, and any other value ends the loop, so
        // the two keys can be read in either order.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> course = A4.b_2.c(CourseBundleAdapter, true).a(reader, customScalarAdapters)
                1 -> recommendedTopic = A4.b_2.c(RecommendCodeTopicAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return MissionDetailQuery.OnTuningSolmeRa(
            course = course ?: A4.f_2.a(reader, "course"),
            recommendedTopic = recommendedTopic ?: A4.f_2.a(reader, "recommendedTopic"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.OnTuningSolmeRa) {
        writer.n1("course")
        A4.b_2.c(CourseBundleAdapter, true).b(writer, customScalarAdapters, value.course)
        writer.n1("recommendedTopic")
        A4.b_2.c(RecommendCodeTopicAdapter).b(writer, customScalarAdapters, value.recommendedTopic)
    }

    private val RESPONSE_NAMES = listOf("course", "recommendedTopic")
}
