/*
 * Maps HomeQuery.MembershipKind to and from its single required "code" field, a
 * MembershipKindCodeEnum. Both directions go through MembershipKindCodeEnumAdapter.instance: its a
 * on the read side and its writeValue on the write side.
 */
package app.graphql.adapter2

import app.graphql.exception.MissingFieldException
import app.graphql.operations.HomeQuery
import apollo.adapter.MembershipKindCodeEnumAdapter
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum

object MembershipKindCodeAdapter3 : A4.a_2<HomeQuery.MembershipKind> {
    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: HomeQuery.MembershipKind
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2
    ): HomeQuery.MembershipKind {
        var field0: MembershipKindCodeEnum? = null

        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> field0 = MembershipKindCodeEnumAdapter.instance.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any non-null enum value returned by the enum adapter is accepted. An absent key throws
        // only after A4.f_2.a receives the reader and "code".
        if (field0 == null) {
            A4.f_2.a(reader, "code")
            throw MissingFieldException()
        }
        return HomeQuery.MembershipKind(
            code = field0,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: HomeQuery.MembershipKind
    ) {
        writer.n1("code")
        MembershipKindCodeEnumAdapter.instance.writeValue(writer, customScalarAdapters, value.code)
    }

    private val FIELD_NAMES = listOf("code")
}
