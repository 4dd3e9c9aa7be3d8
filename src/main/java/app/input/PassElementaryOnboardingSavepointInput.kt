package app.input

import app.context.Optional
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint

/**
 * savepoint is required; clientMutationId defaults to Absent.
 */
data class PassElementaryOnboardingSavepointInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val savepoint: ElementaryOnboardingSavepoint,
)
