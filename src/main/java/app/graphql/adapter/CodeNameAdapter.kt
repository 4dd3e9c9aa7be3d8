/*
 * Converts between a JSON object with the string fields code and name and a Prefecture value, in
 * both directions. Reading walks the object's fields once and keeps the last value seen for each
 * listed name, then builds the value. Writing emits the two fields in a fixed order, code first.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery.Prefecture
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object CodeNameAdapter : Adapter<Prefecture> {
  /**
   * Order matters: selectName reports a match by its index in this list, so index 0 is code and
   * index 1 is name.
   */
  private val RESPONSE_NAMES = listOf("code", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Prefecture {
    var code: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field is absent from the object, missingField throws, so a partial object never
    // yields a Prefecture.
    return Prefecture(
        code = code ?: missingField(reader, "code"),
        name = name ?: missingField(reader, "name")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Prefecture) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
