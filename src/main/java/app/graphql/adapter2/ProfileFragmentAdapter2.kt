package app.graphql.adapter2

import app.elementary.report.SubjectFragmentAdapter
import app.graphql.operations.AlnoVioCoursesQuery

object ProfileFragmentAdapter2 : A4.a_2<AlnoVioCoursesQuery.NotRegisteredSeriesSubject> {

  /**
   * reader.n() is called first so the subject fragment adapter reads this object in full; this
   * type has no fields of its own.
   */
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioCoursesQuery.NotRegisteredSeriesSubject {
    reader.n()

    val subjectFragment = SubjectFragmentAdapter.a(reader, customScalarAdapters)

    return AlnoVioCoursesQuery.NotRegisteredSeriesSubject(
        subjectFragment = subjectFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.NotRegisteredSeriesSubject) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * The fragment writes its fields straight into this object.
   */
  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.NotRegisteredSeriesSubject) {
    SubjectFragmentAdapter.write(writer, customScalarAdapters, value.subjectFragment)
  }
}
