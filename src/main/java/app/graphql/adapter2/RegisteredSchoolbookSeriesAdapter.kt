/*
 * Reads and writes the Data root of SchoolbookData, holding the required
 * registeredSchoolbookSeries list. Each element goes through SeriesUnionAdapter. Writing emits the
 * key and the list through the same composed adapter, calling its d method.
 */
package app.graphql.adapter2

import app.graphql.operations.SchoolbookData

object RegisteredSchoolbookSeriesAdapter: A4.a_2<SchoolbookData.Data> {

  private val RESPONSE_KEYS = listOf(
    "registeredSchoolbookSeries"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SchoolbookData.Data {
    var registeredSchoolbookSeries: List<SchoolbookData.RegisteredSchoolbookSeries>? = null

    while(true) {
      when(reader.f1(RESPONSE_KEYS)) {
        // Unlike lessonProgresses, this list is not wrapped in A4.b_2.b, and its type is non-null
        // List.
        0 -> registeredSchoolbookSeries = A4.b_2.a(A4.b_2.c(SeriesUnionAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing list is replaced by A4.f_2.a with the key, so Data never holds null here.
    return SchoolbookData.Data(
      registeredSchoolbookSeries = registeredSchoolbookSeries ?: A4.f_2.a(reader, "registeredSchoolbookSeries")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SchoolbookData.Data) {
    writer.n1("registeredSchoolbookSeries")
    A4.b_2.a(A4.b_2.c(SeriesUnionAdapter, true)).d(writer, customScalarAdapters, value.registeredSchoolbookSeries)
  }
}
