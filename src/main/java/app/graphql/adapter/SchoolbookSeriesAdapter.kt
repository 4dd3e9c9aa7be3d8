/*
 * Handles the SchoolbookSeries case of a registered series entry. Method a loops for subject and
 * reads it as Subject2 through SchoolbookSubjectAdapter wrapped by A4.b_2.c(..., true). Method b
 * writes the name and uses the same wrapper. Apart from the subject adapter and type, it has the
 * same shape as NotRegisteredSchoolbookSeriesAdapter.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation

internal object SchoolbookSeriesAdapter: A4.a_2<UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "subject"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries {
    var subject: UpdateMySchoolbookSeriesListMutation.Subject2? = null

    while (true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> subject = A4.b_2.c(SchoolbookSubjectAdapter, true).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A null subject means branch 0 never ran; A4.f_2.a is then called with "subject".
    if (subject == null) {
      A4.f_2.a(reader, "subject")
    }
    return UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries(
      subject = subject)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries,
  ) {
    writer.n1("subject")
    A4.b_2.c(SchoolbookSubjectAdapter, true).b(writer, customScalarAdapters,
        value.subject)
  }
}
