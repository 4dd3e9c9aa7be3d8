/*
 * Wraps a SubjectFragment as UpdateMySchoolbookSeriesListMutation.Subject. Method a has no field
 * loop: it calls reader.n() and hands the reader to SubjectFragmentAdapter. Method b delegates to
 * the same adapter without writing any field name.
 */
package app.graphql.adapter

import app.elementary.report.SubjectFragment
import app.elementary.report.SubjectFragmentAdapter
import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation

internal object CourseSubjectAdapter: A4.a_2<UpdateMySchoolbookSeriesListMutation.Subject> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      UpdateMySchoolbookSeriesListMutation.Subject {
    reader.n()

    val subjectFragment: SubjectFragment = SubjectFragmentAdapter.a(reader,
        customScalarAdapters)

    return UpdateMySchoolbookSeriesListMutation.Subject(
      subjectFragment = subjectFragment)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: UpdateMySchoolbookSeriesListMutation.Subject,
  ) {
    SubjectFragmentAdapter.b(writer, customScalarAdapters, value.subjectFragment)
  }
}
