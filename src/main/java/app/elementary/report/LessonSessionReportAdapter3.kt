/*
 * Reads one lesson session report in two passes over the same object. The first pass reads only
 * __typename. After reader.n(), the second pass reads the whole object through
 * ElementaryLessonSessionReportFragmentAdapter. b writes __typename and then lets that fragment
 * adapter write its own fields.
 */
package app.elementary.report

object LessonSessionReportAdapter3 : A4.a_2<ElementaryLessonReportFragment.LessonSessionReport> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryLessonReportFragment.LessonSessionReport {
        var typename: String? = null
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> typename = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again from the start.
        reader.n()
        val elementaryLessonSessionReportFragment = ElementaryLessonSessionReportFragmentAdapter.a(reader, customScalarAdapters)
        // The __typename fallback is evaluated only after the fragment adapter has read the
        // object, so an absent __typename reaches A4.f_2.a at that later point.
        return ElementaryLessonReportFragment.LessonSessionReport(
            __typename = typename ?: A4.f_2.a(reader, "__typename"),
            elementaryLessonSessionReportFragment = elementaryLessonSessionReportFragment
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryLessonReportFragment.LessonSessionReport) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ElementaryLessonSessionReportFragmentAdapter.b(writer, customScalarAdapters, value.elementaryLessonSessionReportFragment)
    }

    private val FIELD_NAMES = listOf(
      "__typename"
    )
}
