/*
 * Reads a MembershipKindCodeEnum through fromRawValue on the non-null result of reader.B(), and
 * writes the value from getRawValue() with writer.Y.
 */
package apollo.adapter

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum

object MembershipKindCodeEnumAdapter: a_2<MembershipKindCodeEnum> {
  override fun a(reader: f_2, customScalarAdapters: q_2): MembershipKindCodeEnum {
    // A null read stops here with NullPointerException.
    val rawValue = reader.B()!!
    return MembershipKindCodeEnum.fromRawValue(rawValue)
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: MembershipKindCodeEnum) {
    writer.Y(value.getRawValue())
  }
}
