/*
 * Reads and writes the not-registered case of the schoolbook series mutation result, which holds
 * one required subject that ChildFragmentAdapter reads into Subject1.
 */
package app.graphql.adapter2

import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation

object TopicSubjectAdapter : A4.a_2<AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries> {
  /**
   * There is a single entry, so the when below has one branch at position 0, and any other value
   * from the reader ends the loop.
   */
  private val RESPONSE_NAMES = listOf("subject")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries {
    var subject: AlnoVioUpdateMySchoolbookSeriesListMutation.Subject1? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Uses ChildFragmentAdapter, which produces Subject1, kept apart from the
        // not-applicable case.
        0 -> subject = A4.b_2.c(ChildFragmentAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a subject, reading throws instead of building an object.
    if (subject == null) throw A4.f_2.a(reader, "subject")
    return AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries(
      subject = subject)
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries) {
    writer.n1("subject")
    A4.b_2.c(ChildFragmentAdapter, true).b(writer, customScalarAdapters, value.subject)
  }
}
