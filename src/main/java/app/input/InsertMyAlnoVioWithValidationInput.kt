/*
 * Bundles a date range, grade code and kind id for an insert; every field, clientMutationId
 * included, must be passed.
 */
package app.input

import com.apollographql.apollo.api.Optional
import kotlinx.datetime.LocalDate

/**
 * The LocalDate fields match the type that the ISO8601Date scalar is bound to.
 */
public data class InsertMyAlnoVioWithValidationInput(
  public val clientMutationId: Optional<kotlin.String?>,
  public val confirmedToRecreateMissions: kotlin.Boolean,
  public val endDate: LocalDate,
  public val gradeCode: kotlin.String,
  public val alnoVioKindId: kotlin.String,
  public val startDate: LocalDate,
)
