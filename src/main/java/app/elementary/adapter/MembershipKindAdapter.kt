/*
 * Reads and writes the membershipKind object of ElementaryRouterQuery, whose single field code is
 * converted by MembershipKindCodeEnumAdapter. fromJson loops over the object's keys and keeps only
 * "code". If that key never appears, missingField throws instead of returning a value.
 */
package app.elementary.adapter

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import apollo.adapter.MembershipKindCodeEnumAdapter
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.elementary.router.ElementaryRouterQuery

object MembershipKindAdapter: Adapter<ElementaryRouterQuery.MembershipKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementaryRouterQuery.MembershipKind {
      var code: MembershipKindCodeEnum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = MembershipKindCodeEnumAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ElementaryRouterQuery.MembershipKind(
        code = code ?: missingField(reader, "code")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ElementaryRouterQuery.MembershipKind,
    ) {
      // This adapter never rewinds, so RouterDataAdapter can wrap it in a plain obj() without
      // buffering.
      writer.name("code")
      MembershipKindCodeEnumAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "code",
    )
}
