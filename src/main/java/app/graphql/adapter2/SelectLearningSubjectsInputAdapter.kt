/*
 * Writes the variables of the select-learning-subjects mutation as an "input" key, with
 * SubjectsInputAdapter producing the object value from the operation's input via Adapters.obj.
 */
package app.graphql.adapter2

import app.context.Adapters
import apollo.adapter.SubjectsInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MissionSettingSelectLearningSubjectsMutation

object SelectLearningSubjectsInputAdapter {

  fun write(jsonWriter: JsonWriter, value: MissionSettingSelectLearningSubjectsMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    jsonWriter.name("input")
    Adapters.obj(SubjectsInputAdapter).toJson(jsonWriter, customScalarAdapters, value.input)
  }
}
