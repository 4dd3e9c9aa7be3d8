/*
 * Reads and writes the RegisteredSchoolbookSeries union of AlnoVioCoursesQuery. a first reads
 * "__typename", then tests it against three type names with A4.l_2.b, passing
 * customScalarAdapters.c and customScalarAdapters.d. For each passing test it reads one inline
 * part with SubjectAdapter6, SubjectHolderAdapter or ResponseDataAdapter. writeValue writes
 * "__typename" and then whichever parts are non-null.
 */
package app.graphql.adapter2

import app.graphql.operations.AlnoVioCoursesQuery

object SchoolbookSeriesUnionAdapter2 : A4.a_2<AlnoVioCoursesQuery.RegisteredSchoolbookSeries> {

  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioCoursesQuery.RegisteredSchoolbookSeries {
    var __typename: String? = null
    var onNotApplicableSchoolbookSeries: AlnoVioCoursesQuery.OnNotApplicableSchoolbookSeries? = null
    var onSchoolbookSeries: AlnoVioCoursesQuery.OnSchoolbookSeries? = null
    var onNotRegisteredSchoolbookSeries: AlnoVioCoursesQuery.OnNotRegisteredSchoolbookSeries? = null

    while (reader.f1(RESPONSE_NAMES) == 0) {
      __typename = A4.b_2.a.a(reader, customScalarAdapters)
    }
    // Unlike the plain fields in the other adapters, a missing __typename raises
    // IllegalStateException right here, because every later branch depends on it.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // The three checks are separate ifs rather than else-if, so each one is evaluated. Each branch
    // that passes calls reader.n() before its adapter reads, and any part whose check fails stays
    // null.
    if (A4.l_2.b(A4.l_2.e("NotApplicableSchoolbookSeries"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.n()
      onNotApplicableSchoolbookSeries = SubjectAdapter6.a(reader, customScalarAdapters)
    }

    if (A4.l_2.b(A4.l_2.e("NotRegisteredSchoolbookSeries"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.n()
      onNotRegisteredSchoolbookSeries = SubjectHolderAdapter.a(reader, customScalarAdapters)
    }

    if (A4.l_2.b(A4.l_2.e("SchoolbookSeries"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.n()
      onSchoolbookSeries = ResponseDataAdapter.a(reader, customScalarAdapters)
    }

    return AlnoVioCoursesQuery.RegisteredSchoolbookSeries(
        __typename = __typename,
        onNotApplicableSchoolbookSeries = onNotApplicableSchoolbookSeries,
        onNotRegisteredSchoolbookSeries = onNotRegisteredSchoolbookSeries,
        onSchoolbookSeries = onSchoolbookSeries
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.RegisteredSchoolbookSeries) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.RegisteredSchoolbookSeries) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // Null parts are skipped entirely. For a value whose only part is onSchoolbookSeries, the
    // output is just "__typename" followed by what ResponseDataAdapter writes.
    if (value.onNotApplicableSchoolbookSeries != null) {
      SubjectAdapter6.write(writer, customScalarAdapters, value.onNotApplicableSchoolbookSeries)
    }
    if (value.onNotRegisteredSchoolbookSeries != null) {
      SubjectHolderAdapter.write(writer, customScalarAdapters, value.onNotRegisteredSchoolbookSeries)
    }
    if (value.onSchoolbookSeries != null) {
      ResponseDataAdapter.write(writer, customScalarAdapters, value.onSchoolbookSeries)
    }
  }
}
