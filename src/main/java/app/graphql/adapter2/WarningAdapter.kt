/*
 * Reads and writes MissionDetailQuery.Course2. "code" is required and "relatedInfo" is optional,
 * the latter parsed by TopicWrapperV3Adapter. Unlike ErrorInfoAdapter for Course1, there is no
 * rewind and no fragment pass, so the object is read once and fromJson returns right after the
 * code check.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.graphql.exception.MissingFieldException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MissionDetailQuery

object WarningAdapter : Adapter<MissionDetailQuery.Course2> {
  private val RESPONSE_NAMES = listOf("code", "relatedInfo")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionDetailQuery.Course2 {
    var code: String? = null
    var relatedInfo: MissionDetailQuery.RelatedInfo2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // relatedInfo may be null.
        1 -> relatedInfo = Adapters.nullable(TopicWrapperV3Adapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // relatedInfo is not checked, so an absent or null value yields Course2 with relatedInfo null.
    if (code == null) {
      MissingFields.missingField(reader, "code")
      throw MissingFieldException()
    }

    return MissionDetailQuery.Course2(
      code = code,
      relatedInfo = relatedInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionDetailQuery.Course2) {
    writer.name("code")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("relatedInfo")
    // Writes the same two names fromJson selects, so the output can be read back by this adapter.
    Adapters.nullable(TopicWrapperV3Adapter, true).toJson(writer, customScalarAdapters, value.relatedInfo)
  }
}
