package app.input

import app.context.Optional

/**
 * clientMutationId defaults to Absent, so callers need only supply missionIds.
 */
data class ConfirmMissionsInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val missionIds: List<String>,
)
