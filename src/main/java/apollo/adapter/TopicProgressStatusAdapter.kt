/*
 * Maps the TopicProgressStatus enum to and from its raw GraphQL string, reading with fromRawValue
 * and writing rawValue.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus

object TopicProgressStatusAdapter : Adapter<TopicProgressStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicProgressStatus = TopicProgressStatus.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicProgressStatus,
  ) {
    writer.value(value.rawValue)
  }
}
