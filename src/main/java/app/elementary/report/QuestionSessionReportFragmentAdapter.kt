/*
 * Converts QuestionSessionReportFragment between the reader and writer. a collects nine fields by
 * index into nullable locals and stops at the first index outside RESPONSE_NAMES. It then requires
 * five of them and leaves the other four null when absent. b passes all nine to the writer in
 * RESPONSE_NAMES order. studyType goes through QuestionSessionReportStudyAdapter, and finishedAt
 * goes through an adapter built from customScalarAdapters.i for
 * Iso8601DateTimeScalar.iso8601DateTime.
 */
package app.elementary.report

public object QuestionSessionReportFragmentAdapter : A4.a_2<QuestionSessionReportFragment> {
    public override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): QuestionSessionReportFragment {
        var correctAnswerCount: Int? = null
        var correctAnswerPercentage: Int? = null
        var elapsedSec: Int? = null
        var studyType: jp.ellanix.tara.core.apolloSchema.type.QuestionSessionReportStudy? = null
        var totalAnswerCount: Int? = null
        var cumulativeCompletionCount: Int? = null
        var previousCorrectPercentage: Int? = null
        var isViaReviewSolmeRa: Boolean? = null
        var finishedAt: kotlinx.datetime.LocalDateTime? = null
        while (true) {
            // The required Int fields (indices 0, 2, 4) read through A4.b_2.b and the nullable
            // ones (1, 5, 6) through A4.b_2.k. b writes each field with the same counterpart. A
            // repeated key overwrites the earlier value.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> correctAnswerCount = A4.b_2.b.a(reader, customScalarAdapters)
                1 -> correctAnswerPercentage = A4.b_2.k.a(reader, customScalarAdapters)
                2 -> elapsedSec = A4.b_2.b.a(reader, customScalarAdapters)
                3 -> studyType = apollo.adapter.QuestionSessionReportStudyAdapter.a(reader, customScalarAdapters)
                4 -> totalAnswerCount = A4.b_2.b.a(reader, customScalarAdapters)
                5 -> cumulativeCompletionCount = A4.b_2.k.a(reader, customScalarAdapters)
                6 -> previousCorrectPercentage = A4.b_2.k.a(reader, customScalarAdapters)
                7 -> isViaReviewSolmeRa = A4.b_2.f.a(reader, customScalarAdapters)
                // This adapter is rebuilt on each read from the same customScalarAdapters.i lookup
                // that b uses, so both directions share one mapping for the scalar.
                8 -> finishedAt = A4.b_2.b(customScalarAdapters.i<kotlinx.datetime.LocalDateTime>(app.input.Iso8601DateTimeScalar.iso8601DateTime)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only the five fields the constructor takes as non-null are checked, in declaration
        // order. For example, input holding just correctAnswerCount and elapsedSec first fails at
        // the studyType check. For the smart casts in the constructor call to compile, none of
        // these calls can return normally.
        if (correctAnswerCount == null) {
            A4.f_2.a(reader, "correctAnswerCount")
        }
        if (elapsedSec == null) {
            A4.f_2.a(reader, "elapsedSec")
        }
        if (studyType == null) {
            A4.f_2.a(reader, "studyType")
        }
        if (totalAnswerCount == null) {
            A4.f_2.a(reader, "totalAnswerCount")
        }
        if (isViaReviewSolmeRa == null) {
            A4.f_2.a(reader, "isViaReviewSolmeRa")
        }
        return QuestionSessionReportFragment(
            correctAnswerCount = correctAnswerCount,
            correctAnswerPercentage = correctAnswerPercentage,
            elapsedSec = elapsedSec,
            studyType = studyType,
            totalAnswerCount = totalAnswerCount,
            cumulativeCompletionCount = cumulativeCompletionCount,
            previousCorrectPercentage = previousCorrectPercentage,
            isViaReviewSolmeRa = isViaReviewSolmeRa,
            finishedAt = finishedAt
        )
    }

    public override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: QuestionSessionReportFragment,
    ) {
        writer.n1("correctAnswerCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.correctAnswerCount)
        writer.n1("correctAnswerPercentage")
        A4.b_2.k.b(writer, customScalarAdapters, value.correctAnswerPercentage)
        writer.n1("elapsedSec")
        A4.b_2.b.b(writer, customScalarAdapters, value.elapsedSec)
        writer.n1("studyType")
        apollo.adapter.QuestionSessionReportStudyAdapter.b(writer, customScalarAdapters, value.studyType)
        writer.n1("totalAnswerCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.totalAnswerCount)
        writer.n1("cumulativeCompletionCount")
        A4.b_2.k.b(writer, customScalarAdapters, value.cumulativeCompletionCount)
        writer.n1("previousCorrectPercentage")
        A4.b_2.k.b(writer, customScalarAdapters, value.previousCorrectPercentage)
        writer.n1("isViaReviewSolmeRa")
        A4.b_2.f.b(writer, customScalarAdapters, value.isViaReviewSolmeRa)
        writer.n1("finishedAt")
        A4.b_2.b(customScalarAdapters.i<kotlinx.datetime.LocalDateTime>(app.input.Iso8601DateTimeScalar.iso8601DateTime)).b(writer, customScalarAdapters, value.finishedAt)
    }

    /**
     * Positions here are the indices matched in a. Reordering or inserting a name shifts every
     * later branch, such as finishedAt at 8.
     */
    private val RESPONSE_NAMES: List<String> = listOf("correctAnswerCount", "correctAnswerPercentage",
            "elapsedSec", "studyType", "totalAnswerCount", "cumulativeCompletionCount",
            "previousCorrectPercentage", "isViaReviewSolmeRa", "finishedAt")
}
