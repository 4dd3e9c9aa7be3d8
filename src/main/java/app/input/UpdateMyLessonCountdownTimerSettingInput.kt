package app.input

import app.context.Optional

/**
 * shouldDisplay is required; clientMutationId defaults to Absent.
 */
data class UpdateMyLessonCountdownTimerSettingInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val shouldDisplay: Boolean,
)
