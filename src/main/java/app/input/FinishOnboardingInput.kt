package app.input

import com.apollographql.apollo.api.Optional

/**
 * The input of finishOnboarding; written from its callers, which pass nothing.
 */
data class FinishOnboardingInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
)
