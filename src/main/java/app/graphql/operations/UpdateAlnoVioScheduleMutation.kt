/*
 * Describes the UpdateAlnoVioSchedule mutation. MutationInputAdapter writes the single input
 * object as the request variables, and the companion supplies the document, name and id.
 * UpdateAlnoVioAdapter parses the result into Data. The response reports whether the update
 * succeeded, any error messages, and whether the caller should be asked to confirm recreating
 * missions.
 */
package app.graphql.operations

import app.graphql.adapter2.MutationInputAdapter
import app.graphql.adapter2.UpdateAlnoVioAdapter
import app.input.UpdateMyAlnoVioWithValidationInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public data class UpdateAlnoVioScheduleMutation(
  public val input: UpdateMyAlnoVioWithValidationInput,
) : Mutation<UpdateAlnoVioScheduleMutation.Data> {
  /**
   * Passes the root type name Mutation, which matches the mutation keyword that opens the
   * document.
   */
  override fun rootField() = app.context.rootField("Mutation")

  public override fun id(): String = UpdateAlnoVioScheduleMutation.operationId

  public override fun document(): String = UpdateAlnoVioScheduleMutation.document

  public override fun name(): String = UpdateAlnoVioScheduleMutation.operationName

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit = MutationInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)

  public override fun adapter(): Adapter<Data> = UpdateAlnoVioAdapter.obj()

  public data class Data(
    public val updateMyAlnoVioWithValidation: UpdateMyAlnoVioWithValidation,
  ) : Mutation.Data

  /**
   * errorMessages is a non-null list, so a result with no messages arrives as an empty list.
   * isSuccess and shouldConfirmToRecreateMissions are independent flags in this type.
   */
  public data class UpdateMyAlnoVioWithValidation(
    public val isSuccess: Boolean,
    public val errorMessages: List<String>,
    public val shouldConfirmToRecreateMissions: Boolean,
  )

  public companion object DocumentProvider {
    /**
     * The ${' '} pieces matter here. Without the one after errorMessages, the pieces would join
     * into errorMessagesshouldConfirmToRecreateMissions, and the selection would name neither
     * field.
     */
    public val document: String
      get() =
          "mutation UpdateAlnoVioSchedule(${'$'}input: UpdateMyAlnoVioWithValidationInput!)${' '}" +
          "{ updateMyAlnoVioWithValidation(input: ${'$'}input) { isSuccess errorMessages${' '}" +
          "shouldConfirmToRecreateMissions } }"

    public val operationName: String
      get() = "UpdateAlnoVioSchedule"

    public val operationId: String
      get() = "86d717b23bf393aa75272ec11b0fb911e18e2cb9752b971a2a639324d6f66b05"
  }
}
