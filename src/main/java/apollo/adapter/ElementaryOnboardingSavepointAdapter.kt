/*
 * Reads and writes ElementaryOnboardingSavepoint through its rawValue; SavepointInputAdapter calls
 * this object's b directly to write its savepoint field.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint

object ElementaryOnboardingSavepointAdapter: a_2<ElementaryOnboardingSavepoint> {
  override fun a(reader: f_2, customScalarAdapters: q_2): ElementaryOnboardingSavepoint {
    // The !! rejects a null read with NullPointerException.
    val rawValue = reader.B()!!
    return ElementaryOnboardingSavepoint.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: ElementaryOnboardingSavepoint) {
    writer.Y(value.rawValue)
  }
}
