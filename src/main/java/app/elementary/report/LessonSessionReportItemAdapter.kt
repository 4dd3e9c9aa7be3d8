/*
 * Mirrors LessonSessionReportAdapter3 for
 * ElementaryDeletedContentReportFragment.LessonSessionReport. a reads __typename, rewinds with
 * reader.n(), and reads the full object again through
 * ElementaryLessonSessionReportFragmentAdapter. b writes __typename followed by that fragment's
 * fields.
 */
package app.elementary.report

object LessonSessionReportItemAdapter : A4.a_2<ElementaryDeletedContentReportFragment.LessonSessionReport> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ElementaryDeletedContentReportFragment.LessonSessionReport {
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
        return ElementaryDeletedContentReportFragment.LessonSessionReport(
            __typename = typename ?: A4.f_2.a(reader, "__typename"),
            elementaryLessonSessionReportFragment = elementaryLessonSessionReportFragment
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ElementaryDeletedContentReportFragment.LessonSessionReport) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // No writer.n1 call comes before this one, unlike every other value in these adapters, so
        // the fragment adapter's output follows the __typename value directly.
        ElementaryLessonSessionReportFragmentAdapter.b(writer, customScalarAdapters, value.elementaryLessonSessionReportFragment)
    }

    private val FIELD_NAMES = listOf(
      "__typename"
    )
}
