/*
 * Maps the mySchool field of an UpdateMySchool result and hands the nested object to
 * SchoolTypeAdapter. Unlike the sibling adapters, this field may be missing or null, and both
 * cases give a null mySchool rather than an error.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolMutation.MySchool
import app.graphql.elementary.UpdateMySchoolMutation.UpdateMySchool
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object MySchoolFieldAdapter : Adapter<UpdateMySchool> {
  private val RESPONSE_NAMES = listOf("mySchool")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMySchool {
    var mySchool: MySchool? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so that SchoolTypeAdapter can rewind inside it;
        // nullable passes a JSON null through as null.
        0 -> mySchool = SchoolTypeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateMySchool(
        mySchool = mySchool
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMySchool) {
    writer.name("mySchool")
    // Writing uses the same wrapper chain, so a null mySchool is written as JSON null.
    SchoolTypeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.mySchool)
  }
}
