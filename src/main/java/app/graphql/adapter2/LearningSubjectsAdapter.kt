/*
 * Converts the Data of SelectLearningSubjectsMutation by reading and writing its
 * selectLearningSubjects field and delegating that object to ClientMutationIdAdapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.graphql.operations.SelectLearningSubjectsMutation.Data
import app.graphql.operations.SelectLearningSubjectsMutation.SelectLearningSubjects

object LearningSubjectsAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf<String>(
    "selectLearningSubjects",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var selectLearningSubjects: SelectLearningSubjects? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // wrap is used without nullable here, which matches the required check after the loop;
        // only the nested clientMutationId is optional.
        0 -> selectLearningSubjects = Adapters.wrap(ClientMutationIdAdapter).fromJson(reader, customScalarAdapters)
        else ->  {
          // A response without selectLearningSubjects, for example an empty object {}, reaches
          // here with the field null. MissingFields.report is then called before Data is built.
          if (selectLearningSubjects == null) {
            MissingFields.report(reader, "selectLearningSubjects")
          }
          return Data(
            selectLearningSubjects =selectLearningSubjects
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {

    writer.name("selectLearningSubjects")
    Adapters.wrap(ClientMutationIdAdapter).toJson(writer, customScalarAdapters, value.selectLearningSubjects)
  }
}
