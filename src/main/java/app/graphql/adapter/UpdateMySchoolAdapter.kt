/*
 * Top-level Data adapter for the UpdateMySchool mutation. It finds updateMySchool in the response
 * data object and hands the nested object to MySchoolFieldAdapter through obj, which opens and
 * closes that object. The field is required on read, and writing emits it under the same name.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolMutation.Data
import app.graphql.elementary.UpdateMySchoolMutation.UpdateMySchool
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object UpdateMySchoolAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("updateMySchool")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var updateMySchool: UpdateMySchool? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() is unbuffered here; the buffering needed for rewinds is added one level down, on
        // mySchool.
        0 -> updateMySchool = MySchoolFieldAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing updateMySchool stops parsing through missingField.
    return Data(
        updateMySchool = updateMySchool ?: missingField(reader, "updateMySchool")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("updateMySchool")
    MySchoolFieldAdapter.obj().toJson(writer, customScalarAdapters, value.updateMySchool)
  }
}
