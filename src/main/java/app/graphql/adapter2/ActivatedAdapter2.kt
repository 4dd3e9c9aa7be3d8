/*
 * Reads and writes the one-field sound-setting object of the mission list query, whose only key is
 * "activated". fromJson scans keys until selectName returns something other than 0, then builds
 * the value. toJson writes the key and a boolean into an object the caller has already opened.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import app.context.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MissionListQuery

object ActivatedAdapter2 : Adapter<MissionListQuery.MySoundSetting> {
  /**
   * selectName returns a key's position in this list, so 0 means "activated".
   */
  val RESPONSE_NAMES: List<String> = listOf("activated")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionListQuery.MySoundSetting {
    var activated: Boolean? = null
    while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        0 -> activated = Adapters.BooleanAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // Null here means the key never appeared, so Assertions.missingField gets the reader and the
    // field name instead of a null boolean being built.
    return MissionListQuery.MySoundSetting(
            activated = activated ?: Assertions.missingField(jsonReader, "activated")
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
  MissionListQuery.MySoundSetting) {
    jsonWriter.name("activated")
    Adapters.BooleanAdapter.toJson(jsonWriter, customScalarAdapters, value.activated)
  }
}
