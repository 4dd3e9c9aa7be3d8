/*
 * Converts MissionMutation.Data, which holds the single field calculateRecommendedLessonsState.
 * Both directions wrap RecommendedLessonsStateAdapter first with A4.b_2.c and then with A4.b_2.b.
 * Method a hands index 0 to that chain, and any other index from reader.f1 ends the loop. Method b
 * forwards to write.
 */
package adapters

import app.mission.mutation.MissionMutation

object CalculateRecommendedLessonsStateAdapter : A4.a_2<MissionMutation.Data> {

    private val RESPONSE_FIELDS = listOf(
        "calculateRecommendedLessonsState"
    )

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionMutation.Data {
        var _calculateRecommendedLessonsState: MissionMutation.CalculateRecommendedLessonsState? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _calculateRecommendedLessonsState = A4.b_2.b(A4.b_2.c(RecommendedLessonsStateAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No A4.f_2.a fallback is applied here, unlike the single-field home adapters. If the
        // field never arrived, the nullable value is passed on as null.
        val calculateRecommendedLessonsState = _calculateRecommendedLessonsState
        return MissionMutation.Data(
            calculateRecommendedLessonsState = calculateRecommendedLessonsState
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionMutation.Data) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionMutation.Data) {
        writer.n1("calculateRecommendedLessonsState")
        A4.b_2.b(A4.b_2.c(RecommendedLessonsStateAdapter)).b(writer, customScalarAdapters, value.calculateRecommendedLessonsState)
    }
}
