/*
 * Reads and writes the not-applicable case of the schoolbook series mutation result, which holds a
 * single required subject handled by ChildFragmentThreeAdapter.
 */
package app.graphql.adapter2

import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation

object CourseSubjectAdapter : A4.a_2<AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries> {
  private val RESPONSE_NAMES = listOf("subject")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries {
    var subject: AlnoVioUpdateMySchoolbookSeriesListMutation.Subject? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Wraps ChildFragmentThreeAdapter with the flag set to true, the same as the writer below
        // does.
        0 -> subject = A4.b_2.c(ChildFragmentThreeAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing subject makes reading throw, so any OnNotApplicableSchoolbookSeries built here has
    // a subject.
    if (subject == null) throw A4.f_2.a(reader, "subject")
    return AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries(
      subject = subject)
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries) {
    writer.n1("subject")
    // The field name goes out first, then the value through the same wrapped adapter the reader
    // uses.
    A4.b_2.c(ChildFragmentThreeAdapter, true).b(writer, customScalarAdapters, value.subject)
  }
}
