/*
 * Converts the SoundSettingPlatform enum to and from its raw GraphQL string.
 * ActivatePlatformInputAdapter uses it to write the platform field of the sound-setting input.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import jp.ellanix.tara.core.apolloSchema.type.SoundSettingPlatform

object SoundSettingPlatformAdapter : Adapter<SoundSettingPlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SoundSettingPlatform = SoundSettingPlatform.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SoundSettingPlatform,
  ) {
    // Writes the raw schema value, which may differ from the Kotlin constant name.
    writer.value(value.rawValue)
  }
}
