/*
 * Handles the NotRegisteredSchoolbookSeries case of a registered series entry, which holds one
 * subject object. Method a loops for the name subject and reads it through SubjectWrapperAdapter2
 * wrapped by A4.b_2.c(..., true). RegisteredSchoolbookSeriesAdapter calls a only when its test
 * against "NotRegisteredSchoolbookSeries" passes, and calls b only when that field is non-null.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation

internal object NotRegisteredSchoolbookSeriesAdapter: A4.a_2<UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "subject"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries {
    // The type is Subject1, not Subject or Subject2, because that is what SubjectWrapperAdapter2
    // returns; each series case has its own subject type.
    var subject: UpdateMySchoolbookSeriesListMutation.Subject1? = null

    while (true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> subject = A4.b_2.c(SubjectWrapperAdapter2, true).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    if (subject == null) {
      A4.f_2.a(reader, "subject")
    }
    return UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries(
      subject = subject)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries,
  ) {
    writer.n1("subject")
    A4.b_2.c(SubjectWrapperAdapter2, true).b(writer, customScalarAdapters,
        value.subject)
  }
}
