/*
 * Converts a membership kind's code and label between JSON and MyPageProfileQuery.MembershipKind,
 * reading the code through the enum adapter and the label as a string.
 */
package app.graphql.adapter

import apollo.adapter.MembershipKindCodeEnumAdapter
import app.context.Adapter
import app.context.StringAdapter
import app.context.missingField
import app.graphql.elementary.MyPageProfileQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum

/**
 * Reads and writes membershipKind { code label } of MyPageProfileQuery; both are required.
 */
internal object MembershipKindAdapter : Adapter<MyPageProfileQuery.MembershipKind> {
  /**
   * Position 0 feeds code and position 1 feeds label in fromJson, so this order must match its
   * branches.
   */
  private val RESPONSE_NAMES = listOf("code", "label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyPageProfileQuery.MembershipKind {
    var code: MembershipKindCodeEnum? = null
    var label: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = MembershipKindCodeEnumAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only a null after the loop counts as absent. Each absent field is passed by name to
    // missingField, with code checked first.
    return MyPageProfileQuery.MembershipKind(
      code = code ?: missingField(reader, "code"),
      label = label ?: missingField(reader, "label"),
    )
  }

  /**
   * Fields are written code first, then label, in the same order they are listed for reading.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyPageProfileQuery.MembershipKind) {
    writer.name("code")
    MembershipKindCodeEnumAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
