/*
 * Converts MyAlnoVioFragment by delegating each field to its own adapter. id and isAutoScheduled
 * use adapters under A4.b_2, and the nested objects use GradeAdapter and AlnoVioKindAdapter. The
 * enum uses AlnoVioTemporalStateEnumAdapter, and both dates use whatever customScalarAdapters.i
 * yields. Reading fills nullable locals, checks them, then builds the fragment; writing emits the
 * seven names in RESPONSE_NAMES order.
 */
package app.fragment

import A4.q_2
import app.input.Iso8601DateScalar
import apollo.adapter.AlnoVioTemporalStateEnumAdapter
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum

/**
 * Reads and writes MyAlnoVioFragment; all seven keys must be present or reading reports the
 * first missing one.
 */
object MyAlnoVioFragmentAdapter : A4.a_2<MyAlnoVioFragment> {
  override fun a(reader: E4.f_2, customScalarAdapters: q_2): MyAlnoVioFragment {
    var id: String? = null
    var grade: MyAlnoVioFragment.Grade? = null
    var alnoVioKind: MyAlnoVioFragment.AlnoVioKind? = null
    var startDate:
            se.i_2? = null
    var endDate:
            se.i_2? = null
    var temporalState:
            AlnoVioTemporalStateEnum? = null
    var isAutoScheduled: Boolean? = null
    while (true) {
      // Branches 0 to 6 track positions in RESPONSE_NAMES; for example, a result of 3 stores
      // startDate. A key that arrives twice overwrites the earlier value.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> id = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> grade = A4.b_2.c(GradeAdapter).a(reader, customScalarAdapters)
        // Only alnoVioKind gets the extra true argument. AlnoVioKindAdapter begins with reader.n()
        // and then reuses that same reader for AlnoVioKindFragmentAdapter.
        2 -> alnoVioKind = A4.b_2.c(AlnoVioKindAdapter, true).a(reader, customScalarAdapters)
        // startDate and endDate both pass Iso8601DateScalar.iso8601Date to customScalarAdapters.i,
        // and b repeats the same pairing, so any change to that entry affects both dates in both
        // directions.
        3 -> startDate = customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).a(reader, customScalarAdapters)
        4 -> endDate = customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).a(reader, customScalarAdapters)
        5 -> temporalState = AlnoVioTemporalStateEnumAdapter.a(reader, customScalarAdapters)
        6 -> isAutoScheduled = A4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in declaration order, so if grade and endDate are both absent, "grade" is the
    // name passed to A4.f_2.a.
    if (id == null) A4.f_2.a(reader, "id")

    if (grade == null) A4.f_2.a(reader, "grade")

    if (alnoVioKind == null) A4.f_2.a(reader, "alnoVioKind")

    if (startDate == null) A4.f_2.a(reader, "startDate")

    if (endDate == null) A4.f_2.a(reader, "endDate")

    if (temporalState == null) A4.f_2.a(reader, "temporalState")

    if (isAutoScheduled == null) A4.f_2.a(reader, "isAutoScheduled")

    return MyAlnoVioFragment(
        id = id,
        grade = grade,
        alnoVioKind = alnoVioKind,
        startDate = startDate,
        endDate = endDate,
        temporalState = temporalState,
        isAutoScheduled = isAutoScheduled
    )
  }

  /**
   * Each value write directly follows its name in writer.n1, and the pairs keep this order.
   */
  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: MyAlnoVioFragment) {
    writer.n1("id")
    A4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.n1("grade")
    A4.b_2.c(GradeAdapter).b(writer, customScalarAdapters, value.grade)
    writer.n1("alnoVioKind")
    A4.b_2.c(AlnoVioKindAdapter, true).b(writer, customScalarAdapters, value.alnoVioKind)
    writer.n1("startDate")
    customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).b(writer, customScalarAdapters, value.startDate)
    writer.n1("endDate")
    customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).b(writer, customScalarAdapters, value.endDate)
    writer.n1("temporalState")
    AlnoVioTemporalStateEnumAdapter.b(writer, customScalarAdapters, value.temporalState)
    writer.n1("isAutoScheduled")
    A4.b_2.f.b(writer, customScalarAdapters, value.isAutoScheduled)
  }

  private val RESPONSE_NAMES = listOf("id", "grade", "alnoVioKind", "startDate", "endDate", "temporalState", "isAutoScheduled")
}
