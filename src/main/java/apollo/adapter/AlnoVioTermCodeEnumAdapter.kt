/*
 * Round-trips AlnoVioTermCodeEnum through its rawValue: a decodes via fromRawValue, b emits
 * value.rawValue.
 */
package apollo.adapter

import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum

internal object AlnoVioTermCodeEnumAdapter : A4.a_2<AlnoVioTermCodeEnum> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioTermCodeEnum {
        // The !! rejects a null raw value with NullPointerException.
        val rawValue = reader.B()!!
        return AlnoVioTermCodeEnum.fromRawValue(rawValue)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioTermCodeEnum) {
        writer.Y(value.rawValue)
    }
}
