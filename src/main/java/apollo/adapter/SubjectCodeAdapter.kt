package apollo.adapter

import json.JsonReader
import json.JsonWriter
import app.context.Adapter
import app.context.CustomScalarAdapters
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/**
 * Round-trips SubjectCode through its raw string value.
 */
object SubjectCodeAdapter : Adapter<SubjectCode> {
  /**
   * Null from the reader throws; safeValueOf handles unknown values.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubjectCode
      = SubjectCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubjectCode,
  ) {
    writer.value(value.rawValue)
  }
}
