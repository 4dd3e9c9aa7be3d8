/*
 * Lists the chosen subject strings; clientMutationId has no default and must be passed.
 */
package app.input

import com.apollographql.apollo.api.Optional

data class SelectLearningSubjectsInput(
  val clientMutationId: Optional<String?>,
  val subjects: List<String>,
)
