/*
 * Wraps a mutation that sends one InsertMyAlnoVioWithValidationInput to
 * insertMyAlnoVioWithValidation and reads back a success flag, error messages and a
 * recreate-missions flag. Because it is a data class, two instances with equal input are equal.
 */
package app.graphql.operations

import A4.d
import app.graphql.adapter2.InputAdapter
import app.graphql.adapter2.InsertMyAlnoVioWithValidationAdapter
import app.input.InsertMyAlnoVioWithValidationInput

data class RegisterAlnoVioScheduleMutation(
  val input: InsertMyAlnoVioWithValidationInput,
) : A4.C_2<RegisterAlnoVioScheduleMutation.Data> {
  data class Data(
    val insertMyAlnoVioWithValidation: InsertMyAlnoVioWithValidation,
  ) : A4.G_2.a_2

  /**
   * Success is reported as its own flag next to the messages, and shouldConfirmToRecreateMissions
   * is a separate flag. All three fields are non-null in this class.
   */
  data class InsertMyAlnoVioWithValidation(
    val isSuccess: Boolean,
    val errorMessages: List<String>,
    val shouldConfirmToRecreateMissions: Boolean,
  )

  override fun e(): String = "RegisterAlnoVioSchedule"

  override fun a(): A4.a_2<Data> = InsertMyAlnoVioWithValidationAdapter.d()

  /**
   * Unlike the variable-free queries, whose d() is empty, this passes the whole mutation,
   * including input, to InputAdapter to be written as variables.
   */
  override fun d(writer: E4.g_2, customScalarAdapters: A4.q_2, withKeys: Boolean) {
    InputAdapter.writeInput(writer, this, customScalarAdapters, withKeys)
  }

  override fun c(): String = Document.text()

  override fun b(): String = "bdc6828c02b950edb84ae75ab976a44bce2121e7876297f6dfefb44dc0310e18"

  companion object Document {
    fun text() = "mutation RegisterAlnoVioSchedule(${"$"}input: InsertMyAlnoVioWithValidationInput!)" +
        " { insertMyAlnoVioWithValidation(input: ${"$"}input) { isSuccess errorMessages shouldConfirmToRecreateMissions } }"
  }
}
