package app.input

import app.context.Optional

/**
 * clientMutationId has no default, unlike most inputs here; pass Absent explicitly.
 */
data class SelectLearningSubjectsInput(
  val clientMutationId: Optional<String?>,
  val subjects: List<String>,
)
