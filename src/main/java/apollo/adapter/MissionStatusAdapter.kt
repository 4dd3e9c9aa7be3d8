/*
 * Reads a MissionStatus by passing the non-null result of reader.B() to fromRawValue, and writes
 * it as getRawValue() through writer.Y; a null read throws NullPointerException.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

object MissionStatusAdapter: a_2<MissionStatus> {
  override fun a(reader: f_2, customScalarAdapters: q_2): MissionStatus {
    val rawValue = reader.B()!!
    return MissionStatus.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: MissionStatus) {
    writer.Y(value.getRawValue())
  }
}
