/*
 * Converts MissionDetailQuery.OnReviewSolmeRa, which has two fields: course, delegated to
 * WarningAdapter, and reviewSolmeRaTopicLessons, a list whose items go through
 * RecommendationAdapter. The list adapter is A4.b_2.a around the per-item wrapper. Reading uses
 * its a method and writing its d method, while the single-object wrapper uses a and b.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery

object CourseWithTopicLessonsAdapter : A4.a_2<MissionDetailQuery.OnReviewSolmeRa> {
    /**
     * Index 0 maps to course and index 1 to reviewSolmeRaTopicLessons in the when below.
     */
    private val RESPONSE_NAMES =
        listOf("course", "reviewSolmeRaTopicLessons")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.OnReviewSolmeRa {
        var course: MissionDetailQuery.Course2? = null
        var reviewSolmeRaTopicLessons: kotlin.collections.List<MissionDetailQuery.ReviewSolmeRaTopicLesson>? =
            null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> course = A4.b_2.c(WarningAdapter, false).a(reader, customScalarAdapters)
                // Nesting A4.b_2.c(RecommendationAdapter, false) inside A4.b_2.a is what gives
                // this value its List<ReviewSolmeRaTopicLesson> type.
                1 -> reviewSolmeRaTopicLessons =
                    A4.b_2.a(A4.b_2.c(RecommendationAdapter, false)).a(
                        reader, customScalarAdapters
                    )
                else -> break
            }
        }
        return MissionDetailQuery.OnReviewSolmeRa(
            course = with(course) {
                if (this == null) {
                    A4.f_2.a(
                        reader, "course"
                    )
                } else this
            },
            reviewSolmeRaTopicLessons = with(reviewSolmeRaTopicLessons) {
                // Only a missing field is null; an empty list is passed through unchanged.
                if (this == null) {
                    A4.f_2.a(
                        reader, "reviewSolmeRaTopicLessons"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.OnReviewSolmeRa) {
        writer.n1("course")
        A4.b_2.c(WarningAdapter, false).b(
            writer, customScalarAdapters, value.course
        )
        writer.n1("reviewSolmeRaTopicLessons")
        // The list is written through d rather than b, as in ErrorsAdapter and
        // TopicCodesInputAdapter.
        A4.b_2.a(A4.b_2.c(RecommendationAdapter, false)).d(
            writer, customScalarAdapters, value.reviewSolmeRaTopicLessons
        )
    }
}
