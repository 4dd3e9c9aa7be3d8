/*
 * Maps the selectLearningSubjects payload of SelectLearningSubjectsMutation to and from JSON. It
 * carries just the optional clientMutationId string, and LearningSubjectsAdapter calls it for the
 * mutation's single field.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.graphql.operations.SelectLearningSubjectsMutation.SelectLearningSubjects

object ClientMutationIdAdapter : Adapter<SelectLearningSubjects> {
  private val RESPONSE_NAMES = listOf<String>(
    "clientMutationId",
  )

  /**
   * clientMutationId is optional. It stays null if the key never appears, and no missing-field
   * report is made, unlike the required fields in CodeNameAdapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectLearningSubjects {
    var clientMutationId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> clientMutationId = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        else ->  {
          return SelectLearningSubjects(
            clientMutationId =clientMutationId
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectLearningSubjects) {

    // The key is written even when clientMutationId is null; nullableString decides how that value
    // appears.
    writer.name("clientMutationId")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.clientMutationId)
  }
}
