package apollo.adapter

import json.JsonReader
import json.JsonWriter
import app.context.Adapter
import app.context.CustomScalarAdapters
import jp.ellanix.tara.core.apolloSchema.type.SoundSettingPlatform

/**
 * Maps the enum to and from its raw string form.
 */
object SoundSettingPlatformAdapter : Adapter<SoundSettingPlatform> {
  /**
   * A JSON null fails at the non-null assertion; unknown strings go to safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SoundSettingPlatform = SoundSettingPlatform.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SoundSettingPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
