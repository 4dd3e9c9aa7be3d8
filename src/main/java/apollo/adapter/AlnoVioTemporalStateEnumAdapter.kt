/*
 * Reads an AlnoVioTemporalStateEnum by looking up the raw value with fromRawValue, and writes it
 * back as rawValue.
 */
package apollo.adapter

import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum

internal object AlnoVioTemporalStateEnumAdapter : A4.a_2<AlnoVioTemporalStateEnum> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioTemporalStateEnum {
        // A null here throws NullPointerException.
        val rawValue = reader.B()!!
        return AlnoVioTemporalStateEnum.fromRawValue(rawValue)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioTemporalStateEnum) {
        writer.Y(value.rawValue)
    }
}
