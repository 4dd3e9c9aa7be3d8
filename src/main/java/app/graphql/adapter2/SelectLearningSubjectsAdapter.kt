/*
 * Handles the top-level data of the select-learning-subjects mutation: one required object under
 * "selectLearningSubjects". ClientMutationIdAdapter2 parses and writes its contents inside an obj
 * wrapper. The nested object's own field may be null, but the object itself must be present.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import app.context.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MissionSettingSelectLearningSubjectsMutation

object SelectLearningSubjectsAdapter : Adapter<MissionSettingSelectLearningSubjectsMutation.Data> {
  val RESPONSE_NAMES: List<String> = listOf("selectLearningSubjects")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionSettingSelectLearningSubjectsMutation.Data {
    var selectLearningSubjects: MissionSettingSelectLearningSubjectsMutation.SelectLearningSubjects? = null
    while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        // The nested adapter walks the inner object's keys itself; afterwards this loop continues
        // with the next outer key.
        0 -> selectLearningSubjects = Adapters.obj(ClientMutationIdAdapter2).fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // An absent payload object is passed to Assertions.missingField with the reader and the key
    // name, so no Data is built with a null payload.
    return MissionSettingSelectLearningSubjectsMutation.Data(
            selectLearningSubjects = selectLearningSubjects ?: Assertions.missingField(jsonReader, "selectLearningSubjects")
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionSettingSelectLearningSubjectsMutation.Data) {
    jsonWriter.name("selectLearningSubjects")
    Adapters.obj(ClientMutationIdAdapter2).toJson(jsonWriter, customScalarAdapters, value.selectLearningSubjects)
  }
}
