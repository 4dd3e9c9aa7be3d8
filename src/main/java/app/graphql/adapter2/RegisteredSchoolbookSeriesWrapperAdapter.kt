/*
 * Reads and writes the UpdateMySchoolbookSeriesList result of the mutation, a wrapper around one
 * required registeredSchoolbookSeries list. Each element goes through
 * SchoolbookSeriesUnionAdapter. The structure mirrors RegisteredSchoolbookSeriesAdapter, but the
 * element adapter and element type differ. Writing emits the key and then the list with the same
 * composed adapter.
 */
package app.graphql.adapter2

import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation

object RegisteredSchoolbookSeriesWrapperAdapter: A4.a_2<AlnoVioUpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList> {

  /**
   * Index 0 from reader.f1 refers to this single key.
   */
  private val RESPONSE_KEYS = listOf(
    "registeredSchoolbookSeries"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioUpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList {
    var registeredSchoolbookSeries: List<AlnoVioUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries>? = null

    while(true) {
      when(reader.f1(RESPONSE_KEYS)) {
        // Any index other than 0 ends the loop, leaving the list null if the key was never seen.
        0 -> registeredSchoolbookSeries = A4.b_2.a(A4.b_2.c(SchoolbookSeriesUnionAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A null list here is replaced by the result of A4.f_2.a(reader,
    // "registeredSchoolbookSeries").
    return AlnoVioUpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList(
      registeredSchoolbookSeries = registeredSchoolbookSeries ?: A4.f_2.a(reader, "registeredSchoolbookSeries")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioUpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList) {
    writer.n1("registeredSchoolbookSeries")
    // The writer uses the composed adapter's d method, as the other list writers in this package
    // do.
    A4.b_2.a(A4.b_2.c(SchoolbookSeriesUnionAdapter, true)).d(writer, customScalarAdapters, value.registeredSchoolbookSeries)
  }
}
