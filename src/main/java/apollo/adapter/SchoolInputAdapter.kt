/*
 * Serialises an UpdateMySchoolInput into GraphQL variables JSON and throws when asked to read one.
 * All three fields, clientMutationId, schoolCode and unlistedSchool, are optional. Each is written
 * only when it is Optional.Present, so an input with every field Absent gives an object with no
 * keys.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.NullableBooleanAdapter
import app.context.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.PresentAdapter as presentAdapter
import app.input.UpdateMySchoolInput

object SchoolInputAdapter : Adapter<UpdateMySchoolInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateMySchoolInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateMySchoolInput,
  ) {
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    // Each field is tested on its own, so schoolCode and unlistedSchool can be sent in any
    // combination, including both or neither.
    if (value.schoolCode is Optional.Present) {
      writer.name("schoolCode")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.schoolCode)
    }
    // Present(null) writes unlistedSchool as an explicit JSON null, which differs from leaving it
    // Absent.
    if (value.unlistedSchool is Optional.Present) {
      writer.name("unlistedSchool")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.unlistedSchool)
    }
  }
}
