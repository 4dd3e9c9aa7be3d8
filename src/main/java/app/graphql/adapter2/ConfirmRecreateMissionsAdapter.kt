/*
 * Maps the result object of the automatic insert mutation, which carries one required boolean,
 * "shouldConfirmToRecreateMissions". Parsing matches keys against RESPONSE_NAMES and stops at the
 * first result other than 0. Writing emits that single key and value into an object the caller has
 * already opened.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import app.context.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.InsertMyAlnoVioAutomaticallyMutation

object ConfirmRecreateMissionsAdapter : Adapter<InsertMyAlnoVioAutomaticallyMutation.InsertMyAlnoVioAutomatically> {
  val RESPONSE_NAMES: List<String> = listOf("shouldConfirmToRecreateMissions")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): InsertMyAlnoVioAutomaticallyMutation.InsertMyAlnoVioAutomatically {
    var shouldConfirmToRecreateMissions: Boolean? = null
    while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        // The value is assigned on every match, so if the key appears twice the last value wins.
        0 -> shouldConfirmToRecreateMissions = Adapters.BooleanAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // If the loop ended without seeing the key, Assertions.missingField receives the reader and
    // the field name in place of a null boolean.
    return InsertMyAlnoVioAutomaticallyMutation.InsertMyAlnoVioAutomatically(
            shouldConfirmToRecreateMissions = shouldConfirmToRecreateMissions ?: Assertions.missingField(jsonReader, "shouldConfirmToRecreateMissions")
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      InsertMyAlnoVioAutomaticallyMutation.InsertMyAlnoVioAutomatically) {
    jsonWriter.name("shouldConfirmToRecreateMissions")
    Adapters.BooleanAdapter.toJson(jsonWriter, customScalarAdapters, value.shouldConfirmToRecreateMissions)
  }
}
