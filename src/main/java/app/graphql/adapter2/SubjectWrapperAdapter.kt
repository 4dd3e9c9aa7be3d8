/*
 * Converts OnNotRegisteredSchoolbookSeries of the schoolbook series list mutation, whose only
 * field is a subject of type Subject1. Both a(...) and b(...) route it through EntityRefAdapter
 * wrapped by A4.b_2.c with true, which keeps the two directions matched. The subject is checked
 * once the loop ends.
 */
package app.graphql.adapter2

import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation

internal object SubjectWrapperAdapter : A4.a_2<CourseListUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): CourseListUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries {
        var _subject: CourseListUpdateMySchoolbookSeriesListMutation.Subject1? = null
        while (true) {
          when (reader.f1(RESPONSE_NAMES)) {
            // Only index 0, "subject", stores a value; anything else stops reading.
            0 -> _subject = A4.b_2.c(EntityRefAdapter, true).a(reader, customScalarAdapters)
            else -> break
          }
        }
        val subject = _subject
        if (subject == null) {
          A4.f_2.a(reader, "subject")
        }
        return CourseListUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries(
          subject = subject
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: CourseListUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries,
      ) {
        writer.n1("subject")
        A4.b_2.c(EntityRefAdapter, true).b(writer, customScalarAdapters, value.subject)
    }

    private val RESPONSE_NAMES = listOf(
        "subject",
    )
}
