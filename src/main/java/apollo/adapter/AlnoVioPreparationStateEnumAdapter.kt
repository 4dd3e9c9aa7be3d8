/*
 * Maps AlnoVioPreparationStateEnum to and from its rawValue, reading in a and writing in b.
 */
package apollo.adapter

import jp.ellanix.tara.core.apolloSchema.type.AlnoVioPreparationStateEnum

internal object AlnoVioPreparationStateEnumAdapter : A4.a_2<AlnoVioPreparationStateEnum> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioPreparationStateEnum {
        // A null result makes !! throw NullPointerException before fromRawValue runs.
        val rawValue = reader.B()!!
        return AlnoVioPreparationStateEnum.fromRawValue(rawValue)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioPreparationStateEnum) {
        writer.Y(value.rawValue)
    }
}
