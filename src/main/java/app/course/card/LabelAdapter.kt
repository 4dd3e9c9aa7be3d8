/*
 * Reads and writes TopicCardFragment.Label as JSON in the same way as the course card adapter, but
 * with two required string fields.
 */
package app.course.card

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LabelAdapter : Adapter<TopicCardFragment.Label> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "code",
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicCardFragment.Label {
    var code: String? = null
    var name: String? = null

    // selectName gives 0 for "code" and 1 for "name", and any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required, so a label object lacking either one goes to missingField instead
    // of producing a Label.
    return TopicCardFragment.Label(
      code = code ?: missingField(reader, "code"),
      name = name ?: missingField(reader, "name")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicCardFragment.Label
  ) {
    // Writes only the two pairs, inside an object the caller has already begun.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
