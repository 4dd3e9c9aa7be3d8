/*
 * Reads a LessonProgressStatus by handing reader.B() to fromRawValue, and writes one through
 * writer.Y with the result of getRawValue().
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus

object LessonProgressStatusAdapter: a_2<LessonProgressStatus> {
  override fun a(reader: f_2, customScalarAdapters: q_2): LessonProgressStatus {
    // The !! makes a null read throw NullPointerException.
    val rawValue = reader.B()!!
    return LessonProgressStatus.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: LessonProgressStatus) {
    writer.Y(value.getRawValue())
  }
}
