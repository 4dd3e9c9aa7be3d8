/*
 * Describes the GraphQL mutation that marks onboarding as finished, sending one
 * FinishOnboardingInput as its only variable through OnboardingInputSerializer. The result selects
 * nothing but __typename, so Data only confirms that the finishOnboarding field came back.
 */
package app.graphql.elementary

import A4.C_2
import A4.G_2
import A4.a_2
import A4.d
import A4.q_2
import E4.g_2
import app.graphql.adapter.FinishOnboardingAdapter
import app.graphql.adapter.OnboardingInputSerializer
import app.input.FinishOnboardingInput

/** GraphQL operation: `FinishOnboarding` */
data class FinishOnboardingMutation(
  val input: FinishOnboardingInput
) : C_2<FinishOnboardingMutation.Data> {
  // operation name
  override fun e(): String = "FinishOnboarding"

  // operation document
  override fun c(): String = Companion.document()

  // operation id
  override fun b(): String =
      "6d4651dc7319413de278858e823dedcf1b77d482fd9eaf87d072f99011f3883e"

  // response adapter
  override fun a(): a_2<Data> = FinishOnboardingAdapter.d()

  // writes the operation's variables
  override fun d(
    writer: g_2,
    customScalarAdapters: q_2,
    withDefaultValues: Boolean
  ) {
    OnboardingInputSerializer.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Identity rests wholly on the input: equals compares it and hashCode returns its hash
   * unchanged, so two mutations with equal inputs behave as the same key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FinishOnboardingMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "FinishOnboardingMutation(input=$input)"

  data class Data(val finishOnboarding: FinishOnboarding) : G_2.a_2

  /**
   * Holds only the type name the server reported for the result, since the document selects no
   * other field.
   */
  data class FinishOnboarding(val __typename: String)

  companion object {
    fun document(): String =
        "mutation FinishOnboarding(${'$'}input: FinishOnboardingInput!) { finishOnboarding(input: ${'$'}input) { __typename } }"
  }
}
