/*
 * Reads and writes LessonSessionReportFragment. a reads __typename, then runs two separate
 * A4.l_2.b checks, each given a type name, __typename and the c and d members of
 * customScalarAdapters. Each check that passes calls reader.n() and fills its part through the
 * matching On…Adapter. b writes __typename, then only the parts that are non-null.
 */
package app.elementary.report

public object LessonSessionReportFragmentAdapter : A4.a_2<LessonSessionReportFragment> {
    public override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): LessonSessionReportFragment {
        var __typename: String? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws here directly rather than through A4.f_2, since both checks
        // below take it as an argument.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // each inline fragment is read only when the typename matches its type condition
        var onQuestionSessionReport: LessonSessionReportFragment.OnQuestionSessionReport? = null
        // The two checks do not exclude each other: both parts, one or neither may be filled. A
        // part whose check fails stays null.
        if (A4.l_2.b(
                A4.l_2.e("QuestionSessionReport"),
                customScalarAdapters.c,
                __typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.n()
            onQuestionSessionReport = OnQuestionSessionReportAdapter.a(reader, customScalarAdapters)
        }
        var onVideoSessionReport: LessonSessionReportFragment.OnVideoSessionReport? = null
        if (A4.l_2.b(
                A4.l_2.e("VideoSessionReport"),
                customScalarAdapters.c,
                __typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.n()
            onVideoSessionReport = OnVideoSessionReportAdapter.a(reader, customScalarAdapters)
        }
        return LessonSessionReportFragment(
            __typename = __typename,
            onQuestionSessionReport = onQuestionSessionReport,
            onVideoSessionReport = onVideoSessionReport
        )
    }

    public override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: LessonSessionReportFragment,
    ) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // A null part writes nothing, so a value with both parts null writes only __typename.
        if (value.onQuestionSessionReport != null) {
            OnQuestionSessionReportAdapter.b(writer, customScalarAdapters,
                value.onQuestionSessionReport)
        }
        if (value.onVideoSessionReport != null) {
            OnVideoSessionReportAdapter.b(writer, customScalarAdapters,
                value.onVideoSessionReport)
        }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
