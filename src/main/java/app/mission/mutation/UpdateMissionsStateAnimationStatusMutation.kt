/*
 * Defines a GraphQL mutation with no variables that calls
 * updateRecommendedLessonsStateAnimationStatus with an empty inline input and selects only
 * __typename. The companion constants feed id(), name() and document(), and
 * UpdateRecommendedLessonsStateAnimationStatusAdapter parses the reply into Data. Because the
 * class has no state, equality and hashing depend on the class alone.
 */
package app.mission.mutation

import adapters.UpdateRecommendedLessonsStateAnimationStatusAdapter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter

class UpdateMissionsStateAnimationStatusMutation : Mutation<UpdateMissionsStateAnimationStatusMutation.Data> {
  override fun rootField() = app.context.rootField("Mutation")

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes nothing, since the document declares no variables and builds its input inline.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  override fun adapter(): Adapter<Data> =
      Adapters.adapterOf(UpdateRecommendedLessonsStateAnimationStatusAdapter)

  /**
   * Any two instances are equal; hashCode uses the class hash to match.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other::class == UpdateMissionsStateAnimationStatusMutation::class

  override fun hashCode(): Int = UpdateMissionsStateAnimationStatusMutation::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "2f7e8290cac5c93cf945cde06571aa37c1044cbaf8b352eab8140625bdc160a5"

    const val OPERATION_NAME: String = "UpdateMissionsStateAnimationStatus"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateMissionsStateAnimationStatus { updateRecommendedLessonsStateAnimationStatus(input: {  } ) { __typename } }"
  }

  data class Data(
    val updateRecommendedLessonsStateAnimationStatus: UpdateRecommendedLessonsStateAnimationStatus
  ) : Mutation.Data

  data class UpdateRecommendedLessonsStateAnimationStatus(
    val __typename: String
  )
}
