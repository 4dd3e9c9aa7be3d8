/*
 * Wraps SchoolbookInfoFragmentAdapter for the SchoolbookSeries part of AlnoVioGalsaFenQuery.
 * a(...) calls reader.n() and lets the fragment adapter read the whole object, and b(...) hands
 * the stored fragment back to that adapter. It writes no key of its own, so in
 * SchoolbookSeriesAdapter2.b whatever the fragment adapter writes follows __typename directly.
 */
package app.graphql.adapter2

import app.apollo.adapters.SchoolbookInfoFragmentAdapter
import app.graphql.operations.AlnoVioGalsaFenQuery

internal object SeriesWrapperAdapter : A4.a_2<AlnoVioGalsaFenQuery.OnSchoolbookSeries> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): AlnoVioGalsaFenQuery.OnSchoolbookSeries {
        reader.n()
        val schoolbookInfoFragment = SchoolbookInfoFragmentAdapter.a(reader,
	        customScalarAdapters)
        return AlnoVioGalsaFenQuery.OnSchoolbookSeries(
          schoolbookInfoFragment = schoolbookInfoFragment
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: AlnoVioGalsaFenQuery.OnSchoolbookSeries,
      ) {
        value.apply {
          val schoolbookInfoFragment = schoolbookInfoFragment
          SchoolbookInfoFragmentAdapter.b(writer, customScalarAdapters,
	        schoolbookInfoFragment)
        }
      }
}
