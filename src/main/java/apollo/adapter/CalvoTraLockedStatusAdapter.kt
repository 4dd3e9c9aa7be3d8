/*
 * Reads a CalvoTraLockedStatus by passing reader.B() to fromRawValue, and writes one by passing
 * its rawValue to writer.Y.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.CalvoTraLockedStatus

/**
 * Converts CalvoTraLockedStatus to and from its raw string.
 */
object CalvoTraLockedStatusAdapter: a_2<CalvoTraLockedStatus> {
  override fun a(reader: f_2, customScalarAdapters: q_2): CalvoTraLockedStatus {
    // The !! turns a null from reader.B() into a NullPointerException.
    val rawValue = reader.B()!!
    return CalvoTraLockedStatus.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: CalvoTraLockedStatus) {
    writer.Y(value.rawValue)
  }
}
