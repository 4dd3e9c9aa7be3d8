/*
 * Wraps a SubjectFragment as Subject1, the subject of the NotRegisteredSchoolbookSeries case.
 * Method a calls reader.n() with no field loop and passes the reader to SubjectFragmentAdapter.
 * Method b writes nothing of its own and delegates to SubjectFragmentAdapter.b.
 * NotRegisteredSchoolbookSeriesAdapter reaches it only through A4.b_2.c(..., true).
 */
package app.graphql.adapter

import app.elementary.report.SubjectFragment
import app.elementary.report.SubjectFragmentAdapter
import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation

internal object SubjectWrapperAdapter2: A4.a_2<UpdateMySchoolbookSeriesListMutation.Subject1> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      UpdateMySchoolbookSeriesListMutation.Subject1 {
    reader.n()

    val subjectFragment: SubjectFragment = SubjectFragmentAdapter.a(reader,
        customScalarAdapters)

    return UpdateMySchoolbookSeriesListMutation.Subject1(
      subjectFragment = subjectFragment)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: UpdateMySchoolbookSeriesListMutation.Subject1,
  ) {
    SubjectFragmentAdapter.b(writer, customScalarAdapters, value.subjectFragment)
  }
}
