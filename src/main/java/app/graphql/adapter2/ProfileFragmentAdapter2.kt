/*
 * Maps AlnoVioCoursesQuery.Subject1 to and from its subjectFragment alone. a calls reader.n() and
 * hands the reader to SubjectFragmentAdapter, while writeValue writes the fragment with no
 * enclosing field name. ProfileWrapperAdapter does the same for AlnoVioCoursesQuery.Subject.
 */
package app.graphql.adapter2

import app.elementary.report.SubjectFragmentAdapter
import app.graphql.operations.AlnoVioCoursesQuery

object ProfileFragmentAdapter2 : A4.a_2<AlnoVioCoursesQuery.Subject1> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioCoursesQuery.Subject1 {
    reader.n()

    val subjectFragment = SubjectFragmentAdapter.a(reader, customScalarAdapters)

    return AlnoVioCoursesQuery.Subject1(
        subjectFragment = subjectFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.Subject1) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.Subject1) {
    SubjectFragmentAdapter.write(writer, customScalarAdapters, value.subjectFragment)
  }
}
