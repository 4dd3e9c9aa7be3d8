/*
 * Wraps one onboarding savepoint for a mutation; clientMutationId defaults to Absent, so callers
 * may leave it out.
 */
package app.input

import com.apollographql.apollo.api.Optional
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint

data class PassElementaryOnboardingSavepointInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val savepoint: ElementaryOnboardingSavepoint,
)
