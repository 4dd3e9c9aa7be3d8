/*
 * Converts LessonReportFragment to and from the reader and writer types. a fills three nullable
 * locals by index until the index falls outside RESPONSE_NAMES, then requires all three and builds
 * the object. b passes each field name to the writer before its value, in the same order. The
 * session list goes through LessonSessionReportAdapter wrapped by A4.b_2.c and A4.b_2.a, in both
 * directions.
 */
package app.elementary.report

public object LessonReportFragmentAdapter : A4.a_2<LessonReportFragment> {
    public override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): LessonReportFragment {
        var name: String? = null
        var code: String? = null
        var lessonSessionReports: List<LessonReportFragment.LessonSessionReport>? = null
        while (true) {
            // Each index is a position in RESPONSE_NAMES, so these branches and that list must
            // stay in step. A repeated key overwrites the earlier value.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                1 -> code = A4.b_2.a.a(reader, customScalarAdapters)
                2 -> lessonSessionReports =
                        A4.b_2.a(
                                A4.b_2.c(LessonSessionReportAdapter, true)
                            )
                            .a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The constructor takes name as non-null, so this call cannot return normally. The checks
        // run in field order, so the first missing field is the one named.
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        if (code == null) {
            A4.f_2.a(reader, "code")
        }
        if (lessonSessionReports == null) {
            A4.f_2.a(reader,
                "lessonSessionReports")
        }
        return LessonReportFragment(
            name = name,
            code = code,
            lessonSessionReports = lessonSessionReports
        )
    }

    public override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: LessonReportFragment,
    ) {
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.n1("code")
        A4.b_2.a.b(writer, customScalarAdapters, value.code)
        writer.n1("lessonSessionReports")
        A4.b_2.a(A4.b_2.c(LessonSessionReportAdapter, true))
            .d(writer, customScalarAdapters, value.lessonSessionReports)
    }

    /**
     * Order here fixes the indices matched in a: name is 0, code is 1, lessonSessionReports is 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "code", "lessonSessionReports")
}
