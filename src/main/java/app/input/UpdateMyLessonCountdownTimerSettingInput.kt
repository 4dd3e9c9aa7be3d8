/*
 * Sets whether the lesson countdown timer is displayed; clientMutationId may be omitted.
 */
package app.input

import com.apollographql.apollo.api.Optional

data class UpdateMyLessonCountdownTimerSettingInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val shouldDisplay: Boolean,
)
