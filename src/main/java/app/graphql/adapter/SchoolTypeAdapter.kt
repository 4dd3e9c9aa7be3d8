/*
 * Reads the polymorphic mySchool object of the UpdateMySchool mutation: first its __typename,
 * then, only when that type matches School, the code-bearing OnSchool part. Reading depends on a
 * buffered reader, because the second pass rewinds to the object's start; MySchoolFieldAdapter
 * supplies one through obj(true). Writing mirrors this by emitting __typename and then the
 * OnSchool fields when they are present.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolMutation.MySchool
import app.graphql.elementary.UpdateMySchoolMutation.OnSchool
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

internal object SchoolTypeAdapter : Adapter<MySchool> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MySchool {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the missingField calls elsewhere, an absent __typename throws IllegalStateException,
    // since no type condition can be decided without it.
    __typename ?: throw IllegalStateException("__typename was not found")

    var onSchool: OnSchool? = null
    // evaluate also receives the false variables and the deferred fragment identifiers. For
    // __typename School, onSchool is read; for any other typename it stays null.
    if (possibleTypes("School").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onSchool = SchoolCodeAdapter.fromJson(reader, customScalarAdapters)
    }

    return MySchool(
        __typename = __typename,
        onSchool = onSchool
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MySchool) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null onSchool writes nothing beyond __typename.
    if (value.onSchool != null) {
      SchoolCodeAdapter.toJson(writer, customScalarAdapters, value.onSchool)
    }
  }
}
