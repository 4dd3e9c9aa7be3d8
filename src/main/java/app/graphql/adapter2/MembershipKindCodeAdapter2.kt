/*
 * Maps a MissionDetailQuery MembershipKind, whose one field, code, is a MembershipKindCodeEnum.
 * Reading loops over the reader, fills a nullable local and checks it before building the object.
 * Writing names the field and delegates the value to MembershipKindCodeEnumAdapter.
 */
package app.graphql.adapter2

import apollo.adapter.MembershipKindCodeEnumAdapter
import app.graphql.operations.MissionDetailQuery.MembershipKind
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum

internal object MembershipKindCodeAdapter2 : A4.a_2<MembershipKind> {
    private val FIELD_NAMES = listOf("code")

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MembershipKind) {
        MembershipKindCodeAdapter2.writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MembershipKind {
        var mkce: MembershipKindCodeEnum? = null
        while(true) {
            when (reader.f1(FIELD_NAMES)) {
                // The enum value goes straight to MembershipKindCodeEnumAdapter, with none of the
                // A4.b_2.d wrapping used for nested objects in this package.
                0 -> mkce = MembershipKindCodeEnumAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (mkce == null) {
            A4.f_2.a(reader, "code")
        }
        return MembershipKind(
            code = mkce,
        )
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MembershipKind) {
        writer.n1("code")
        MembershipKindCodeEnumAdapter.writeValue(writer, customScalarAdapters, value.code)
    }
}
