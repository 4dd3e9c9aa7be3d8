/*
 * Reads and writes the code string for the OnSchool branch of the UpdateMySchool mutation's school
 * object. SchoolTypeAdapter calls it after a rewind, so it scans the object from the start and
 * skips __typename, which is not in its list.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolMutation.OnSchool
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object SchoolCodeAdapter : Adapter<OnSchool> {
  private val RESPONSE_NAMES = listOf("code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSchool {
    var code: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A school object without code fails through missingField, even though its typename matched.
    return OnSchool(
        code = code ?: missingField(reader, "code")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSchool) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
