/*
 * All three fields are Optional but have no defaults, so each must be passed, whether Absent or
 * Present.
 */
package app.input

import com.apollographql.apollo.api.Optional

public data class UpdateMySchoolInput(
  public val clientMutationId: Optional<kotlin.String?>,
  public val schoolCode: Optional<kotlin.String?>,
  public val unlistedSchool: Optional<kotlin.String?>,
)
