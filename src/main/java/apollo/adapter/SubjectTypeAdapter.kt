/*
 * Maps the SubjectType enum to and from its raw GraphQL string, reading with fromRawValue and
 * writing the stored rawValue.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

object SubjectTypeAdapter : Adapter<SubjectType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubjectType = SubjectType.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubjectType,
  ) {
    writer.value(value.rawValue)
  }
}
