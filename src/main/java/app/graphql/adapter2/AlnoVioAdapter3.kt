/*
 * Converts a MyAlnoVio result in both directions. Reading loads six named fields into local
 * nullables, requires each one, and then builds the object; writing emits the same six names in
 * the same order. Grade and kind are passed to ScoreAdapter and AlnoVioKindAdapter. Both dates use
 * the adapter that customScalarAdapters.i returns for Iso8601DateScalar.iso8601Date, and
 * temporalState has its own adapter.
 */
package app.graphql.adapter2

import app.graphql.operations.MyAlnoVioQuery as AlnoVioData
import app.input.Iso8601DateScalar
import apollo.adapter.AlnoVioTemporalStateEnumAdapter
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum

object AlnoVioAdapter3 : A4.a_2<AlnoVioData.MyAlnoVio> {
  /**
   * Each entry's position is the number its branch in the when below matches, so reordering
   * entries without reordering the branches would send values into the wrong fields.
   */
  private val RESPONSE_NAMES = listOf("id", "grade", "alnoVioKind", "startDate", "endDate", "temporalState")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioData.MyAlnoVio {
    var id: String? = null
    var grade: AlnoVioData.Grade? = null
    var alnoVioKind: AlnoVioData.AlnoVioKind? = null
    var startDate: se.i_2? = null
    var endDate: se.i_2? = null
    var temporalState: AlnoVioTemporalStateEnum? = null
    // Any value other than 0 through 5, such as 6 or -1, ends the loop; if a name is read twice,
    // the later value overwrites the earlier one.
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> id = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> grade = A4.b_2.c(ScoreAdapter, true).a(reader, customScalarAdapters)
        2 -> alnoVioKind = A4.b_2.c(AlnoVioKindAdapter, true).a(reader, customScalarAdapters)
        3 -> startDate = customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).a(reader, customScalarAdapters)
        4 -> endDate = customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).a(reader, customScalarAdapters)
        5 -> temporalState = AlnoVioTemporalStateEnumAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All six fields are required, and the checks run in declaration order, so if id and grade are
    // both absent the failure names id.
    if (id == null) throw A4.f_2.a(reader, "id")
    if (grade == null) throw A4.f_2.a(reader, "grade")
    if (alnoVioKind == null) throw A4.f_2.a(reader, "alnoVioKind")
    if (startDate == null) throw A4.f_2.a(reader, "startDate")
    if (endDate == null) throw A4.f_2.a(reader, "endDate")
    if (temporalState == null) throw A4.f_2.a(reader, "temporalState")
    return AlnoVioData.MyAlnoVio(
      id = id,
      grade = grade,
      alnoVioKind = alnoVioKind,
      startDate = startDate,
      endDate = endDate,
      temporalState = temporalState,
    )
  }

  /**
   * The order matches RESPONSE_NAMES, and each field name is written just before its value.
   */
  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioData.MyAlnoVio) {
    writer.n1("id")
    A4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.n1("grade")
    A4.b_2.c(ScoreAdapter, true).b(writer, customScalarAdapters, value.grade)
    writer.n1("alnoVioKind")
    A4.b_2.c(AlnoVioKindAdapter, true).b(writer, customScalarAdapters, value.alnoVioKind)
    writer.n1("startDate")
    customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).b(writer, customScalarAdapters, value.startDate)
    writer.n1("endDate")
    customScalarAdapters.i<se.i_2>(Iso8601DateScalar.iso8601Date).b(writer, customScalarAdapters, value.endDate)
    writer.n1("temporalState")
    AlnoVioTemporalStateEnumAdapter.b(writer, customScalarAdapters, value.temporalState)
  }
}
