/*
 * Converts the payload of the select-learning-subjects mutation, an object holding only
 * "clientMutationId", between JSON and its Kotlin form. Unlike the required fields elsewhere in
 * this package, the value may be null or absent, and it is passed through as is.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MissionSettingSelectLearningSubjectsMutation

object ClientMutationIdAdapter2 : Adapter<MissionSettingSelectLearningSubjectsMutation.SelectLearningSubjects> {
  val RESPONSE_NAMES: List<String> = listOf("clientMutationId")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionSettingSelectLearningSubjectsMutation.SelectLearningSubjects {
    var clientMutationId: String? = null
    while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        // A repeated key overwrites the earlier value, and a JSON null becomes null through the
        // nullable string adapter.
        0 -> clientMutationId = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // There is no missing-field check, so when the key never appears the result simply carries
    // null.
    return MissionSettingSelectLearningSubjectsMutation.SelectLearningSubjects(
            clientMutationId = clientMutationId
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionSettingSelectLearningSubjectsMutation.SelectLearningSubjects) {
    jsonWriter.name("clientMutationId")
    Adapters.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.clientMutationId)
  }
}
