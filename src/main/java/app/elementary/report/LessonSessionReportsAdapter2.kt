/*
 * Converts ElementaryDeletedContentReportFragment, whose only field is lessonSessionReports: a
 * reads the list with each item handled by LessonSessionReportItemAdapter, and b writes it with
 * the same composed adapter.
 */
package app.elementary.report

object LessonSessionReportsAdapter2 : A4.a_2<ElementaryDeletedContentReportFragment> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryDeletedContentReportFragment {
        var lessonSessionReports: List<ElementaryDeletedContentReportFragment.LessonSessionReport>? = null
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                // FIELD_NAMES has one entry, so only index 0 stores a value and any other result
                // ends the loop; if the field never appears, the list comes from A4.f_2.a.
                0 -> lessonSessionReports = A4.b_2.a(A4.b_2.c(LessonSessionReportItemAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ElementaryDeletedContentReportFragment(
            lessonSessionReports = lessonSessionReports ?: A4.f_2.a(reader, "lessonSessionReports")
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryDeletedContentReportFragment) {
        writer.n1("lessonSessionReports")
        A4.b_2.a(A4.b_2.c(LessonSessionReportItemAdapter, true)).b(writer, customScalarAdapters, value.lessonSessionReports)
    }

    private val FIELD_NAMES = listOf(
      "lessonSessionReports"
    )
}
