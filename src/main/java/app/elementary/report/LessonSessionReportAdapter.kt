/*
 * Decodes one element of the session report list. a reads __typename, calls reader.n(), then hands
 * the same reader to LessonSessionReportFragmentAdapter. b writes __typename before delegating to
 * that adapter's b.
 */
package app.elementary.report

public object LessonSessionReportAdapter : A4.a_2<LessonReportFragment.LessonSessionReport> {
    public override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): LessonReportFragment.LessonSessionReport {
        var __typename: String? = null
        while (true) {
            // Only index 0 is known, and any other index ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read again from the start of the same object
        reader.n()
        val lessonSessionReportFragment =
                LessonSessionReportFragmentAdapter.a(reader, customScalarAdapters)
        // This check runs only after the nested read. If that adapter also finds no __typename,
        // its IllegalStateException comes first.
        if (__typename == null) {
            A4.f_2.a(reader, "__typename")
        }
        return LessonReportFragment.LessonSessionReport(
            __typename = __typename,
            lessonSessionReportFragment = lessonSessionReportFragment,
        )
    }

    public override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: LessonReportFragment.LessonSessionReport,
    ) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        LessonSessionReportFragmentAdapter.b(writer, customScalarAdapters,
            value.lessonSessionReportFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
