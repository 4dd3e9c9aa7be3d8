/*
 * Converts MissionProgress, which has five Int fields, between reader and writer. a collects each
 * field with A4.b_2.b into a nullable local and then builds the value. b makes the same five name
 * and value calls in FIELD_NAMES order with A4.b_2.b. The when indexes, the FIELD_NAMES entries
 * and the write order all follow one sequence, so adding or moving a field means changing all
 * three together.
 */
package app.elementary.report

object MissionProgressAdapter : A4.a_2<MissionProgress> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionProgress {
        var completedMissionCount: Int? = null
        var completedMissionPercentage: Int? = null
        var completedReviewSolmeRaCount: Int? = null
        var completedReviewSolmeRaPercentage: Int? = null
        var completedLessonCount: Int? = null
        while (true) {
            // For example, a result of 3 is the fourth name, completedReviewSolmeRaPercentage, and
            // stores that value; 0 through 4 each map to one local, and anything else ends the
            // loop.
            when (reader.f1(FIELD_NAMES)) {
                0 -> completedMissionCount = A4.b_2.b.a(reader, customScalarAdapters)
                1 -> completedMissionPercentage = A4.b_2.b.a(reader, customScalarAdapters)
                2 -> completedReviewSolmeRaCount = A4.b_2.b.a(reader, customScalarAdapters)
                3 -> completedReviewSolmeRaPercentage = A4.b_2.b.a(reader, customScalarAdapters)
                4 -> completedLessonCount = A4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every property falls back to A4.f_2.a with its own field name when the loop left its
        // local null, so a reader without completedLessonCount passes that name to A4.f_2.a.
        return MissionProgress(
            completedMissionCount = completedMissionCount ?: A4.f_2.a(reader, "completedMissionCount"),
            completedMissionPercentage = completedMissionPercentage ?: A4.f_2.a(reader, "completedMissionPercentage"),
            completedReviewSolmeRaCount = completedReviewSolmeRaCount ?: A4.f_2.a(reader, "completedReviewSolmeRaCount"),
            completedReviewSolmeRaPercentage = completedReviewSolmeRaPercentage ?: A4.f_2.a(reader, "completedReviewSolmeRaPercentage"),
            completedLessonCount = completedLessonCount ?: A4.f_2.a(reader, "completedLessonCount")
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionProgress) {
        writer.n1("completedMissionCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.completedMissionCount)
        writer.n1("completedMissionPercentage")
        A4.b_2.b.b(writer, customScalarAdapters, value.completedMissionPercentage)
        writer.n1("completedReviewSolmeRaCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.completedReviewSolmeRaCount)
        writer.n1("completedReviewSolmeRaPercentage")
        A4.b_2.b.b(writer, customScalarAdapters, value.completedReviewSolmeRaPercentage)
        writer.n1("completedLessonCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.completedLessonCount)
    }

    private val FIELD_NAMES = listOf(
        "completedMissionCount",
        "completedMissionPercentage",
        "completedReviewSolmeRaCount",
        "completedReviewSolmeRaPercentage",
        "completedLessonCount"
    )
}
