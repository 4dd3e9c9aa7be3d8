/*
 * Converts ElementaryLessonReportFragment: a reads name and the lessonSessionReports list, whose
 * items go through LessonSessionReportAdapter3, and b writes both back in FIELD_NAMES order.
 */
package app.elementary.report

object ElementaryLessonReportFragmentAdapter : A4.a_2<ElementaryLessonReportFragment> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryLessonReportFragment {
        var name: String? = null
        var lessonSessionReports: List<ElementaryLessonReportFragment.LessonSessionReport>? = null
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                // The list adapter is built as A4.b_2.a(A4.b_2.c(LessonSessionReportAdapter3,
                // true)), and b builds the same chain, so keep the two identical for reading and
                // writing to handle items alike.
                1 -> lessonSessionReports = A4.b_2.a(A4.b_2.c(LessonSessionReportAdapter3, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Index 0 fills name and 1 fills lessonSessionReports; a field never seen falls back to
        // A4.f_2.a with its name.
        return ElementaryLessonReportFragment(
            name = name ?: A4.f_2.a(reader, "name"),
            lessonSessionReports = lessonSessionReports ?: A4.f_2.a(reader, "lessonSessionReports")
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryLessonReportFragment) {
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.n1("lessonSessionReports")
        A4.b_2.a(A4.b_2.c(LessonSessionReportAdapter3, true)).b(writer, customScalarAdapters, value.lessonSessionReports)
    }

    private val FIELD_NAMES = listOf(
        "name",
        "lessonSessionReports"
    )
}
