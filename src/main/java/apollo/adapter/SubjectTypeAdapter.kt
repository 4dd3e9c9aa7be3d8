package apollo.adapter

import json.JsonReader
import json.JsonWriter
import app.context.Adapter
import app.context.CustomScalarAdapters
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

/**
 * Converts SubjectType to and from its raw string.
 */
object SubjectTypeAdapter : Adapter<SubjectType> {
  /**
   * Throws on JSON null; unknown strings are left to safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubjectType = SubjectType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubjectType,
  ) {
    writer.value(value.rawValue)
  }
}
