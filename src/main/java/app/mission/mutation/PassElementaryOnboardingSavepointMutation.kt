/*
 * Defines a GraphQL mutation that passes the elementary onboarding savepoint for the given input
 * and selects only __typename in reply. serializeVariables hands the operation to InputAdapter to
 * write the $input variable, and PassSavepointAdapter parses the reply into Data. Because it is a
 * data class, two instances are equal when their inputs are equal.
 */
package app.mission.mutation

import adapters.InputAdapter
import adapters.PassSavepointAdapter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import app.input.PassElementaryOnboardingSavepointInput

data class PassElementaryOnboardingSavepointMutation(
  val input: PassElementaryOnboardingSavepointInput
) : Mutation<PassElementaryOnboardingSavepointMutation.Data> {
  override fun rootField() = app.context.rootField("Mutation")

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this whole operation, not input alone, together with the scalar adapters and the
    // default-values flag it received.
    InputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = Adapters.adapterOf(PassSavepointAdapter)

  companion object {
    const val OPERATION_ID: String =
        "45bf570ea249a3d79b738a5abfb56ea61e67a8feab98f1626396a103797257fd"

    const val OPERATION_NAME: String = "PassElementaryOnboardingSavepoint"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation PassElementaryOnboardingSavepoint(\$input: PassElementaryOnboardingSavepointInput!) { passElementaryOnboardingSavepoint(input: \$input) { __typename } }"
  }

  data class Data(
    val passElementaryOnboardingSavepoint: PassElementaryOnboardingSavepoint
  ) : Mutation.Data

  /**
   * Only __typename is selected, so this type carries no result data beyond the type name.
   */
  data class PassElementaryOnboardingSavepoint(
    val __typename: String
  )
}
