/*
 * Describes the GraphQL mutation DeleteMyAlnoVio, which sends one input object and gets back two
 * flags. serializeVariables hands the whole mutation to InputVariablesAdapter to write the $input
 * variable, and adapter() reads the reply into Data through DeleteMyAlnoVioAdapter.
 */
package app.graphql.operations

import app.graphql.adapter2.DeleteMyAlnoVioAdapter
import app.graphql.adapter2.InputVariablesAdapter
import app.input.DeleteMyAlnoVioWithValidationInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * As a data class, two mutations built from equal inputs compare equal.
 */
data class DeleteMyAlnoVioMutation(
  val input: DeleteMyAlnoVioWithValidationInput,
) : Mutation<DeleteMyAlnoVioMutation.Data> {
  override fun rootField() = app.context.rootField("Mutation")

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = QUERY_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = InputVariablesAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> {
    return DeleteMyAlnoVioAdapter.obj()
  }


  /**
   * Both fields are non-null Booleans, matching the two scalars selected under
   * deleteMyAlnoVioWithValidation in QUERY_DOCUMENT.
   */
  public data class DeleteMyAlnoVioWithValidation(
    val isSuccess: Boolean,
    val shouldConfirmToRecreateMissions: Boolean,
  )

  public data class Data(
    val deleteMyAlnoVioWithValidation: DeleteMyAlnoVioWithValidation,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "98a62fbf93037270128548a33e7caa56fe75103b4393fe25fd80cbf1eb14404e"

    /**
     * The document declares $input with !, matching the non-nullable input property.
     */
    public val QUERY_DOCUMENT: String
      get() = "mutation DeleteMyAlnoVio(${'$'}input: DeleteMyAlnoVioWithValidationInput!) { deleteMyAlnoVioWithValidation(input: ${'$'}input) { isSuccess shouldConfirmToRecreateMissions } }"

    public const val OPERATION_NAME: String = "DeleteMyAlnoVio"
  }
}
