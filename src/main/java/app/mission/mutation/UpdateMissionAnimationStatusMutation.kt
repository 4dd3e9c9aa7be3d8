/*
 * Defines a GraphQL mutation that sends an UpdateRecommendedLessonAnimationStatusInput and selects
 * only __typename. The operation is named UpdateMissionAnimationStatus, while its root field and
 * the matching Data property are updateRecommendedLessonAnimationStatus. MutationInputWriter
 * writes the $input variable, and UpdateRecommendedLessonAnimationStatusAdapter parses the reply.
 * Instances compare by input because this is a data class.
 */
package app.mission.mutation

import adapters.MutationInputWriter
import adapters.UpdateRecommendedLessonAnimationStatusAdapter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import app.input.UpdateRecommendedLessonAnimationStatusInput

data class UpdateMissionAnimationStatusMutation(
  val input: UpdateRecommendedLessonAnimationStatusInput
) : Mutation<UpdateMissionAnimationStatusMutation.Data> {
  override fun rootField() = app.context.rootField("Mutation")

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Hands over the whole operation together with the scalar adapters and the default-values
    // flag, unchanged.
    MutationInputWriter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      Adapters.adapterOf(UpdateRecommendedLessonAnimationStatusAdapter)

  companion object {
    const val OPERATION_ID: String =
        "288198686f207921fb3a6f6d35425899879be98a0f58aa89efa9ef802b7f5275"

    const val OPERATION_NAME: String = "UpdateMissionAnimationStatus"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation UpdateMissionAnimationStatus(\$input: UpdateRecommendedLessonAnimationStatusInput!) { updateRecommendedLessonAnimationStatus(input: \$input) { __typename } }"
  }

  /**
   * The root field is non-null here, so the parsed reply always carries this object.
   */
  data class Data(
    val updateRecommendedLessonAnimationStatus: UpdateRecommendedLessonAnimationStatus
  ) : Mutation.Data

  data class UpdateRecommendedLessonAnimationStatus(
    val __typename: String
  )
}
