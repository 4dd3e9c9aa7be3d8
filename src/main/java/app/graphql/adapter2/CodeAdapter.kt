/*
 * Turns a JSON object holding one "code" string into RouterInfoQuery.MyGrade and writes it back
 * out. fromJson reads fields by name until selectName stops matching, then fails if "code" never
 * appeared. toJson writes the same name and value.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.graphql.exception.MissingFieldException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.RouterInfoQuery

object CodeAdapter : Adapter<RouterInfoQuery.MyGrade> {
  /**
   * Position in this list is the value selectName returns, so index 0 stands for "code" in the
   * when below.
   */
  private val RESPONSE_NAMES = listOf("code")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RouterInfoQuery.MyGrade {
    var code: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The check comes after the loop, so field order in the JSON does not matter, but an object
    // without "code" reaches here with null and is refused.
    if (code == null) {
      MissingFields.missingField(reader, "code")
      throw MissingFieldException()
    }

    return RouterInfoQuery.MyGrade(
      code = code
    )

  }

  /**
   * No beginObject call is made here, so the caller must already have the enclosing object open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RouterInfoQuery.MyGrade) {
    writer.name("code")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
