/*
 * Converts the mutation's plain Subject object through one fragment. SubjectFragmentAdapter.a
 * produces the fragment that Subject wraps when reading. The unwrapped subjectFragment goes back
 * to SubjectFragmentAdapter.b when writing.
 */
package app.graphql.adapter2

import app.elementary.report.SubjectFragmentAdapter
import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation

object ChildFragmentThreeAdapter: A4.a_2<AlnoVioUpdateMySchoolbookSeriesListMutation.Subject> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioUpdateMySchoolbookSeriesListMutation.Subject {
    // rewind so the fragment reads the object from its start
    reader.n()
    val subjectFragment = SubjectFragmentAdapter.a(reader, customScalarAdapters)

    return AlnoVioUpdateMySchoolbookSeriesListMutation.Subject(
      subjectFragment = subjectFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioUpdateMySchoolbookSeriesListMutation.Subject) {
    // This is the same delegation as the Subject1 and Subject2 adapters, differing only in the
    // wrapper type.
    SubjectFragmentAdapter.b(writer, customScalarAdapters, value.subjectFragment)
  }
}
