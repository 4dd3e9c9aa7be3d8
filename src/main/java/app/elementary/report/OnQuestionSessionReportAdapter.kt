/*
 * Wraps QuestionSessionReportFragment in the OnQuestionSessionReport holder. a calls reader.n()
 * and then reads the whole fragment from the same reader. b writes only the inner fragment and
 * adds no field of its own, so the holder carries no other data.
 */
package app.elementary.report

public object OnQuestionSessionReportAdapter : A4.a_2<LessonSessionReportFragment.OnQuestionSessionReport> {
    public override fun a(reader: E4.f_2,
            customScalarAdapters: A4.q_2): LessonSessionReportFragment.OnQuestionSessionReport {
        reader.n()
        val questionSessionReportFragment =
                QuestionSessionReportFragmentAdapter.a(reader, customScalarAdapters)
        return LessonSessionReportFragment.OnQuestionSessionReport(
            questionSessionReportFragment = questionSessionReportFragment,
        )
    }

    public override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: LessonSessionReportFragment.OnQuestionSessionReport,
    ) {
        QuestionSessionReportFragmentAdapter.b(writer, customScalarAdapters,
            value.questionSessionReportFragment)
    }
}
