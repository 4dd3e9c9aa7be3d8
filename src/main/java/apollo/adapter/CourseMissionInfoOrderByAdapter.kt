/*
 * Reads and writes CourseMissionInfoMissionOrderBy by its rawValue: reader.B() feeds fromRawValue,
 * and writer.Y receives rawValue.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.CourseMissionInfoMissionOrderBy

object CourseMissionInfoOrderByAdapter: a_2<CourseMissionInfoMissionOrderBy> {
  override fun a(reader: f_2, customScalarAdapters: q_2): CourseMissionInfoMissionOrderBy {
    // The !! makes a null read throw NullPointerException instead of reaching fromRawValue.
    val rawValue = reader.B()!!
    return CourseMissionInfoMissionOrderBy.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: CourseMissionInfoMissionOrderBy) {
    writer.Y(value.rawValue)
  }
}
