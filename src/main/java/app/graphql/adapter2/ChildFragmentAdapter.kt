/*
 * Converts the mutation's Subject1 object to and from a single subject fragment. On read it passes
 * the reader to SubjectFragmentAdapter.a and wraps the result in Subject1. On write it hands
 * subjectFragment back to SubjectFragmentAdapter.b.
 */
package app.graphql.adapter2

import app.elementary.report.SubjectFragmentAdapter
import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation

object ChildFragmentAdapter: A4.a_2<AlnoVioUpdateMySchoolbookSeriesListMutation.Subject1> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioUpdateMySchoolbookSeriesListMutation.Subject1 {
    // rewind so the fragment reads the object from its start
    reader.n()
    val subjectFragment = SubjectFragmentAdapter.a(reader, customScalarAdapters)

    return AlnoVioUpdateMySchoolbookSeriesListMutation.Subject1(
      subjectFragment = subjectFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioUpdateMySchoolbookSeriesListMutation.Subject1) {
    // No key is emitted through writer.n1 before this call, unlike the keyed adapters in this
    // package.
    SubjectFragmentAdapter.b(writer, customScalarAdapters, value.subjectFragment)
  }
}
