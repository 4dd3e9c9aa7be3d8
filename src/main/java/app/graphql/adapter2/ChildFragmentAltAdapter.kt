/*
 * Converts the mutation's Subject2 object through one fragment. Reading passes the reader to
 * SubjectFragmentAdapter.a and wraps the result in Subject2. Writing unwraps subjectFragment and
 * gives it to SubjectFragmentAdapter.b.
 */
package app.graphql.adapter2

import app.elementary.report.SubjectFragmentAdapter
import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation

object ChildFragmentAltAdapter: A4.a_2<AlnoVioUpdateMySchoolbookSeriesListMutation.Subject2> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioUpdateMySchoolbookSeriesListMutation.Subject2 {
    // rewind so the fragment reads the object from its start
    reader.n()
    val subjectFragment = SubjectFragmentAdapter.a(reader, customScalarAdapters)

    return AlnoVioUpdateMySchoolbookSeriesListMutation.Subject2(
      subjectFragment = subjectFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioUpdateMySchoolbookSeriesListMutation.Subject2) {
    // Only the wrapped fragment is written; Subject2 adds no fields of its own and so writes no
    // key here.
    SubjectFragmentAdapter.b(writer, customScalarAdapters, value.subjectFragment)
  }
}
