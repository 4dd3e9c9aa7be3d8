/*
 * Converts AlnoVioGalsaFenQuery.MySchoolbookSeries, which holds a __typename and an optional
 * SchoolbookSeries part. a(...) first reads __typename, then passes it to A4.l_2.b to decide
 * whether SeriesWrapperAdapter reads onSchoolbookSeries. b(...) writes __typename, then writes the
 * part only when it is present.
 */
package app.graphql.adapter2

import app.graphql.operations.AlnoVioGalsaFenQuery

internal object SchoolbookSeriesAdapter2 : A4.a_2<AlnoVioGalsaFenQuery.MySchoolbookSeries> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): AlnoVioGalsaFenQuery.MySchoolbookSeries {
        var __typename: String? = null
        while (true) {
          when (reader.f1(RESPONSE_NAMES)) {
            0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
            else -> break
          }
        }
        val __typename_ = __typename
        // A missing __typename throws IllegalStateException right here instead of going through
        // A4.f_2.a, because the branch below needs the value.
        if (__typename_ == null) {
          throw IllegalStateException("__typename was not found")
        }
        // When A4.l_2.b returns false, onSchoolbookSeries is null and nothing more is read.
        val onSchoolbookSeries = if (A4.l_2.b(A4.l_2.e("SchoolbookSeries"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
           reader.n()
          SeriesWrapperAdapter.a(reader, customScalarAdapters)
        } else null
        return AlnoVioGalsaFenQuery.MySchoolbookSeries(
          __typename = __typename_,
          onSchoolbookSeries = onSchoolbookSeries
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: AlnoVioGalsaFenQuery.MySchoolbookSeries,
      ) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        if (value.onSchoolbookSeries != null) {
          SeriesWrapperAdapter.b(writer, customScalarAdapters, value.onSchoolbookSeries)
        }
    }

    private val RESPONSE_NAMES = listOf(
        "__typename",
    )
}
