/*
 * Carries the mission ids to confirm; clientMutationId stays Optional.Absent unless given.
 */
package app.input

import com.apollographql.apollo.api.Optional

data class ConfirmMissionsInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val missionIds: List<String>,
)
