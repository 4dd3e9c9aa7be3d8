/*
 * Holds just two fields, both required: unlike several sibling inputs, clientMutationId has no
 * Absent default.
 */
package app.input

import com.apollographql.apollo.api.Optional

public data class InsertMyAlnoVioAutomaticallyInput(
  public val clientMutationId: Optional<kotlin.String?>,
  public val confirmedToRecreateMissions: kotlin.Boolean,
)
