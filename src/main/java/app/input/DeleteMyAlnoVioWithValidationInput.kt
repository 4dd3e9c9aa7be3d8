/*
 * Names the entry to delete by alnoVioId; confirmedToRecreateMissions has no default and must be
 * passed.
 */
package app.input

import com.apollographql.apollo.api.Optional

data class DeleteMyAlnoVioWithValidationInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val confirmedToRecreateMissions: Boolean,
  val alnoVioId: String,
)
