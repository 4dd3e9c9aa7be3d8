/*
 * Converts the JSON object carrying one required "code" enum to and from
 * RouterInfoQuery.MembershipKind, delegating the enum to MembershipKindCodeEnumAdapter. fromJson
 * scans the object's names until none remain; toJson writes the single field into the object that
 * the caller opened.
 */
package app.graphql.adapter2

import apollo.adapter.MembershipKindCodeEnumAdapter
import app.graphql.operations.RouterInfoQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum

object MembershipKindDataAdapter : Adapter<RouterInfoQuery.MembershipKind> {
  private val FIELD_NAMES = listOf(
    "code"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RouterInfoQuery.MembershipKind {
    var code: MembershipKindCodeEnum? = null

    while (true) {
      // Any name other than "code" is skipped by selectName, and -1 at the end of the object exits
      // the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = MembershipKindCodeEnumAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without "code" throws through missingField instead of producing a value.
    return RouterInfoQuery.MembershipKind(
        code = code ?: missingField(reader, "code")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RouterInfoQuery.MembershipKind) {
    writer.name("code")
    MembershipKindCodeEnumAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
