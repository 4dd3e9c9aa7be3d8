package app.graphql.adapter2

import app.context.Adapters
import app.context.CustomScalarAdapters
import app.context.JsonWriter
import app.graphql.operations.MissionSettingSelectLearningSubjectsMutation

/**
 * Serializes the input variable of the subject selection mutation.
 */
object SelectLearningSubjectsInputAdapter {

  /**
   * withDefaultValues is not consulted; input is always written as a nested object.
   */
  fun write(jsonWriter: JsonWriter, value: MissionSettingSelectLearningSubjectsMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    jsonWriter.name("input")
    Adapters.obj(SubjectsInputAdapter).toJson(jsonWriter, customScalarAdapters, value.input)
  }
}
