/*
 * Reads and writes the single boolean field enabled of a ShowEndOfFyGradeLabel value. The read
 * loop ends when selectName finds no further listed name, and the field must have appeared by
 * then.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery.ShowEndOfFyGradeLabel
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object EnabledAdapter : Adapter<ShowEndOfFyGradeLabel> {
  private val RESPONSE_NAMES = listOf("enabled")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShowEndOfFyGradeLabel {
    var enabled: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON boolean is expected here; if the key repeats, the last value wins.
        0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No default is applied: a missing enabled raises missingField rather than falling back to
    // false.
    return ShowEndOfFyGradeLabel(
        enabled = enabled ?: missingField(reader, "enabled")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShowEndOfFyGradeLabel) {
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
  }
}
