/*
 * Reads and writes the MembershipKind of CourseQuery, which holds only an enum code. Reading
 * matches keys against RESPONSE_KEYS and decodes code with MembershipKindCodeEnumAdapter. Writing
 * emits the code key and encodes value.code with the same adapter.
 */
package app.graphql.adapter2

import app.graphql.operations.CourseQuery
import apollo.adapter.MembershipKindCodeEnumAdapter
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum

object MembershipKindCodeAdapter: A4.a_2<CourseQuery.MembershipKind> {

  private val RESPONSE_KEYS = listOf(
    "code"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CourseQuery.MembershipKind {
    var code: MembershipKindCodeEnum? = null

    while(true) {
      when(reader.f1(RESPONSE_KEYS)) {
        // Index 0 is the position of "code" in RESPONSE_KEYS.
        0 -> code = MembershipKindCodeEnumAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the loop never matched code, the null value is replaced by the call to A4.f_2.a with the
    // reader and the key "code", so the field is never stored as null.
    return CourseQuery.MembershipKind(
      code = code ?: A4.f_2.a(reader, "code")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CourseQuery.MembershipKind) {
    writer.n1("code")
    MembershipKindCodeEnumAdapter.b(writer, customScalarAdapters, value.code)
  }
}
