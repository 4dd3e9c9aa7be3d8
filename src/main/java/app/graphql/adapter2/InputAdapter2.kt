/*
 * Writes the variables of the automatic insert mutation as a single "input" key, whose object
 * value ConfirmMissionsInputAdapter builds from the operation's input property.
 */
package app.graphql.adapter2

import apollo.adapter.ConfirmMissionsInputAdapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.InsertMyAlnoVioAutomaticallyMutation

object InputAdapter2 {

  fun write(jsonWriter: JsonWriter, value: InsertMyAlnoVioAutomaticallyMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    jsonWriter.name("input")
    Adapters.obj(ConfirmMissionsInputAdapter).toJson(jsonWriter, customScalarAdapters, value.input)
  }
}
