package apollo.adapter

import json.JsonReader
import json.JsonWriter
import app.context.Adapter
import app.context.CustomScalarAdapters
import app.context.NullableBooleanAdapter
import app.context.NullableStringAdapter
import app.context.Optional
import app.context.presentAdapter
import app.input.UpdateMySchoolInput

/**
 * Serialises UpdateMySchoolInput; every field is optional.
 */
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
    // Each key is written only when Present, so with every field Absent the object stays empty.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    if (value.schoolCode is Optional.Present) {
      writer.name("schoolCode")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.schoolCode)
    }
    // Present(null) writes an explicit null, which differs from leaving the key out.
    if (value.unlistedSchool is Optional.Present) {
      writer.name("unlistedSchool")
      presentAdapter(NullableBooleanAdapter).toJson(writer, customScalarAdapters,
          value.unlistedSchool)
    }
  }
}
