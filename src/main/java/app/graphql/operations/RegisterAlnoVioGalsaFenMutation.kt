/*
 * Wraps a mutation that sends one UpsertAlnoVioPageRangeWithValidationInput and gets back only a
 * list of error messages. d() serializes the input variable, c() supplies the text from Document,
 * and the adapter from a() reads the response.
 */
package app.graphql.operations

import A4.d
import app.graphql.adapter2.SearchInputVariablesAdapter
import app.graphql.adapter2.UpsertAlnoVioPageRangeWithValidationAdapter
import app.input.UpsertAlnoVioPageRangeWithValidationInput

data class RegisterAlnoVioGalsaFenMutation(
  val input: UpsertAlnoVioPageRangeWithValidationInput,
) : A4.C_2<RegisterAlnoVioGalsaFenMutation.Data> {
  data class Data(
    val upsertAlnoVioPageRangeWithValidation: UpsertAlnoVioPageRangeWithValidation,
  ) : A4.G_2.a_2

  /**
   * This response has no success flag, so an empty errors list is the only sign that nothing
   * failed.
   */
  data class UpsertAlnoVioPageRangeWithValidation(
    val errors: List<Error>,
  )

  data class Error(
    val message: String,
  )

  override fun e(): String = "RegisterAlnoVioGalsaFen"

  override fun a(): A4.a_2<Data> = UpsertAlnoVioPageRangeWithValidationAdapter.d()

  override fun d(writer: E4.g_2, customScalarAdapters: A4.q_2, withKeys: Boolean) {
    SearchInputVariablesAdapter.writeInput(writer, this, customScalarAdapters, withKeys)
  }

  override fun c(): String = Document.text()

  override fun b(): String = "f21699958a6fc54e04fbd4f5f598fb50f92c93adcb8e4767e539482a5a160c3f"

  companion object Document {
    /**
     * The template ${"$"} emits a literal dollar sign, giving the $input variable. It is declared
     * non-null with !, so GraphQL rejects the request if the variable is absent.
     */
    fun text() = "mutation RegisterAlnoVioGalsaFen" +
        "(" +
        "${"$"}input: UpsertAlnoVioPageRangeWithValidationInput!" +
        ")" +
        " { upsertAlnoVioPageRangeWithValidation(input: ${"$"}input) { errors { message } } }"
  }
}
