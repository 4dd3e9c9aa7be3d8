/*
 * Converts AlnoVioCoursesQuery.Subject, whose only content is a subjectFragment, by handing both
 * directions to SubjectFragmentAdapter. Reading calls reader.n() first, and writing adds no field
 * name, so the fragment's own fields make up the output.
 */
package app.graphql.adapter2

import app.elementary.report.SubjectFragmentAdapter
import app.graphql.operations.AlnoVioCoursesQuery

object ProfileWrapperAdapter : A4.a_2<AlnoVioCoursesQuery.Subject> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioCoursesQuery.Subject {
    reader.n()

    val subjectFragment = SubjectFragmentAdapter.a(reader, customScalarAdapters)

    return AlnoVioCoursesQuery.Subject(
        subjectFragment = subjectFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.Subject) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.Subject) {
    SubjectFragmentAdapter.write(writer, customScalarAdapters, value.subjectFragment)
  }
}
