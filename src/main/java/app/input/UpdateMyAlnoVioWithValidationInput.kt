package app.input

import com.apollographql.apollo.api.Optional
import kotlinx.datetime.LocalDate

/**
 * Like the insert input but also needs alnoVioId; clientMutationId has no default.
 */
public data class UpdateMyAlnoVioWithValidationInput(
  public val clientMutationId: Optional<kotlin.String?>,
  public val confirmedToRecreateMissions: kotlin.Boolean,
  public val endDate: LocalDate,
  public val gradeCode: kotlin.String,
  public val alnoVioId: kotlin.String,
  public val alnoVioKindId: kotlin.String,
  public val startDate: LocalDate,
)
