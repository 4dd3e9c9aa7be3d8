/*
 * Writes the mutation's variables: the input field, encoded by SchoolInputAdapter through an obj
 * wrapper.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolMutation
import apollo.adapter.SchoolInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

internal object UpdateInputWriter {
  /**
   * Only a name and a value are written, so the caller must already have opened the enclosing JSON
   * object.
   */
  fun writeInput(writer: JsonWriter, value: UpdateMySchoolMutation, customScalarAdapters: CustomScalarAdapters, serializeVariables: Boolean) {
    writer.name("input")
    SchoolInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
