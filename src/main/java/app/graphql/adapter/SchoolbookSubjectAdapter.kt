/*
 * Wraps a SubjectFragment as Subject2 for the SchoolbookSeries case. Method a reads no field names
 * itself: it calls reader.n() and lets SubjectFragmentAdapter read the object. Method b writes
 * only through SubjectFragmentAdapter.b. The body matches CourseSubjectAdapter and
 * SubjectWrapperAdapter2; only the result type differs.
 */
package app.graphql.adapter

import app.elementary.report.SubjectFragment
import app.elementary.report.SubjectFragmentAdapter
import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation

internal object SchoolbookSubjectAdapter: A4.a_2<UpdateMySchoolbookSeriesListMutation.Subject2> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      UpdateMySchoolbookSeriesListMutation.Subject2 {
    reader.n()

    val subjectFragment: SubjectFragment = SubjectFragmentAdapter.a(reader,
        customScalarAdapters)

    return UpdateMySchoolbookSeriesListMutation.Subject2(
      subjectFragment = subjectFragment)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: UpdateMySchoolbookSeriesListMutation.Subject2,
  ) {
    SubjectFragmentAdapter.b(writer, customScalarAdapters, value.subjectFragment)
  }
}
