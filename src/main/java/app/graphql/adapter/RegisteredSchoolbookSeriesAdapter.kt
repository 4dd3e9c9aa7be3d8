/*
 * Parses one registered schoolbook series entry whose shape depends on its __typename. Method a
 * first loops for __typename. It then tests that name separately against
 * "NotApplicableSchoolbookSeries", "NotRegisteredSchoolbookSeries" and "SchoolbookSeries". Each
 * test that passes calls reader.n() and fills its own case field; cases that fail stay null.
 * Method b writes __typename and then each non-null case, in the same order.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation

internal object RegisteredSchoolbookSeriesAdapter: A4.a_2<UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries {
    var typename: String? = null

    while (true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> typename = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails at once: Kotlin's check throws IllegalStateException with this
    // message. This happens before any case test, and every case test below uses typename.
    check(typename != null) {
      "__typename was not found"
    }
    var onNotApplicableSchoolbookSeries:
        UpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries? = null
    // The three ifs are not chained with else, so every test runs and more than one case can be
    // filled. For example, if only the third test passes, the result has onSchoolbookSeries set
    // and the other two fields null.
    if (A4.l_2.b(A4.l_2.e("NotApplicableSchoolbookSeries"),
            customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      // reader.n() comes before every case adapter here, just as it comes before the fragment
      // adapters in the other adapters.
      reader.n()
      onNotApplicableSchoolbookSeries = SubjectFieldAdapter.a(reader, customScalarAdapters)
    }
    var onNotRegisteredSchoolbookSeries:
        UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries? = null
    if (A4.l_2.b(A4.l_2.e("NotRegisteredSchoolbookSeries"),
            customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.n()
      onNotRegisteredSchoolbookSeries =
          NotRegisteredSchoolbookSeriesAdapter.a(reader, customScalarAdapters)
    }
    var onSchoolbookSeries:
        UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries? = null
    if (A4.l_2.b(A4.l_2.e("SchoolbookSeries"),
            customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      reader.n()
      onSchoolbookSeries = SchoolbookSeriesAdapter.a(reader, customScalarAdapters)
    }
    return UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries(
      __typename = typename,
      onNotApplicableSchoolbookSeries = onNotApplicableSchoolbookSeries,
      onNotRegisteredSchoolbookSeries = onNotRegisteredSchoolbookSeries,
      onSchoolbookSeries = onSchoolbookSeries)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries,
  ) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // When writing, a null case is skipped. A non-null case gets the writer directly after
    // __typename, with no field name written for it.
    if (value.onNotApplicableSchoolbookSeries != null) {
      SubjectFieldAdapter.b(writer, customScalarAdapters,
          value.onNotApplicableSchoolbookSeries)
    }
    if (value.onNotRegisteredSchoolbookSeries != null) {
      NotRegisteredSchoolbookSeriesAdapter.b(writer, customScalarAdapters,
          value.onNotRegisteredSchoolbookSeries)
    }
    if (value.onSchoolbookSeries != null) {
      SchoolbookSeriesAdapter.b(writer, customScalarAdapters, value.onSchoolbookSeries)
    }
  }
}
