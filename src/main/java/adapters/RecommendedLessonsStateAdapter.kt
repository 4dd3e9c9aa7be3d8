/*
 * Reads and writes MissionMutation.CalculateRecommendedLessonsState, which wraps one
 * recommendedLessonsState. Both a and write pass it through RecommendedLessonsAdapter, wrapped by
 * A4.b_2.c with true and then by A4.b_2.b, so each side uses the same chain. Method a ends its
 * reader.f1 loop on any index other than 0.
 */
package adapters

import app.mission.mutation.MissionMutation

object RecommendedLessonsStateAdapter : A4.a_2<MissionMutation.CalculateRecommendedLessonsState> {

    private val RESPONSE_FIELDS = listOf(
        "recommendedLessonsState"
    )

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionMutation.CalculateRecommendedLessonsState {
        var _recommendedLessonsState: MissionMutation.RecommendedLessonsState? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> _recommendedLessonsState = A4.b_2.b(A4.b_2.c(RecommendedLessonsAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No A4.f_2.a fallback is applied, so a missing recommendedLessonsState stays null in the
        // result, as calculateRecommendedLessonsState does one level up.
        val recommendedLessonsState = _recommendedLessonsState
        return MissionMutation.CalculateRecommendedLessonsState(
            recommendedLessonsState = recommendedLessonsState
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionMutation.CalculateRecommendedLessonsState) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionMutation.CalculateRecommendedLessonsState) {
        writer.n1("recommendedLessonsState")
        A4.b_2.b(A4.b_2.c(RecommendedLessonsAdapter, true)).b(writer, customScalarAdapters, value.recommendedLessonsState)
    }
}
