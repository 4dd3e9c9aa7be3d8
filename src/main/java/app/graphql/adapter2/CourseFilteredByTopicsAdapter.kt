/*
 * Converts MissionDetailQuery.OnAlnoVioMission, whose single field
 * courseFilteredByRecommendedTopics goes to CourseWrapperAdapter, wrapped by A4.b_2.c with false,
 * in both directions.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery

object CourseFilteredByTopicsAdapter : A4.a_2<MissionDetailQuery.OnAlnoVioMission> {
    private val RESPONSE_NAMES =
        listOf("courseFilteredByRecommendedTopics")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.OnAlnoVioMission {
        var courseFilteredByRecommendedTopics: MissionDetailQuery.CourseFilteredByRecommendedTopics? =
            null
        // Only index 0 is consumed and any other index ends the loop, so a field absent from the
        // input leaves the variable null.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> courseFilteredByRecommendedTopics =
                    A4.b_2.c(CourseWrapperAdapter, false).a(
                        reader, customScalarAdapters
                    )
                else -> break
            }
        }
        return MissionDetailQuery.OnAlnoVioMission(
            courseFilteredByRecommendedTopics = with(courseFilteredByRecommendedTopics) {
                // When the field was absent, A4.f_2.a receives the reader and the field name
                // instead of a value.
                if (this == null) {
                    A4.f_2.a(
                        reader, "courseFilteredByRecommendedTopics"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.OnAlnoVioMission) {
        writer.n1("courseFilteredByRecommendedTopics")
        // The wrapper is built with the same delegate and flag as in a, so both directions go
        // through the same wrapping.
        A4.b_2.c(CourseWrapperAdapter, false).b(
            writer, customScalarAdapters, value.courseFilteredByRecommendedTopics
        )
    }
}
