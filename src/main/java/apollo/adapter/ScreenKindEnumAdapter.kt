/*
 * Reads ScreenKindEnum by passing the raw value to fromRawValue and writes it as value.rawValue.
 */
package apollo.adapter

import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

internal object ScreenKindEnumAdapter : A4.a_2<ScreenKindEnum> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ScreenKindEnum {
        // A null throws NullPointerException at the !!.
        val rawValue = reader.B()!!
        return ScreenKindEnum.fromRawValue(rawValue)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ScreenKindEnum) {
        writer.Y(value.rawValue)
    }
}
