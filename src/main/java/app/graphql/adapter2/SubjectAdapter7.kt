/*
 * Converts OnNotApplicableSchoolbookSeries of the schoolbook series list mutation, which holds
 * only a subject. Both a(...) and b(...) pass the subject through ItemWrapperAdapter wrapped by
 * A4.b_2.c with true, so reading and writing share one configuration. a(...) checks the subject
 * once the loop ends.
 */
package app.graphql.adapter2

import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation

internal object SubjectAdapter7 : A4.a_2<CourseListUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): CourseListUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries {
        var _subject: CourseListUpdateMySchoolbookSeriesListMutation.Subject? = null
        while (true) {
          when (reader.f1(RESPONSE_NAMES)) {
            // 0 is "subject", the only entry in RESPONSE_NAMES; any other index ends the loop.
            0 -> _subject = A4.b_2.c(ItemWrapperAdapter, true).a(reader, customScalarAdapters)
            else -> break
          }
        }
        val subject = _subject
        if (subject == null) {
          A4.f_2.a(reader, "subject")
        }
        return CourseListUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries(
          subject = subject
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: CourseListUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries,
      ) {
        writer.n1("subject")
        A4.b_2.c(ItemWrapperAdapter, true).b(writer, customScalarAdapters, value.subject)
    }

    private val RESPONSE_NAMES = listOf(
        "subject",
    )
}
