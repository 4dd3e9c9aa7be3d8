/*
 * Reads and writes the result object of the schoolbook series update mutation, whose one field,
 * registeredSchoolbookSeries, is a list. Each entry goes through
 * RegisteredSchoolbookSeriesAdapter, wrapped first by A4.b_2.c(..., true) and then by A4.b_2.a.
 * Method b uses exactly this wrapping, so reading and writing agree. The per-entry __typename
 * cases are handled inside that adapter.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation

internal object RegisteredSchoolbookSeriesFieldAdapter: A4.a_2<UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "registeredSchoolbookSeries"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList {
    var registeredSchoolbookSeries:
        List<UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries>? = null

    while (true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> registeredSchoolbookSeries =
            A4.b_2.a(A4.b_2.c(RegisteredSchoolbookSeriesAdapter, true)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Stays null only when branch 0 never runs. That leads to the A4.f_2.a call with the field
    // name.
    if (registeredSchoolbookSeries == null) {
      A4.f_2.a(reader, "registeredSchoolbookSeries")
    }
    return UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList(
      registeredSchoolbookSeries = registeredSchoolbookSeries)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList,
  ) {
    writer.n1("registeredSchoolbookSeries")
    A4.b_2.a(A4.b_2.c(RegisteredSchoolbookSeriesAdapter, true)).b(writer,
        customScalarAdapters, value.registeredSchoolbookSeries)
  }
}
